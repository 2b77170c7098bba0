/*
 * Network manager that posts a list of campaign plans through NetworkClient's completion call and
 * gets a list of plans back.
 */
package pl.nordavia.pomagam.campaigns.managers;

import java.util.List;

import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.networks.managers.AbstractNetworkManager;

import retrofit2.Call;

public class CampaignCompletionsManager extends AbstractNetworkManager<List<CampaignPlan>, List<CampaignPlan>> {

    @Override
    protected Call<List<CampaignPlan>> getCall(List<CampaignPlan> campaignPlans) {
        return NetworkClient.postCampaignsCompletion(campaignPlans);
    }
}
