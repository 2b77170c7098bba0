/*
 * Tests the main screen's feed, navigation drawer, footer links and feedback dialog against the
 * server that TestSupport provides. Each test resets through TestSupport.setUp and usually signs
 * in a user the server knows. open() then starts MainActivity, waits for the first feed page and
 * clears the activities started on the way, so started() returns only those a test's own taps
 * start. Drawer items are run through select(), which performs a menu item's action without
 * opening the drawer.
 */
package pl.nordavia.pomagam.mainscreen;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.abstracts.activities.EmptyActivity;
import pl.nordavia.pomagam.balance.history.activities.BalanceHistoryActivity;
import pl.nordavia.pomagam.balance.history.activities.BalanceHistoryCampaignActivity;
import pl.nordavia.pomagam.campaigns.models.CampaignCompletion;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;
import pl.nordavia.pomagam.mainscreen.adapters.FeedAdapter;
import pl.nordavia.pomagam.mainscreen.models.FeedItem;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.settings.activities.SettingsActivity;
import pl.nordavia.pomagam.user.activities.SignInActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    private MainActivity mMain;
    private RecyclerView mFeed;

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /** Opens the main screen, waits for the first feed page and forgets what it started on the way. */
    private void open() {
        // setup() takes the activity through create, start and resume.
        mMain = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(mApp, false)).setup().get();
        mFeed = mMain.findViewById(R.id.recycler);
        // The feed loads asynchronously, so the test waits until the adapter has at least one
        // item.
        TestSupport.waitFor(() -> mFeed.getAdapter().getItemCount() > 0);
        shadowOf(mApp).clearNextStartedActivities();
    }

    private void select(int item) {
        mMain.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(item, 0);
    }

    private Intent started() {
        // Robolectric removes each intent it returns here, so successive calls give the started
        // activities in order.
        return shadowOf(mApp).getNextStartedActivity();
    }

    private String text(RecyclerView.ViewHolder holder, int id) {
        return holder.itemView.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void feedShowsTheServersMessagesAndTheEarnedBalance() throws Exception {
        TestSupport.signedInUser("main-feed@example.com", true);
        TestSupport.syncCampaigns();
        TestSupport.progress(3600000, 5, 1); // all thresholds of Warm Winter met: 0.3 + 0.2
        // Synced a second time, after the progress, so the balance shown reflects the met
        // thresholds.
        TestSupport.syncCampaigns();

        open();

        // The first page holds five of the server's messages.
        assertEquals(5, mFeed.getAdapter().getItemCount());
        assertEquals("Welcome", text(mFeed.findViewHolderForAdapterPosition(0), R.id.title));
        ViewGroup message = (ViewGroup) ((ViewGroup) mFeed.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        // The message image loads asynchronously, so the test waits for the server's image to
        // appear.
        TestSupport.waitFor(() -> TestSupport.showsServerImage((ImageView) message.getChildAt(0), "feed-info.png"));
        // The 0.3 and 0.2 rewards add up to 0.50, shown with two decimals.
        assertEquals("0.50", mMain.<TextView>findViewById(R.id.balance).getText().toString());
    }

    /** Scrolls the feed down until page 2 (messages 6 to 10 of the server's) follows page 1. */
    private void scrollToPage2() {
        // The feed is scrolled to the top and laid out before scrolling 3000 px down, so the
        // scroll reaches the list's end and asks for the next page.
        mFeed.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        mFeed.scrollBy(0, 3000);
        TestSupport.waitFor(() -> mFeed.getAdapter().getItemCount() == 10);
    }

    @Test
    public void pagesAppendUpToTheEndAndAPostedCampaignReloadsPage1() throws Exception {
        TestSupport.signedInUser("main-paging@example.com", true);
        open();
        scrollToPage2();
        mFeed.scrollBy(0, 3000);
        // Page 3 adds two messages (10 + 2 = 12).
        TestSupport.waitFor(() -> mFeed.getAdapter().getItemCount() == 12);
        mFeed.scrollBy(0, 3000); // page 4 is empty: the feed's end
        // The private end-of-feed flag is read by reflection; it turns false once the empty page
        // arrives.
        TestSupport.waitFor(() -> !(boolean) getField(mMain, "mShouldLoadNext"));

        // The campaign broadcast makes the screen drop the loaded pages and show only page 1's
        // five items again.
        mApp.sendBroadcast(new Intent("CAMPAIGN_POSTED"));
        TestSupport.waitFor(() -> mFeed.getAdapter().getItemCount() == 5);
        scrollToPage2(); // the reload starts the paging over
    }

    @Test
    public void campaignItemsAreTitledPastOrFuture() throws Exception {
        TestSupport.signedInUser("main-campaign-title@example.com", true);
        open();
        // The server's second message is a past campaign.
        assertEquals(mMain.getString(R.string.campaign_item_title), text(mFeed.findViewHolderForAdapterPosition(1), R.id.title));

        // A campaign-type item (type 2) with a far-future date, built from JSON rather than
        // fetched from the server.
        FeedItem future = new Gson().fromJson("{\"type\":2,\"date\":\"2999-01-01T00:00:00\",\"title\":\"Later\"}", FeedItem.class);
        FeedAdapter adapter = new FeedAdapter(mMain, new ArrayList<>(Collections.singletonList(future)), null);
        // A FrameLayout only serves as the parent for inflating the holder, which is bound
        // directly, outside the activity's list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(mMain), FeedItem.TYPE_CAMPAIGN);
        adapter.bindViewHolder(holder, 0);
        assertEquals(mMain.getString(R.string.campaign_future_item_title), text(holder, R.id.title));
    }

    @Test
    public void drawerItemsAndFooterLinksOpenTheirScreens() throws Exception {
        TestSupport.signedInUser("main-drawer@example.com", true);
        open();

        select(R.id.nav_settings);
        TestSupport.next(SettingsActivity.class);
        select(R.id.nav_history);
        TestSupport.next(BalanceHistoryActivity.class);
        select(R.id.nav_current_campaign); // no plan stored today
        assertEquals(mMain.getString(R.string.current_campaign_empty_title),
                TestSupport.next(EmptyActivity.class).getIntent().getStringExtra(EmptyActivity.BUNDLE_TEXT));

        select(R.id.nav_recommend);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(mMain.getString(R.string.recommend_message), share.getStringExtra(Intent.EXTRA_TEXT));

        // Footer links leave the app: one opens a URL through a view intent, another opens the
        // dialler with a tel: URI.
        mMain.findViewById(R.id.footer_item_1).performClick();
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(mMain.getString(R.string.elpis_facebook), link.getDataString());
        mMain.findViewById(R.id.footer_item_4).performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mMain.getString(R.string.elpis_phone), dial.getDataString());
    }

    @Test
    public void currentCampaignCarriesTheStatusOfTodaysProgress() throws Exception {
        TestSupport.signedInUser("main-current@example.com", true);
        TestSupport.syncCampaigns();
        open();

        // Warm Winter asks for an hour, 5 unlocks and 1 visit.
        long[][] cases = {{3599999, 5, 1, 1}, {3600000, 4, 1, 1}, {3600000, 5, 0, 3}, {3600000, 5, 1, 2}};
        for (long[] c : cases) {
            TestSupport.progress(c[0], (int) c[1], (int) c[2]);
            select(R.id.nav_current_campaign);
            Intent intent = started();
            assertEquals(BalanceHistoryCampaignActivity.class.getName(), intent.getComponent().getClassName());
            CampaignCompletion completion = new Gson().fromJson(
                    intent.getStringExtra(BalanceHistoryCampaignActivity.BUNDLE_CAMPAIGN_COMPLETION), CampaignCompletion.class);
            assertEquals(c[3], completion.getStatus());
            // The unlock count carried in the completion matches the progress just recorded.
            assertEquals(c[1], completion.getUnlocksCount());
        }
    }

    @Test
    public void feedbackIsCheckedThenSentToTheServer() throws Exception {
        TestSupport.signedInUser("main-feedback@example.com", true);
        open();

        select(R.id.nav_feedback);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText subject = dialog.findViewById(R.id.subject);
        EditText message = dialog.findViewById(R.id.message);
        // "Short" has 5 letters and is refused as a subject, while "A subject" (9) passes.
        subject.setText("Short");
        message.setText("Long enough message");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(mMain.getString(R.string.feedback_add_message_subject_too_short), subject.getError());
        subject.setText("A subject");
        // "Too short here" has 14 characters and is refused, while "Fifteen letters" has 15 and is
        // sent.
        message.setText("Too short here");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(mMain.getString(R.string.feedback_add_message_message_too_short), message.getError());
        // Refused input leaves the dialog open, so the user can correct it.
        assertTrue(dialog.isShowing());

        message.setText("Fifteen letters");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> TestSupport.dialogShows(R.id.alertTitle, mMain.getString(R.string.feedback_sent_dialog_title)));
        // The server account's private feedback list is read by reflection to see the request body
        // it received.
        List<?> sent = getField(TestSupport.serverAccount("main-feedback@example.com"), "feedback");
        assertEquals("{\"subject\":\"A subject\",\"message\":\"Fifteen letters\"}", sent.get(0).toString());
    }

    @Test
    public void aFeedRefusedWith401LogsTheUserOut() throws Exception {
        TestSupport.signedInUser("main-401@example.com", true);
        TestSupport.setUp(); // another device: the server does not know it

        // The feed request from the new device is refused with 401.
        Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(mApp, false)).setup();

        TestSupport.next(SignInActivity.class);
        // The stored user is removed as part of the logout.
        assertNull(new RealmManager().getUser());
    }
}
