/*
 * Sets the two @Inject fields of BalanceHistoryActivity, mAnswers and mAnalyticsTracker, using the
 * providers it was built with. injectMembers asks each provider for a value and writes it directly
 * into the field. This works because those fields are package-private and this class is in the
 * same package.
 */
package pl.nordavia.pomagam.balance.history.activities;

import com.crashlytics.android.answers.Answers;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class BalanceHistoryActivity_MembersInjector implements MembersInjector<BalanceHistoryActivity> {

    private final Provider<Answers> mAnswersProvider;
    private final Provider<GoogleAnalyticsTracker> mAnalyticsTrackerProvider;

    public BalanceHistoryActivity_MembersInjector(Provider<Answers> answersProvider,
                                                  Provider<GoogleAnalyticsTracker> analyticsTrackerProvider) {
        this.mAnswersProvider = answersProvider;
        this.mAnalyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static MembersInjector<BalanceHistoryActivity> create(Provider<Answers> answersProvider,
                                                                 Provider<GoogleAnalyticsTracker> analyticsTrackerProvider) {
        return new BalanceHistoryActivity_MembersInjector(answersProvider, analyticsTrackerProvider);
    }

    @Override
    public void injectMembers(BalanceHistoryActivity instance) {
        // Every call fetches values from the providers again. Whether these are new instances
        // depends on how the providers are scoped.
        injectMAnswers(instance, mAnswersProvider.get());
        injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    }

    public static void injectMAnswers(BalanceHistoryActivity instance, Answers mAnswers) {
        instance.mAnswers = mAnswers;
    }

    public static void injectMAnalyticsTracker(BalanceHistoryActivity instance, GoogleAnalyticsTracker mAnalyticsTracker) {
        instance.mAnalyticsTracker = mAnalyticsTracker;
    }
}
