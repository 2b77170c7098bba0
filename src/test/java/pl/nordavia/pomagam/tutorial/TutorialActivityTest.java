/*
 * Tests how the launcher TutorialActivity routes. With nobody signed in, it shows the first slide.
 * With a stored user, it forwards according to whether a partner is set. ACTION_VIEW intents
 * carrying activation or reset links open their own screens. TestSupport.next checks the class of
 * each next started activity in order.
 */
package pl.nordavia.pomagam.tutorial;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.choosepartner.activities.ChoosePartnerActivity;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.tutorial.activities.TutorialActivity;
import pl.nordavia.pomagam.user.activities.AccountActivateActivity;
import pl.nordavia.pomagam.user.activities.ResetPasswordConfirmActivity;
import pl.nordavia.pomagam.user.activities.SetNewPasswordActivity;
import pl.nordavia.pomagam.user.models.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @Test
    public void launcherShowsTheFirstSlideWhenNobodyIsSignedIn() {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();

        TextView title = activity.findViewById(R.id.title);
        // The first slide's title is shown.
        assertEquals(activity.getString(R.string.tutorial_what_is_elpis_title), title.getText().toString());
    }

    @Test
    public void signedInUserWithPartnerIsForwardedToTheMainScreen() throws Exception {
        // The second argument is true here and false in the next test, which is the only
        // difference between their routes.
        TestSupport.signedInUser("tutorial-main@example.com", true);

        Robolectric.buildActivity(TutorialActivity.class).setup();

        TestSupport.next(MainActivity.class);
    }

    @Test
    public void signedInUserWithoutPartnerIsForwardedToPartnerChoice() throws Exception {
        TestSupport.signedInUser("tutorial-choose@example.com", false);

        Robolectric.buildActivity(TutorialActivity.class).setup();

        TestSupport.next(ChoosePartnerActivity.class);
    }

    @Test
    public void activationLinkSignsTheNewAccountInAndOpensPartnerChoice() {
        // A fresh activation link for a new account, opened below as a VIEW intent.
        String link = TestSupport.activationLink("tutorial-activate@example.com");

        Robolectric.buildActivity(TutorialActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();

        // The activation screen comes first, then partner choice, and the activated account ends
        // up stored as the user.
        TestSupport.next(AccountActivateActivity.class);
        TestSupport.next(ChoosePartnerActivity.class);
        assertEquals("tutorial-activate@example.com", new RealmManager().getUser().getEmail());
    }

    @Test
    public void resetLinkOpenedWhileSignedInSignsInAndLeadsToSetNewPassword() throws Exception {
        User user = TestSupport.signedInUser("tutorial-reset@example.com", true);
        // The link comes from a real reset request made for the signed-in user.
        String link = TestSupport.printedLink(() -> NetworkClient.getResetPasswordService(user).blockingFirst());

        Robolectric.buildActivity(TutorialActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();

        // The link's screen is the only one started: no forward to the main screen clears it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(ResetPasswordConfirmActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started activities, so the confirm screen is built by hand from
        // the started intent.
        Robolectric.buildActivity(ResetPasswordConfirmActivity.class, started).setup();
        // Confirming leads to the main screen first, then to setting a new password.
        TestSupport.next(MainActivity.class);
        TestSupport.next(SetNewPasswordActivity.class);
    }

    @Test
    public void unknownActivationTokenShowsTheErrorView() {
        // A token the server does not know.
        Robolectric.buildActivity(TutorialActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.service.example/API/Account/Activate.ashx?confirmToken=unknown"))).setup();

        AccountActivateActivity activity = TestSupport.next(AccountActivateActivity.class);
        // The error view appears only after the server answers, so the test waits for it; no user
        // is stored.
        TestSupport.waitFor(() -> activity.findViewById(R.id.error).getVisibility() == android.view.View.VISIBLE);
        assertNull(new RealmManager().getUser());
    }
}
