/*
 * Tests the e-mail sign-in form under Robolectric. The signIn helper creates an activated account
 * through TestSupport and clears the device's Realm store, so only the form's own request can
 * store a user. It then submits the form with the given password. The tests check the main screen
 * and the stored e-mail after a right password, and the error dialog and an empty store after a
 * wrong one. A third test checks that the signing-in progress dialog cannot be cancelled.
 */
package pl.nordavia.pomagam.user;

import android.app.ProgressDialog;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.user.activities.SignInActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /** An activated account with a partner, not stored on this device, and its sign-in form submitted. */
    private static SignInActivity signIn(String email, String password) throws Exception {
        TestSupport.signedInUser(email, true);
        // Clearing the store means the later getUser checks see only what this sign-in stored.
        new RealmManager().clear();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.<EditText>findViewById(R.id.email).setText(email);
        activity.<EditText>findViewById(R.id.password).setText(password);
        activity.findViewById(R.id.button_sign_in).performClick();
        return activity;
    }

    @Test
    public void rightCredentialsSignInAndOpenTheMainScreen() throws Exception {
        signIn("signin@example.com", TestSupport.PASSWORD);

        TestSupport.next(MainActivity.class);
        // A fresh RealmManager reads back what the sign-in saved.
        assertEquals("signin@example.com", new RealmManager().getUser().getEmail());
    }

    @Test
    public void wrongPasswordShowsTheErrorDialog() throws Exception {
        SignInActivity activity = signIn("signin-wrong@example.com", "wrong-password");

        TestSupport.waitFor(() -> TestSupport.dialogShows(android.R.id.message, activity.getString(R.string.sign_error_wrong_credentials)));
        // A refused sign-in must leave no user in the store.
        assertNull(new RealmManager().getUser());
    }

    @Test
    public void theSigningInDialogCannotBeDismissed() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // As the form does when the answer takes longer than 300 ms.
        activity.showProgressDialog(null, activity.getString(R.string.signing_in), false);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // A progress dialog that could be cancelled would let the user leave while the request is
        // still running.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }
}
