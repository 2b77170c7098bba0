/*
 * Dagger members injector for SignInActivity: injectMembers takes one value from each Provider and
 * writes it straight into the activity's package-private @Inject fields. The provider lookups
 * happen on each injectMembers call.
 */
package pl.nordavia.pomagam.user.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<Answers> mAnswersProvider;
  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public SignInActivity_MembersInjector(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    return new SignInActivity_MembersInjector(mAnswersProvider, mAnalyticsTrackerProvider);
  }

  /**
   * The order matches the declared field order; each get() may return a new instance or a shared
   * one, depending on how the provider is scoped.
   */
  @Override
  public void injectMembers(SignInActivity instance) {
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  /**
   * These static setters let a component set one field without building an injector instance.
   */
  public static void injectMAnswers(SignInActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  public static void injectMAnalyticsTracker(
      SignInActivity instance, GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
