/*
 * Sets the activity's two @Inject fields from providers. The constructor or create takes one
 * provider per field. On each injectMembers call, one value is fetched from each provider and
 * assigned through a static helper that can also be called on its own.
 */
package pl.nordavia.pomagam.balance.history.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class BalanceHistoryCampaignActivity_MembersInjector implements MembersInjector<BalanceHistoryCampaignActivity> {
  private final Provider<Answers> mAnswersProvider;

  private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

  public BalanceHistoryCampaignActivity_MembersInjector(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnswersProvider = mAnswersProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<BalanceHistoryCampaignActivity> create(
      Provider<Answers> mAnswersProvider,
      Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider) {
    return new BalanceHistoryCampaignActivity_MembersInjector(mAnswersProvider, mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(BalanceHistoryCampaignActivity instance) {
    injectMAnswers(instance, mAnswersProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  /**
   * Writes the package-private field directly, which needs this class in the activity's package.
   */
  public static void injectMAnswers(BalanceHistoryCampaignActivity instance, Answers mAnswers) {
    instance.mAnswers = mAnswers;
  }

  /**
   * Assigns the tracker the same way, with no null check on the value passed in.
   */
  public static void injectMAnalyticsTracker(BalanceHistoryCampaignActivity instance, GoogleAnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
