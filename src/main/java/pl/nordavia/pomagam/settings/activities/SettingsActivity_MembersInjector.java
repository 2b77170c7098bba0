/*
 * Copies dependencies into a SettingsActivity. Each injectMembers call takes one instance from
 * each of its two providers, Answers first and then the tracker, and writes them straight into the
 * activity's package-visible fields. The static inject methods each set one field and can be
 * called without an injector instance.
 */
package pl.nordavia.pomagam.settings.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

@SuppressWarnings("unused")
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<Answers> mAnswersProvider;

  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public SettingsActivity_MembersInjector(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    return new SettingsActivity_MembersInjector(mAnswersProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Whatever each provider's get returns is assigned as is, whether a fresh object or a shared
    // one.
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  public static void injectMAnswers(SettingsActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  public static void injectMAnalyticsTracker(SettingsActivity instance,
      GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
