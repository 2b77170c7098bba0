/*
 * Dagger MembersInjector that fills EmptyActivity's two @Inject fields from the providers it is
 * built with. Each injectMembers call asks every provider for a value and writes it through a
 * static setter. The setters assign the fields directly, which works because the fields are
 * package-private and this class shares their package.
 */
package pl.nordavia.pomagam.abstracts.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class EmptyActivity_MembersInjector implements MembersInjector<EmptyActivity> {
  private final Provider<Answers> mAnswersProvider;

  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public EmptyActivity_MembersInjector(
      Provider<Answers> mAnswersProvider, Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<EmptyActivity> create(
      Provider<Answers> mAnswersProvider, Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    return new EmptyActivity_MembersInjector(mAnswersProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(EmptyActivity instance) {
    // Whether get() returns a shared or a new object depends on how the component scopes each
    // binding.
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  public static void injectMAnswers(EmptyActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  public static void injectMAnalyticsTracker(EmptyActivity instance,
      GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
