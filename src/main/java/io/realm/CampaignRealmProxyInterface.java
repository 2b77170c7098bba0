/*
 * Declares get/set accessor pairs for a campaign's id, title and advertisement list.
 */
package io.realm;

import pl.nordavia.pomagam.campaigns.models.Advertisement;

public interface CampaignRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * Advertisements are held in a RealmList, so one campaign refers to many.
     */
    public RealmList<Advertisement> realmGet$advertisements();
    public void realmSet$advertisements(RealmList<Advertisement> value);
}
