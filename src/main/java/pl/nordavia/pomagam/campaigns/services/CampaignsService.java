package pl.nordavia.pomagam.campaigns.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

import pl.nordavia.pomagam.campaigns.helpers.CampaignsHelper;
import pl.nordavia.pomagam.campaigns.managers.CampaignCompletionsManager;
import pl.nordavia.pomagam.campaigns.managers.CampaignsPlanManager;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.networks.interfaces.INetworkListener;
import pl.nordavia.pomagam.networks.models.NetworkErrorResponse;
import pl.nordavia.pomagam.realm.RealmManager;

/**
 * Posts the stored plans' progress, deletes the plans the server accepted, then downloads today's
 * plans. Posting comes first because insertCampaignPlans skips plans that are still stored, so the
 * local counters of a plan the server did not accept are kept. Either way it ends with the
 * "CAMPAIGN_POSTED" broadcast and stops itself.
 */
public class CampaignsService extends Service {

    public static Intent createIntent(Context context) {
        return new Intent(context, CampaignsService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final RealmManager realmManager = new RealmManager();
        new CampaignCompletionsManager().performCall(CampaignsHelper.getCampaignPlans(realmManager.getRealm()), new INetworkListener<List<CampaignPlan>, List<CampaignPlan>>() {
            @Override
            public void onSuccess(List<CampaignPlan> sentItems, List<CampaignPlan> itemsToDelete) {
                realmManager.deleteCampaignPlansByIds(itemsToDelete);
                getCampaignPlans(realmManager);
            }

            @Override
            public void onFailed(int code, NetworkErrorResponse errorResponse) {
                getCampaignPlans(realmManager);
            }
        });
        return START_NOT_STICKY;
    }

    private void getCampaignPlans(final RealmManager realmManager) {
        new CampaignsPlanManager().performCall(null, new INetworkListener<Void, List<CampaignPlan>>() {
            @Override
            public void onSuccess(Void request, List<CampaignPlan> campaignPlans) {
                realmManager.insertCampaignPlans(campaignPlans);
                onSynchronized(realmManager);
            }

            @Override
            public void onFailed(int code, NetworkErrorResponse errorResponse) {
                onSynchronized(realmManager);
            }
        });
    }

    private void onSynchronized(RealmManager realmManager) {
        realmManager.closeRealm();
        sendBroadcast(new Intent("CAMPAIGN_POSTED"));
        stopSelf();
    }
}
