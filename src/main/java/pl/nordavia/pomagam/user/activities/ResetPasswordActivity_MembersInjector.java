/*
 * Fills the two injected fields of a ResetPasswordActivity from providers. injectMembers asks each
 * provider for one value per call, first the Answers and then the tracker, and writes each value
 * straight into the activity's package-private field, so this class must stay in the activity's
 * package. The static inject methods set a single field for callers that already hold a value.
 */
package pl.nordavia.pomagam.user.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<Answers> mAnswersProvider;

  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public ResetPasswordActivity_MembersInjector(Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    return new ResetPasswordActivity_MembersInjector(mAnswersProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // get is called on every injection, so whether instances are shared depends on the providers
    // passed to the constructor.
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  public static void injectMAnswers(ResetPasswordActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  public static void injectMAnalyticsTracker(ResetPasswordActivity instance, GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
