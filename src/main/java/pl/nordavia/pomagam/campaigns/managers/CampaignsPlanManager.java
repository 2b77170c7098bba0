/*
 * Network manager that fetches the campaign plan list through NetworkClient; it needs no input, so
 * the Void argument is ignored.
 */
package pl.nordavia.pomagam.campaigns.managers;

import java.util.List;

import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.networks.managers.AbstractNetworkManager;

import retrofit2.Call;

public class CampaignsPlanManager extends AbstractNetworkManager<Void, List<CampaignPlan>> {

    @Override
    protected Call<List<CampaignPlan>> getCall(Void value) {
        return NetworkClient.getCampaigns();
    }
}
