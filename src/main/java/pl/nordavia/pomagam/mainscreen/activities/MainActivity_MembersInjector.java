/*
 * Dagger members injector that fills the two injected fields of a MainActivity from the providers
 * given at construction. injectMembers asks each provider for a value on every call, Answers first
 * and then the tracker. It hands each value to a static setter that writes straight into the
 * activity's field, so those fields must stay non-private and visible to this package.
 */
package pl.nordavia.pomagam.mainscreen.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Answers> mAnswersProvider;

  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public MainActivity_MembersInjector(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    return new MainActivity_MembersInjector(mAnswersProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  /**
   * Static so a value already at hand can be set without a provider; it performs no null check on
   * either argument.
   */
  public static void injectMAnswers(MainActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  public static void injectMAnalyticsTracker(
      MainActivity instance, GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
