package pl.nordavia.pomagam.balance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.balance.history.activities.BalanceHistoryActivity;
import pl.nordavia.pomagam.balance.history.activities.BalanceHistoryCampaignActivity;
import pl.nordavia.pomagam.campaigns.helpers.CampaignsHelper;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.realm.RealmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
public class BalanceHistoryActivityTest {

    /**
     * Gives every test a new device id, so the Device-Id header ties its requests to the account
     * it signs in.
     */
    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /** Today's stored plan; Warm Winter asks for an hour shown, 5 unlocks and 1 advert visit. */
    private static CampaignPlan todaysPlan(RealmManager realmManager) {
        return CampaignsHelper.getCurrentCampaignPlan(realmManager.getRealm());
    }

    /** A signed-in user whose today's plan the app's campaign sync has posted, short of visits. */
    private static void userWithPostedPlan(String email) throws Exception {
        // Worked example: the first sync stores and posts today's Warm Winter plan.
        // progress(3600000, 5, 0) then records one hour shown and five unlocks but no visit, and
        // the second sync posts that, so the posted plan meets every target but the advert visit.
        TestSupport.signedInUser(email, true);
        TestSupport.syncCampaigns();
        TestSupport.progress(3600000, 5, 0);
        TestSupport.syncCampaigns();
    }

    /** Opens the history and gives its first row once the server's page has arrived. */
    private static View firstRow() {
        RecyclerView recycler = Robolectric.buildActivity(BalanceHistoryActivity.class).setup().get().findViewById(R.id.recycler);
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        // Exactly one item: the single posted plan, or the empty item when there is none.
        assertEquals(1, recycler.getAdapter().getItemCount());
        return recycler.findViewHolderForAdapterPosition(0).itemView;
    }

    private static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches any descendant TextView whose text contains the given text, ignoring case, so a
        // title counts even inside a longer string.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static String text(BalanceHistoryCampaignActivity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void historyListsThePostedPlanWhoseDetailsSyncTodaysProgress() throws Exception {
        userWithPostedPlan("balance-history@example.com");

        View row = firstRow();
        assertTrue(shows(row, "Warm Winter"));
        TestSupport.progress(3600000, 5, 1); // the visit still unposted: the details post it and show the completion reloaded
        row.performClick();
        BalanceHistoryCampaignActivity details = TestSupport.next(BalanceHistoryCampaignActivity.class);
        TestSupport.waitFor(() -> text(details, R.id.balance_history_summary)
                .equals(details.getString(R.string.balance_history_campaign_summary_completed)));
        assertEquals("0.5", text(details, R.id.balance_history_price));

        details.findViewById(R.id.link).performClick();
        // The link counts a visit on today's plan: the one set above plus this click gives 2.
        assertEquals(2, todaysPlan(new RealmManager()).getLockVisitsCount());
        // The next started activity is the advert, since TestSupport.next has already taken the
        // details intent.
        Intent advert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, advert.getAction());
        assertEquals("https://advertiser1.example/warm-winter", advert.getDataString());
    }

    @Test
    public void anEarlierDaysCompletionIsShownAsPostedAndItsVisitsAreNotCounted() throws Exception {
        userWithPostedPlan("balance-earlier@example.com");
        // The day ends: the server accepts that plan and the next sync stores a new one for today.
        TestSupport.endServerDay("balance-earlier@example.com");
        // This sync stores a new plan for today, so the only history row is yesterday's plan.
        TestSupport.syncCampaigns();

        firstRow().performClick();
        BalanceHistoryCampaignActivity details = TestSupport.next(BalanceHistoryCampaignActivity.class);
        assertEquals(details.getString(R.string.balance_history_campaign_summary_half_completed, "0.3"),
                text(details, R.id.balance_history_summary));

        details.findViewById(R.id.link).performClick();
        assertEquals(0, todaysPlan(new RealmManager()).getLockVisitsCount());
        assertEquals("https://advertiser1.example/warm-winter",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aCampaignWithoutAdvertisementsIsListedAndDetailed() throws Exception {
        userWithPostedPlan("balance-no-adverts@example.com");
        // The advert lists are emptied in the server's own records after the syncs, so only the
        // history page it serves lacks them.
        for (Object plan : (List<?>) getField(TestSupport.serverAccount("balance-no-adverts@example.com"), "plans")) {
            ((List<?>) getField(getField(plan, "campaigns"), "advertisements")).clear();
        }

        View row = firstRow();
        assertTrue(shows(row, "Warm Winter"));
        row.performClick();
        BalanceHistoryCampaignActivity details = TestSupport.next(BalanceHistoryCampaignActivity.class);
        assertEquals(details.getString(R.string.balance_history_campaign_summary_half_completed, "0.3"),
                text(details, R.id.balance_history_summary));
    }

    @Test
    public void aServerErrorShowsTheErrorViewWhoseRetryLoadsThePage() throws Exception {
        TestSupport.signedInUser("balance-error@example.com", true);
        // This is the server's live list, so changes to it take effect on the next request without
        // restarting anything.
        List<Object> plans = getField(TestSupport.serverAccount("balance-error@example.com"), "plans");
        plans.add(null); // a record the server cannot read: it answers 400

        BalanceHistoryActivity history = Robolectric.buildActivity(BalanceHistoryActivity.class).setup().get();
        TestSupport.waitFor(() -> history.findViewById(R.id.error).getVisibility() == View.VISIBLE);
        // Clearing leaves the account with no plan at all, so the retry, without rebuilding the
        // activity, loads a page that shows only the empty item.
        plans.clear();
        history.findViewById(R.id.error_retry).performClick();
        TestSupport.waitFor(() -> shows(history.findViewById(R.id.recycler), history.getString(R.string.balance_history_empty)));
    }

    @Test
    public void anEmptyHistoryShowsTheEmptyItem() throws Exception {
        // No campaign sync runs, so nothing is posted and the page shows the single empty item.
        TestSupport.signedInUser("balance-empty@example.com", true);

        assertTrue(shows(firstRow(), RuntimeEnvironment.getApplication().getString(R.string.balance_history_empty)));
    }
}
