/*
 * Copies two dependencies into a ChoosePartnerActivity. injectMembers pulls one Answers and one
 * GoogleAnalyticsTracker from the providers given at construction. It writes each into the
 * activity through its static setter, which assigns the activity's field directly.
 */
package pl.nordavia.pomagam.choosepartner.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class ChoosePartnerActivity_MembersInjector implements MembersInjector<ChoosePartnerActivity> {
  /**
   * The provider is asked for a value on every injectMembers call, so whether activities share one
   * instance depends on how the provider was bound.
   */
  private final Provider<Answers> mAnswersProvider;

  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public ChoosePartnerActivity_MembersInjector(
      Provider<Answers> mAnswersProvider, Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  /**
   * Does the same as the constructor, but hands the result back as the MembersInjector interface.
   */
  public static MembersInjector<ChoosePartnerActivity> create(
      Provider<Answers> mAnswersProvider, Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    return new ChoosePartnerActivity_MembersInjector(mAnswersProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ChoosePartnerActivity instance) {
    // Answers is set first, so if its provider throws, the tracker field is left as it was.
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  public static void injectMAnswers(ChoosePartnerActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  public static void injectMAnalyticsTracker(ChoosePartnerActivity instance,
      GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
