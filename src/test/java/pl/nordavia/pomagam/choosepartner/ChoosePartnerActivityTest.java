/*
 * Drives partner subscription through the activities: choose() opens the partner list, waits for a
 * row and its server logo, taps it and returns the PartnerActivity that follows. Subscribing
 * there, or on a subpartner page reached from its pager, leads to MainActivity, whose navigation
 * header names the choice. Signing in again afterwards shows what the server saved. The last test
 * replaces the session before subscribing and expects the error dialog instead.
 */
package pl.nordavia.pomagam.choosepartner;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.choosepartner.activities.ChoosePartnerActivity;
import pl.nordavia.pomagam.choosepartner.activities.PartnerActivity;
import pl.nordavia.pomagam.choosepartner.activities.SubpartnerActivity;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChoosePartnerActivityTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /** Chooses the row of the partner list and gives the partner's pages. */
    private PartnerActivity choose(int row) {
        ChoosePartnerActivity choose = Robolectric.buildActivity(ChoosePartnerActivity.class).setup().get();
        RecyclerView recycler = choose.findViewById(R.id.recycler);
        // The view holder for the row exists only once the list has loaded and laid it out, so the
        // wait comes before any lookup on it.
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(row) != null);
        // Logo names follow the row plus one, so row 1 waits for "partner-2.png".
        TestSupport.waitFor(() -> TestSupport.showsServerImage(recycler.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.logo),
                "partner-" + (row + 1) + ".png"));
        recycler.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.container).performClick();
        return TestSupport.next(PartnerActivity.class);
    }

    /**
     * Reads a text view from the first header of the navigation drawer, where the main screen
     * shows the chosen partner and subpartner.
     */
    private static String header(MainActivity main, int id) {
        View header = main.<com.google.android.material.navigation.NavigationView>findViewById(R.id.nav_view).getHeaderView(0);
        return header.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void subscribingToAPartnerLeadsToTheMainScreenNamingItAndWelcomingTheUser() throws Exception {
        TestSupport.signedInUser("choose-partner@example.com", false);

        PartnerActivity partner = choose(1);
        ViewGroup pager = partner.findViewById(R.id.view_pager);
        // The subscribe button is looked up on the pager's first page.
        pager.getChildAt(0).findViewById(R.id.subscribe).performClick();

        MainActivity main = TestSupport.next(MainActivity.class);
        assertEquals("Children's Library", header(main, R.id.partner_name));
        // The expected text is the registration message formatted with the partner name, and some
        // posted notification must carry exactly that text.
        String welcome = main.getString(R.string.congratulations_earned_message_registration, "Children's Library");
        assertTrue(shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .anyMatch(notification -> welcome.equals(notification.extras.getString(Notification.EXTRA_TEXT))));
        // A fresh sign-in reads the partner the server saved: id 2, the same number as the
        // "partner-2.png" row.
        assertEquals(2, TestSupport.signIn("choose-partner@example.com", TestSupport.PASSWORD).getPartner().getId());
    }

    @Test
    public void subscribingToASubpartnerNamesBoth() throws Exception {
        TestSupport.signedInUser("choose-subpartner@example.com", false);

        PartnerActivity partner = choose(0);
        ViewGroup pager = partner.findViewById(R.id.view_pager);
        // Clicking the pager's second child opens SubpartnerActivity rather than subscribing.
        pager.getChildAt(1).performClick();
        SubpartnerActivity subpartner = TestSupport.next(SubpartnerActivity.class);
        assertEquals("North Shelter", subpartner.<TextView>findViewById(R.id.partner_name).getText().toString());
        subpartner.findViewById(R.id.subscribe).performClick();

        MainActivity main = TestSupport.next(MainActivity.class);
        assertEquals("Animal Shelter Fund", header(main, R.id.partner_name));
        assertEquals("North Shelter", header(main, R.id.subpartner_name));
        // The server keeps the subpartner too, with id 11.
        assertEquals(11, TestSupport.signIn("choose-subpartner@example.com", TestSupport.PASSWORD).getSubpartner().getId());
    }

    @Test
    public void aRefusedSubscriptionShowsTheErrorDialog() throws Exception {
        TestSupport.signedInUser("choose-refused@example.com", false);
        PartnerActivity partner = choose(2);

        TestSupport.setUp(); // another device: the server no longer knows the caller
        partner.<ViewGroup>findViewById(R.id.view_pager).getChildAt(0).findViewById(R.id.subscribe).performClick();

        // waitFor polls until a dialog's message view shows error_message.
        TestSupport.waitFor(() -> TestSupport.dialogShows(android.R.id.message, partner.getString(R.string.error_message)));
        // No activity start is pending after the refusal, so the user stays on the partner page.
        assertNull(shadowOf(partner.getApplication()).getNextStartedActivity());
    }
}
