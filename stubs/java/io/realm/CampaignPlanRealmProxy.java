// Stand-in for the class Realm's annotation processor generates for CampaignPlan (io.realm): the
// stored CampaignPlan objects are of this class, which NetworkClient registers CampaignPlanSerializer for.
package io.realm;

import io.realm.internal.RealmObjectProxy;

import pl.nordavia.pomagam.campaigns.models.CampaignPlan;

public class CampaignPlanRealmProxy extends CampaignPlan implements RealmObjectProxy {
    @Override
    public void realm$injectObjectContext() {
    }
}
