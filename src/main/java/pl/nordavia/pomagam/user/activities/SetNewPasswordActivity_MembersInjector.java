/*
 * Fills the two injected fields of a SetNewPasswordActivity from providers. Each injectMembers
 * call takes one value from each provider, first the Answers and then the tracker, and writes it
 * into the activity's package-private field, so this class has to live in the activity's package.
 * The static inject methods assign a single field for callers that already have the value.
 */
package pl.nordavia.pomagam.user.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class SetNewPasswordActivity_MembersInjector implements MembersInjector<SetNewPasswordActivity> {
  private final Provider<Answers> mAnswersProvider;

  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public SetNewPasswordActivity_MembersInjector(Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<SetNewPasswordActivity> create(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    return new SetNewPasswordActivity_MembersInjector(
        mAnswersProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SetNewPasswordActivity instance) {
    // The providers are asked again on every injection, so whether the values are shared depends
    // on the providers passed in.
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  public static void injectMAnswers(
      SetNewPasswordActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  public static void injectMAnalyticsTracker(
      SetNewPasswordActivity instance,
      GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
