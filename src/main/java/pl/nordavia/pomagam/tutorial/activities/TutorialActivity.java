/*
 * Entry screen built on AppIntro. On creation it first looks at the launching intent for an https
 * account-activation or password-reset link and forwards to the matching screen. Otherwise a
 * signed-in user is sent on to the main screen or to partner selection in a new task. Anyone else
 * gets three info slides, then a sign-in and sign-up slide, with a parallax page transformer. Done
 * and skip both open sign-up, and onNewIntent repeats the link handling for intents delivered to a
 * running instance.
 */
package pl.nordavia.pomagam.tutorial.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.github.paolorotolo.appintro.AppIntro;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.utils.ScreenUtils;
import pl.nordavia.pomagam.abstracts.utils.SharedPreferencesUtils;
import pl.nordavia.pomagam.choosepartner.activities.ChoosePartnerActivity;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.tutorial.fragments.TutorialEmptyFragment;
import pl.nordavia.pomagam.tutorial.fragments.TutorialFragment;
import pl.nordavia.pomagam.tutorial.fragments.TutorialLoginFragment;
import pl.nordavia.pomagam.user.activities.AccountActivateActivity;
import pl.nordavia.pomagam.user.activities.ResetPasswordConfirmActivity;
import pl.nordavia.pomagam.user.activities.SignUpActivity;
import pl.nordavia.pomagam.user.managers.UserManager;

public class TutorialActivity extends AppIntro {

    public static Intent createIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Links are handled before the sign-in check, so an activation or password reset link
        // starts its screen whether or not a user is signed in, and is not cleared by the forward.
        if (!resolveUri(getIntent()) && UserManager.getInstance().isSignedIn()) {
            // A single placeholder slide, which inflates the lock-screen layout, is added before
            // the forward.
            addSlide(new TutorialEmptyFragment());

            // The Realm handle is opened only for the two getUser reads below, and it is closed
            // once the target intent is chosen.
            RealmManager realmManager = new RealmManager();

            Intent intent;
            // Only a stored user with a partner goes to MainActivity. A missing user record or a
            // missing partner both lead to partner selection.
            if (realmManager.getUser() != null && realmManager.getUser().getPartner() != null)
                intent = MainActivity.createIntent(this, false);
            else
                intent = ChoosePartnerActivity.createIntent(this);

            realmManager.closeRealm();

            // CLEAR_TASK together with NEW_TASK starts a fresh task and removes this activity, so
            // Back cannot return to the tutorial.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Zero for both animations makes the switch to the next screen appear without a
            // transition.
            overridePendingTransition(0, 0);

        } else {
            // Signed-out users, or a link being opened, get here, so the "IS_SOFTWARE_KEYBOARD"
            // preference is stored only on this path.
            saveSoftwareKeyboardType();

            // Slides appear in the order they are added: three info pages, then the login page
            // last.
            addSlide(TutorialFragment.newInstance(getString(R.string.tutorial_what_is_elpis_title),
                    getString(R.string.tutorial_what_is_elpis_description),
                    R.drawable.logo256,
                    R.color.colorPrimaryLight));

            addSlide(TutorialFragment.newInstance(getString(R.string.tutorial_how_much_title),
                    getString(R.string.tutorial_how_much_description),
                    R.drawable.money256,
                    R.color.colorPrimaryLight));

            addSlide(TutorialFragment.newInstance(getString(R.string.tutorial_what_happens_with_money_title),
                    getString(R.string.tutorial_what_happens_with_money_description),
                    R.drawable.heart256,
                    R.color.colorPrimaryLight));

            addSlide(new TutorialLoginFragment());

            setProgressButtonEnabled(true);
            setCustomTransformer(new TutorialPageTransformer());

            initDoneText();
            initSkipText();
        }
    }

    private void initSkipText() {
        showSkipButton(true);
        setSkipText(getString(R.string.tutorial_skip));
    }

    /**
     * The done label is set here, and the progress button is enabled again.
     */
    private void initDoneText() {
        setDoneText("");
        setProgressButtonEnabled(true);
    }

    /**
     * Done and skip both start sign-up after the base AppIntro handling runs.
     */
    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        startActivity(SignUpActivity.createIntent(this));
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        startActivity(SignUpActivity.createIntent(this));
    }

    /**
     * Stores what ScreenUtils reports about a software keyboard on this device.
     */
    private void saveSoftwareKeyboardType() {
        SharedPreferencesUtils.saveToSharedPreferences("IS_SOFTWARE_KEYBOARD", ScreenUtils.hasSoftwareKeyboard(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the link handling runs here. No slides are rebuilt and the result is ignored, so a
        // non-matching intent leaves the screen as it is.
        resolveUri(intent);
    }

    /**
     * Returns true only when it has started the activation or reset screen. The link comes from
     * the intent data, or from the "url" string extra if there is no data. It must use https on
     * the exact host checked below, have one of the two path fragments and carry a confirmToken
     * query parameter. Any other case returns false, and the caller then shows the tutorial or
     * forwards.
     */
    private boolean resolveUri(Intent intent) {
        Uri uri = intent.getData();

        if (uri == null) {
            String urlString = intent.getStringExtra("url");

            // This unbraced if covers the whole try statement below.
            if (urlString != null)
            try {
                uri = Uri.parse(urlString);
            } catch (NullPointerException e) {
                Crashlytics.logException(e);
            }
        }

        if (uri != null) {
            // The scheme is null-checked first because a relative or scheme-less URI returns null
            // here.
            if (uri.getScheme() != null && uri.getScheme().equals("https")) {
                if (uri.getHost().equals("api.service.example")) {
                    // contains() matches the fragment anywhere in the path. An activation path
                    // without a token returns false without trying the reset branch, because the
                    // two paths are exclusive.
                    if (uri.getPath().contains("/API/Account/Activate.ashx")) {
                        String confirmToken = uri.getQueryParameter("confirmToken");

                        if (confirmToken != null) {
                            Intent accountActivateActivity = AccountActivateActivity.createIntent(this, confirmToken);
                            // setFlags replaces any flags set by createIntent, and the new task
                            // clears this activity and any screens below it.
                            accountActivateActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(accountActivateActivity);
                            return true;
                        }
                    } else if (uri.getPath().contains("/API/Account/ResetPasswordConfirm.ashx")) {
                        String confirmToken = uri.getQueryParameter("confirmToken");

                        if (confirmToken != null) {
                            Intent resetPasswordConfirmActivity = ResetPasswordConfirmActivity.createIntent(this, confirmToken);
                            resetPasswordConfirmActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(resetPasswordConfirmActivity);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Gives a parallax slide to pages in the range -1 to 1 by moving icon, title and description
     * at different fractions of the page width. With width 720 and position 0.5, the icon shifts
     * 30 px (720/12 is integer division), the title 100 px and the description about 171 px. Pages
     * outside that range only have their alpha reset to 1.
     */
    public class TutorialPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -1)
                view.setAlpha(1f);
            else if (position <= 1) {
                View icon = view.findViewById(R.id.icon);
                // The icon is optional and is null-checked. Title and description are looked up
                // without a check, so every page in this pager must contain both views.
                if (icon != null)
                    icon.setTranslationX((pageWidth / 12) * position);

                view.findViewById(R.id.title).setTranslationX((pageWidth / 3.6f) * position);
                view.findViewById(R.id.description).setTranslationX(position * (pageWidth / 2.1f));
            }
            else
                view.setAlpha(1f);
        }
    }
}
