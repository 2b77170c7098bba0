/*
 * Checks the campaign sync service against the test server: each sync() starts CampaignsService
 * once and waits until the "CAMPAIGN_POSTED" broadcast count rises by one. The first test reads
 * the stored plan from Realm, raises its unlock count, ends the server day and syncs again, while
 * the second syncs with nobody signed in.
 */
package pl.nordavia.pomagam.campaigns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.campaigns.helpers.CampaignsHelper;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.campaigns.services.CampaignsService;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.realm.RealmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CampaignsServiceTest {

    private int mPosted;

    @Before
    public void setUp() {
        TestSupport.setUp();
        // A new receiver is registered for each test and counts every broadcast in mPosted, which
        // sync() then compares against.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mPosted++;
            }
        }, new IntentFilter("CAMPAIGN_POSTED"));
    }

    private void sync() {
        // The count is read before the start so that the wait needs this sync's own broadcast:
        // with 1 read here, it waits for 2.
        int posted = mPosted;
        Robolectric.buildService(CampaignsService.class).create().startCommand(0, 1);
        TestSupport.waitFor(() -> mPosted == posted + 1);
    }

    @Test
    public void syncStoresTodaysPlanPostsProgressAndDropsTheAcceptedPlan() throws Exception {
        TestSupport.signedInUser("campaigns-sync@example.com", true);

        sync();
        RealmManager realmManager = new RealmManager();
        CampaignPlan plan = CampaignsHelper.getCurrentCampaignPlan(realmManager.getRealm());
        assertEquals("Warm Winter", plan.getCampaign().getTitle());
        long planId = plan.getId();

        // A Realm object may only be changed inside a write transaction, so the count of 7 is set
        // between begin and commit.
        realmManager.getRealm().beginTransaction();
        plan.setUnlocksCount(7);
        realmManager.getRealm().commitTransaction();
        // The day ends on the server: it accepts that plan and makes a new one for today.
        TestSupport.endServerDay("campaigns-sync@example.com");
        sync();

        // The second sync sent the old plan's progress, so the server's completion record for
        // planId holds the 7 unlocks.
        assertEquals(7, NetworkClient.getCampaignCompletion(planId).blockingFirst().getUnlocksCount());
        List<CampaignPlan> stored = CampaignsHelper.getCampaignPlans(realmManager.getRealm());
        assertEquals(1, stored.size());
        assertNotEquals(planId, stored.get(0).getId());
    }

    @Test
    public void aRefusedSyncStillBroadcastsAndStoresNothing() {
        // Nobody is signed in on this device, so the server answers 401 to both calls.
        sync();

        assertNull(CampaignsHelper.getCurrentCampaignPlan(new RealmManager().getRealm()));
    }
}
