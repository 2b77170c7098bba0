/*
 * Drives the password-reset and set-new-password screens under Robolectric, using TestSupport for
 * accounts, waiting and dialog checks. requestReset and setNewPassword fill in each form and
 * submit it. waitForSuccessDialog and waitForErrorView poll until a screen has reported its
 * answer. One test follows the whole path: the e-mailed link, the confirm screen, a mismatched
 * pair, then signing in with the new password. The other two tests cover a screen destroyed before
 * its answer arrives and a retry after the server refused both screens.
 */
package pl.nordavia.pomagam.user;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.abstracts.activities.EmptyActivity;
import pl.nordavia.pomagam.user.activities.ResetPasswordActivity;
import pl.nordavia.pomagam.user.activities.SetNewPasswordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reset request (a link by e-mail) and setting a new password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /**
     * Returns the activity so a test can wait on its error view or click its retry button later.
     * On this screen the submit button has the id button_sign_in.
     */
    private static ResetPasswordActivity requestReset(String email) {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        activity.<EditText>findViewById(R.id.email).setText(email);
        activity.findViewById(R.id.button_sign_in).performClick();
        return activity;
    }

    /**
     * Returns the controller rather than the activity so a test can also pause, stop and destroy
     * the screen while the request is still running.
     */
    private static ActivityController<SetNewPasswordActivity> setNewPassword(String password, String repeated) {
        ActivityController<SetNewPasswordActivity> screen = Robolectric.buildActivity(SetNewPasswordActivity.class).setup();
        screen.get().<EditText>findViewById(R.id.password).setText(password);
        screen.get().<EditText>findViewById(R.id.repeat_password).setText(repeated);
        screen.get().findViewById(R.id.button_sign_in).performClick();
        return screen;
    }

    private static void waitForSuccessDialog() {
        TestSupport.waitFor(() -> TestSupport.dialogShows(android.R.id.message,
                RuntimeEnvironment.getApplication().getString(R.string.set_new_password_success_message)));
    }

    private static void waitForErrorView(Activity activity) {
        TestSupport.waitFor(() -> activity.findViewById(R.id.error).getVisibility() == View.VISIBLE);
    }

    @Test
    public void resetRequestSendsTheLinkAndTheNewPasswordReplacesTheOld() throws Exception {
        TestSupport.signedInUser("password@example.com", true);

        // printedLink runs the block and returns the link it captures. The block ends only once
        // the app has started its next activity, so the request has been answered by then.
        String link = TestSupport.printedLink(() -> {
            requestReset("password@example.com");
            TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        });
        assertTrue(link, link.contains("/API/Account/ResetPasswordConfirm.ashx?confirmToken="));
        // The reset answer opens an EmptyActivity whose text is the reset_password_confirm
        // message.
        EmptyActivity confirm = TestSupport.next(EmptyActivity.class);
        assertEquals(confirm.getString(R.string.reset_password_confirm), confirm.<TextView>findViewById(R.id.text).getText().toString());

        // A mismatched pair sets an error on the repeat field, and that error is checked here.
        SetNewPasswordActivity mismatch = setNewPassword("new-secret1", "new-secret2").get();
        assertEquals(mismatch.getString(R.string.set_new_password_error_repeat),
                mismatch.<EditText>findViewById(R.id.repeat_password).getError().toString());
        // Only the matching pair is expected to reach the server, and success is shown in a
        // dialog.
        setNewPassword("new-secret1", "new-secret1");
        waitForSuccessDialog();
        // Signing in with the new password and with TestSupport.PASSWORD must give the two
        // different statuses 1 and 2.
        assertEquals(1, TestSupport.signIn("password@example.com", "new-secret1").getStatus());
        assertEquals(2, TestSupport.signIn("password@example.com", TestSupport.PASSWORD).getStatus());
    }

    @Test
    public void aScreenLeftWhileTheNewPasswordIsSentShowsNothingLater() throws Exception {
        TestSupport.signedInUser("password-left@example.com", true);
        ActivityController<SetNewPasswordActivity> screen = setNewPassword("new-secret1", "new-secret1");
        // The screen is destroyed right after submitting, before its answer can arrive.
        screen.pause().stop().destroy();

        // The server account's info.password is read by reflection to see when the new password
        // has been stored.
        Object info = ReflectionHelpers.getField(TestSupport.serverAccount("password-left@example.com"), "info");
        TestSupport.waitFor(() -> "new-secret1".equals(ReflectionHelpers.getField(info, "password")));
        // The pause leaves time for a late answer to reach the destroyed screen before the check
        // that no success dialog appeared.
        Thread.sleep(500);
        TestSupport.waitFor(() -> true);
        assertFalse(TestSupport.dialogShows(android.R.id.message, screen.get().getString(R.string.set_new_password_success_message)));
    }

    @Test
    public void retryOnTheErrorViewSendsAgain() throws Exception {
        // An unknown device and an unknown e-mail: the server refuses both, and each screen shows its error view.
        SetNewPasswordActivity setNew = setNewPassword("new-secret1", "new-secret1").get();
        waitForErrorView(setNew);
        ResetPasswordActivity reset = requestReset("password-retry@example.com");
        waitForErrorView(reset);

        // The account is created only after both screens have failed, so the retries below succeed
        // where the first attempts did not.
        TestSupport.signedInUser("password-retry@example.com", true);

        setNew.findViewById(R.id.error_retry).performClick();
        waitForSuccessDialog();
        // A successful retry of the reset request opens the confirm screen, which next must find.
        reset.findViewById(R.id.error_retry).performClick();
        TestSupport.next(EmptyActivity.class);
    }
}
