/*
 * Builds the app-wide object graph and hands its shared services to activities. A Builder takes an
 * ApplicationModule, build() checks that one was supplied, and the constructor turns the module's
 * three factory methods into cached providers. Each inject overload for an activity gives it the
 * shared Answers object and the shared GoogleAnalyticsTracker; the overload for ElpisApplication
 * sets nothing. Each provider is wrapped in DoubleCheck, so the first get() creates the object and
 * later calls return that same one. As a result, all activities injected by one component share a
 * single Answers and a single tracker.
 */
package pl.nordavia.pomagam.di;

import android.content.Context;

import com.crashlytics.android.answers.Answers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.abstracts.activities.EmptyActivity;
import pl.nordavia.pomagam.abstracts.activities.EmptyActivity_MembersInjector;
import pl.nordavia.pomagam.balance.history.activities.BalanceHistoryActivity;
import pl.nordavia.pomagam.balance.history.activities.BalanceHistoryActivity_MembersInjector;
import pl.nordavia.pomagam.balance.history.activities.BalanceHistoryCampaignActivity;
import pl.nordavia.pomagam.balance.history.activities.BalanceHistoryCampaignActivity_MembersInjector;
import pl.nordavia.pomagam.choosepartner.activities.ChoosePartnerActivity;
import pl.nordavia.pomagam.choosepartner.activities.ChoosePartnerActivity_MembersInjector;
import pl.nordavia.pomagam.choosepartner.activities.PartnerActivity;
import pl.nordavia.pomagam.choosepartner.activities.PartnerActivity_MembersInjector;
import pl.nordavia.pomagam.choosepartner.activities.SubpartnerActivity;
import pl.nordavia.pomagam.choosepartner.activities.SubpartnerActivity_MembersInjector;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity_MembersInjector;
import pl.nordavia.pomagam.settings.activities.SettingsActivity;
import pl.nordavia.pomagam.settings.activities.SettingsActivity_MembersInjector;
import pl.nordavia.pomagam.user.activities.AccountActivateActivity;
import pl.nordavia.pomagam.user.activities.AccountActivateActivity_MembersInjector;
import pl.nordavia.pomagam.user.activities.ResetPasswordActivity;
import pl.nordavia.pomagam.user.activities.ResetPasswordActivity_MembersInjector;
import pl.nordavia.pomagam.user.activities.ResetPasswordConfirmActivity;
import pl.nordavia.pomagam.user.activities.ResetPasswordConfirmActivity_MembersInjector;
import pl.nordavia.pomagam.user.activities.SetNewPasswordActivity;
import pl.nordavia.pomagam.user.activities.SetNewPasswordActivity_MembersInjector;
import pl.nordavia.pomagam.user.activities.SignInActivity;
import pl.nordavia.pomagam.user.activities.SignInActivity_MembersInjector;
import pl.nordavia.pomagam.user.activities.SignUpActivity;
import pl.nordavia.pomagam.user.activities.SignUpActivity_MembersInjector;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached source of Answers: the module's factory runs on the first get(), and later calls return
   * the object it made.
   */
  private Provider<Answers> providesAnswersProvider;

  /**
   * Cached application Context; no activity receives it here, and its only use is as an input to
   * the tracker factory.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Cached tracker; it is built lazily on the first injection that asks for it, not inside
   * initialize.
   */
  private Provider<GoogleAnalyticsTracker> providesGoogleAnalyticsTrackerProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the Context provider field must be assigned before the tracker factory is
   * created, because its current value is passed in; swapped, the factory would receive null.
   */
  private void initialize(final Builder builder) {
    this.providesAnswersProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesAnswersFactory.create(builder.applicationModule));
    this.providesApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesApplicationContextFactory.create(
                builder.applicationModule));
    this.providesGoogleAnalyticsTrackerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesGoogleAnalyticsTrackerFactory.create(
                builder.applicationModule, providesApplicationContextProvider));
  }

  /**
   * The application has nothing to receive, so this call is accepted and leaves the instance
   * untouched.
   */
  @Override
  public void inject(ElpisApplication elpisApplication) {}

  /**
   * Each public overload only delegates to its private helper, which does the field assignments.
   */
  @Override
  public void inject(SignInActivity signInActivity) {
    injectSignInActivity(signInActivity);
  }

  @Override
  public void inject(SignUpActivity signUpActivity) {
    injectSignUpActivity(signUpActivity);
  }

  @Override
  public void inject(AccountActivateActivity accountActivateActivity) {
    injectAccountActivateActivity(accountActivateActivity);
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    injectResetPasswordActivity(resetPasswordActivity);
  }

  @Override
  public void inject(ResetPasswordConfirmActivity resetPasswordConfirmActivity) {
    injectResetPasswordConfirmActivity(resetPasswordConfirmActivity);
  }

  @Override
  public void inject(SetNewPasswordActivity setNewPasswordActivity) {
    injectSetNewPasswordActivity(setNewPasswordActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(BalanceHistoryActivity balanceHistoryActivity) {
    injectBalanceHistoryActivity(balanceHistoryActivity);
  }

  @Override
  public void inject(BalanceHistoryCampaignActivity balanceHistoryCampaignActivity) {
    injectBalanceHistoryCampaignActivity(balanceHistoryCampaignActivity);
  }

  @Override
  public void inject(EmptyActivity emptyActivity) {
    injectEmptyActivity(emptyActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(ChoosePartnerActivity choosePartnerActivity) {
    injectChoosePartnerActivity(choosePartnerActivity);
  }

  @Override
  public void inject(PartnerActivity partnerActivity) {
    injectPartnerActivity(partnerActivity);
  }

  @Override
  public void inject(SubpartnerActivity subpartnerActivity) {
    injectSubpartnerActivity(subpartnerActivity);
  }

  /**
   * Sets Answers first and then the tracker, using the component-wide instances. Injecting the
   * same activity twice reassigns the same objects rather than new ones. The returned instance is
   * ignored by the public inject.
   */
  private SignInActivity injectSignInActivity(SignInActivity instance) {
    SignInActivity_MembersInjector.injectMAnswers(instance, providesAnswersProvider.get());
    SignInActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
    SignUpActivity_MembersInjector.injectMAnswers(instance, providesAnswersProvider.get());
    SignUpActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Same two assignments as the other helpers; only the members injector class differs per
   * activity type.
   */
  private AccountActivateActivity injectAccountActivateActivity(AccountActivateActivity instance) {
    AccountActivateActivity_MembersInjector.injectMAnswers(instance, providesAnswersProvider.get());
    AccountActivateActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    ResetPasswordActivity_MembersInjector.injectMAnswers(instance, providesAnswersProvider.get());
    ResetPasswordActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  private ResetPasswordConfirmActivity injectResetPasswordConfirmActivity(
      ResetPasswordConfirmActivity instance) {
    ResetPasswordConfirmActivity_MembersInjector.injectMAnswers(
        instance, providesAnswersProvider.get());
    ResetPasswordConfirmActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  private SetNewPasswordActivity injectSetNewPasswordActivity(SetNewPasswordActivity instance) {
    SetNewPasswordActivity_MembersInjector.injectMAnswers(instance, providesAnswersProvider.get());
    SetNewPasswordActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The main screen gets exactly the same two shared services as every other activity; nothing
   * here is specific to it.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMAnswers(instance, providesAnswersProvider.get());
    MainActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  private BalanceHistoryActivity injectBalanceHistoryActivity(BalanceHistoryActivity instance) {
    BalanceHistoryActivity_MembersInjector.injectMAnswers(instance, providesAnswersProvider.get());
    BalanceHistoryActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  private BalanceHistoryCampaignActivity injectBalanceHistoryCampaignActivity(
      BalanceHistoryCampaignActivity instance) {
    BalanceHistoryCampaignActivity_MembersInjector.injectMAnswers(
        instance, providesAnswersProvider.get());
    BalanceHistoryCampaignActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Injection targets EmptyActivity's own members injector, so it sets the fields that
   * EmptyActivity_MembersInjector handles.
   */
  private EmptyActivity injectEmptyActivity(EmptyActivity instance) {
    EmptyActivity_MembersInjector.injectMAnswers(instance, providesAnswersProvider.get());
    EmptyActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectMAnswers(instance, providesAnswersProvider.get());
    SettingsActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  private ChoosePartnerActivity injectChoosePartnerActivity(ChoosePartnerActivity instance) {
    ChoosePartnerActivity_MembersInjector.injectMAnswers(instance, providesAnswersProvider.get());
    ChoosePartnerActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  private PartnerActivity injectPartnerActivity(PartnerActivity instance) {
    PartnerActivity_MembersInjector.injectMAnswers(instance, providesAnswersProvider.get());
    PartnerActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Adding an activity means a new inject overload declared in AppComponent, plus a helper shaped
   * like this one that calls that activity's members injector.
   */
  private SubpartnerActivity injectSubpartnerActivity(SubpartnerActivity instance) {
    SubpartnerActivity_MembersInjector.injectMAnswers(instance, providesAnswersProvider.get());
    SubpartnerActivity_MembersInjector.injectMAnalyticsTracker(
        instance, providesGoogleAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Holds the single required module until build(); calling applicationModule() again replaces the
   * earlier value.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module class when applicationModule() was never
     * called, so a missing module fails here instead of at first injection.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so a null is
      // refused at this call rather than passing on to build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
