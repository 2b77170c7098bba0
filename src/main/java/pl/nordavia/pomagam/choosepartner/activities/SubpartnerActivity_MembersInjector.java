/*
 * Injects the two fields of a SubpartnerActivity. Each injectMembers call reads one Answers and
 * one GoogleAnalyticsTracker from the providers and stores them in the activity through the static
 * setters. The setters can also be called on their own with values the caller already holds.
 */
package pl.nordavia.pomagam.choosepartner.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class SubpartnerActivity_MembersInjector implements MembersInjector<SubpartnerActivity> {
  /**
   * Kept for the injector's lifetime and queried once per injectMembers call.
   */
  private final Provider<Answers> mAnswersProvider;

  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public SubpartnerActivity_MembersInjector(
      Provider<Answers> mAnswersProvider, Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<SubpartnerActivity> create(
      Provider<Answers> mAnswersProvider, Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    // Does the same as the constructor, but returns the MembersInjector interface type.
    return new SubpartnerActivity_MembersInjector(mAnswersProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SubpartnerActivity instance) {
    // These are two separate provider calls, so a failure in the first leaves the tracker unset.
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  public static void injectMAnswers(SubpartnerActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  public static void injectMAnalyticsTracker(SubpartnerActivity instance,
      GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
