/*
 * Tests social sign-in and sign-up under Robolectric, for Facebook and Google, from the sign-in
 * and sign-up screens. acceptTerms ticks the terms dialog that the sign-in screen shows first.
 * answerGoogle hands back the result of the Google activity that was started. assertSignedIn
 * expects the partner chooser, a stored user and a feed request that succeeds, then clears the
 * store so the next sign-in starts empty. The tests cover both providers after the dialog, the
 * sign-up screen's two consent boxes, and a cancelled Google sign-in.
 */
package pl.nordavia.pomagam.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.choosepartner.activities.ChoosePartnerActivity;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.user.activities.SignInActivity;
import pl.nordavia.pomagam.user.activities.SignUpActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Facebook and Google through their stand-ins: a new social account is signed in and chooses a partner. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /** Ticks the sign-in screen's terms dialog box by box; OK stays disabled until both are ticked. */
    private static void acceptTerms() {
        // The terms dialog is taken to be the latest dialog shown, so this must run right after
        // the social button's click.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.<CheckBox>findViewById(R.id.accept_terms_of_use).setChecked(true);
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.<CheckBox>findViewById(R.id.accept_data_processing).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-looper tasks queued by the OK click so the sign-in can go on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the Google sign-in screen's answer back to the activity that asked for it. */
    private static void answerGoogle(Activity activity, int resultCode, boolean withAccount) {
        // getNextStartedActivity also removes the intent from the queue, so each call answers a
        // different started activity.
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With withAccount the started intent is sent back as the result data; without it the data
        // is null.
        shadowOf(activity).receiveResult(signIn, resultCode, withAccount ? signIn : null);
    }

    /** The user is stored and the server knows this device; then the device is signed out again. */
    private static void assertSignedIn() throws Exception {
        TestSupport.next(ChoosePartnerActivity.class);
        RealmManager realmManager = new RealmManager();
        assertNotNull(realmManager.getUser());
        // Page 1 of the feed must answer HTTP 200, which shows the server accepts this device
        // after the sign-in.
        assertEquals(200, NetworkClient.getFeed(1).execute().code());
        // Clearing the store keeps one sign-in from carrying over into the next one in the same
        // test.
        realmManager.clear();
    }

    @Test
    public void facebookAndGoogleSignInAfterTheTermsDialog() throws Exception {
        // The Facebook path needs no result handed back here; accepting the terms is enough for it
        // to finish.
        Robolectric.buildActivity(SignInActivity.class).setup().get().findViewById(R.id.button_fb).performClick();
        acceptTerms();
        assertSignedIn();

        // A second activity is built because the first one has already moved on to the partner
        // chooser.
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(R.id.button_google).performClick();
        acceptTerms();
        answerGoogle(activity, Activity.RESULT_OK, true);
        assertSignedIn();
    }

    @Test
    public void socialSignUpStartsOnlyOnceBothConsentBoxesAreTicked() throws Exception {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.<CheckBox>findViewById(R.id.accept_terms_of_use).setChecked(true);
        // With only the terms box ticked, neither click may start a login.
        activity.findViewById(R.id.button_fb).performClick();
        activity.findViewById(R.id.button_google).performClick();
        // Neither login started: both buttons keep their labels.
        assertEquals(activity.getString(R.string.sign_up_facebook), activity.<TextView>findViewById(R.id.fb_login).getText().toString());
        assertEquals(activity.getString(R.string.sign_up_google), activity.<TextView>findViewById(R.id.google_login).getText().toString());
        TestSupport.waitFor(() -> TestSupport.dialogShows(android.R.id.message, activity.getString(R.string.sign_accept_terms_of_use_error_message)));

        // Once the second box is ticked the same Facebook click goes ahead.
        activity.<CheckBox>findViewById(R.id.accept_data_processing).setChecked(true);
        activity.findViewById(R.id.button_fb).performClick();
        assertSignedIn();
    }

    @Test
    public void refusedGoogleSignInShowsTheErrorDialog() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(R.id.button_google).performClick();
        acceptTerms();

        // A cancelled result with no data must end in the Google error dialog and leave no user
        // stored.
        answerGoogle(activity, Activity.RESULT_CANCELED, false);

        TestSupport.waitFor(() -> TestSupport.dialogShows(android.R.id.message, activity.getString(R.string.sign_in_error_google)));
        assertNull(new RealmManager().getUser());
    }
}
