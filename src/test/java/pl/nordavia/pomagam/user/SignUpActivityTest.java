/*
 * Tests the e-mail sign-up form under Robolectric. form fills in the name, e-mail and
 * TestSupport.PASSWORD, always ticks the terms-of-use box, and ticks the data-processing box only
 * when asked, then submits. The tests cover a successful sign-up, which opens the confirm-email
 * screen. They also cover a missing consent, which shows a dialog before any request, and an
 * e-mail that already has an account, which gives the wrong-credentials dialog.
 */
package pl.nordavia.pomagam.user;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.abstracts.activities.EmptyActivity;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.user.activities.SignUpActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /**
     * With dataProcessing false only one of the two required consents is ticked.
     */
    private static SignUpActivity form(String email, boolean dataProcessing) {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.<EditText>findViewById(R.id.first_name).setText("Test");
        activity.<EditText>findViewById(R.id.email).setText(email);
        activity.<EditText>findViewById(R.id.password).setText(TestSupport.PASSWORD);
        activity.<CheckBox>findViewById(R.id.accept_terms_of_use).setChecked(true);
        activity.<CheckBox>findViewById(R.id.accept_data_processing).setChecked(dataProcessing);
        activity.findViewById(R.id.button_sign_up).performClick();
        return activity;
    }

    @Test
    public void emailSignUpShowsTheConfirmEmailScreen() {
        form("signup@example.com", true);

        EmptyActivity confirm = TestSupport.next(EmptyActivity.class);
        assertEquals(confirm.getString(R.string.sign_up_email_confirm), confirm.<TextView>findViewById(R.id.text).getText().toString());
    }

    @Test
    public void withoutBothConsentsTheTermsDialogShowsAndNothingIsSent() {
        SignUpActivity activity = form("signup-consent@example.com", false);

        TestSupport.waitFor(() -> TestSupport.dialogShows(android.R.id.message, activity.getString(R.string.sign_accept_terms_of_use_error_message)));
        // The Retrofit call factory behind NetworkClient is the OkHttp client; having no running
        // calls at this point shows that the form sent no request.
        assertEquals(0, ((OkHttpClient) NetworkClient.getClient().callFactory()).dispatcher().runningCallsCount());
        // No activity was started, so the form stayed where it was.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void takenEmailGivesTheWrongCredentialsDialog() throws Exception {
        // The account exists on the server but not on this device, so this sign-up reuses an
        // e-mail that is already taken.
        TestSupport.signedInUser("signup-taken@example.com", true);
        new RealmManager().clear();

        SignUpActivity activity = form("signup-taken@example.com", true);

        TestSupport.waitFor(() -> TestSupport.dialogShows(android.R.id.message, activity.getString(R.string.sign_error_wrong_credentials)));
    }
}
