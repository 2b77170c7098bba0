/*
 * Injects AccountActivateActivity's two dependency fields. Each injectMembers call takes one fresh
 * value from each provider and writes it into the activity's package-private fields through the
 * static helpers.
 */
package pl.nordavia.pomagam.user.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class AccountActivateActivity_MembersInjector implements MembersInjector<AccountActivateActivity> {
  private final Provider<Answers> mAnswersProvider;

  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public AccountActivateActivity_MembersInjector(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<AccountActivateActivity> create(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    return new AccountActivateActivity_MembersInjector(mAnswersProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(AccountActivateActivity instance) {
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  /**
   * Static so a field can be set without an injector instance; this needs the same package as the
   * activity to reach its field.
   */
  public static void injectMAnswers(AccountActivateActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  public static void injectMAnalyticsTracker(AccountActivateActivity instance,
      GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
