/*
 * Sets the injected Answers and GoogleAnalyticsTracker of a PartnerActivity. injectMembers fetches
 * each from its provider and passes it to the matching static setter. The setter assigns whatever
 * it gets, null included.
 */
package pl.nordavia.pomagam.choosepartner.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class PartnerActivity_MembersInjector implements MembersInjector<PartnerActivity> {
  /**
   * Kept for the injector's lifetime and queried again on each injection.
   */
  private final Provider<Answers> mAnswersProvider;

  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public PartnerActivity_MembersInjector(
      Provider<Answers> mAnswersProvider, Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<PartnerActivity> create(
      Provider<Answers> mAnswersProvider, Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    // Does the same as the constructor, but lets callers hold the result as the MembersInjector
    // interface.
    return new PartnerActivity_MembersInjector(mAnswersProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(PartnerActivity instance) {
    // Each call asks the providers afresh, so every injection gets new or shared instances, as the
    // provider decides.
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  public static void injectMAnswers(PartnerActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  public static void injectMAnalyticsTracker(PartnerActivity instance,
      GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
