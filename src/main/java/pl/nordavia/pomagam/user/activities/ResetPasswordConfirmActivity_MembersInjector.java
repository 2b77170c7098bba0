/*
 * Fills the two injected fields of a ResetPasswordConfirmActivity from providers. injectMembers
 * takes one value from each provider per call, first the Answers and then the tracker, and assigns
 * it directly to the activity's package-private field, which ties this class to the activity's
 * package. The static inject methods set one field at a time when the value is already at hand.
 */
package pl.nordavia.pomagam.user.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class ResetPasswordConfirmActivity_MembersInjector implements MembersInjector<ResetPasswordConfirmActivity> {
  private final Provider<Answers> mAnswersProvider;

  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public ResetPasswordConfirmActivity_MembersInjector(Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<ResetPasswordConfirmActivity> create(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    return new ResetPasswordConfirmActivity_MembersInjector(
        mAnswersProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ResetPasswordConfirmActivity instance) {
    // Each injection calls get again, so whether the activity receives a shared or a fresh
    // instance depends on the providers given to the constructor.
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  public static void injectMAnswers(
      ResetPasswordConfirmActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  public static void injectMAnalyticsTracker(
      ResetPasswordConfirmActivity instance,
      GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
