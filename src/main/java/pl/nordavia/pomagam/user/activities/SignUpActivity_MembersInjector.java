/*
 * Dagger members injector for SignUpActivity: injectMembers takes one value from each Provider and
 * writes it directly into the activity's package-private @Inject fields. setUpDependencies reaches
 * it through the application component.
 */
package pl.nordavia.pomagam.user.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<Answers> mAnswersProvider;
  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public SignUpActivity_MembersInjector(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    return new SignUpActivity_MembersInjector(mAnswersProvider, mAnalyticsTrackerProvider);
  }

  /**
   * Provider lookups happen on every call, so each injection gets whatever the provider's scoping
   * yields.
   */
  @Override
  public void injectMembers(SignUpActivity instance) {
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  /**
   * These static setters allow one field to be set without building an injector instance.
   */
  public static void injectMAnswers(SignUpActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  public static void injectMAnalyticsTracker(
      SignUpActivity instance, GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
