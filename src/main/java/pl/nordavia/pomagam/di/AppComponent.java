/*
 * Declares the Dagger component, scoped @Singleton and built from ApplicationModule, which fills
 * the @Inject members of the application object and of each listed activity. A class gets its
 * fields only when an instance is passed to its matching inject method. Without a method here for
 * its type, nothing is injected into it.
 */
package pl.nordavia.pomagam.di;

import dagger.Component;

import javax.inject.Singleton;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.abstracts.activities.EmptyActivity;
import pl.nordavia.pomagam.balance.history.activities.BalanceHistoryActivity;
import pl.nordavia.pomagam.balance.history.activities.BalanceHistoryCampaignActivity;
import pl.nordavia.pomagam.choosepartner.activities.ChoosePartnerActivity;
import pl.nordavia.pomagam.choosepartner.activities.PartnerActivity;
import pl.nordavia.pomagam.choosepartner.activities.SubpartnerActivity;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;
import pl.nordavia.pomagam.settings.activities.SettingsActivity;
import pl.nordavia.pomagam.user.activities.AccountActivateActivity;
import pl.nordavia.pomagam.user.activities.ResetPasswordActivity;
import pl.nordavia.pomagam.user.activities.ResetPasswordConfirmActivity;
import pl.nordavia.pomagam.user.activities.SetNewPasswordActivity;
import pl.nordavia.pomagam.user.activities.SignInActivity;
import pl.nordavia.pomagam.user.activities.SignUpActivity;

@Component(modules = ApplicationModule.class)
@Singleton
public interface AppComponent {

    /**
     * Dagger injects by the declared parameter type, so a subclass passed here receives only the
     * fields declared on ElpisApplication and its supertypes.
     */
    void inject(ElpisApplication elpisApplication);

    // empty
    void inject(EmptyActivity emptyActivity);


    // balance history
    void inject(BalanceHistoryActivity historyActivity);

    void inject(BalanceHistoryCampaignActivity campaignActivity);


    // choose partner
    void inject(ChoosePartnerActivity choosePartnerActivity);

    void inject(PartnerActivity partnerActivity);

    void inject(SubpartnerActivity subpartnerActivity);


    // main screen
    void inject(MainActivity mainActivity);


    // settings
    void inject(SettingsActivity settingsActivity);


    // user
    void inject(AccountActivateActivity accountActivateActivity);

    void inject(ResetPasswordActivity resetPasswordActivity);

    void inject(ResetPasswordConfirmActivity resetPasswordConfirmActivity);

    void inject(SetNewPasswordActivity setNewPasswordActivity);

    void inject(SignInActivity signInActivity);

    void inject(SignUpActivity signUpActivity);

}
