/*
 * Declares a get/set accessor pair for each of a campaign plan's twelve fields: first and last
 * times, minimum visits, unlocks and time, two prices, two counters, a plan date and the owning
 * campaign. Callers read and change every field only through these pairs.
 */
package io.realm;

import pl.nordavia.pomagam.campaigns.models.Campaign;

public interface CampaignPlanRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$firstTime();
    public void realmSet$firstTime(long value);
    public long realmGet$lastTime();
    public void realmSet$lastTime(long value);
    public int realmGet$minVisits();
    public void realmSet$minVisits(int value);
    public int realmGet$minUnlocks();
    public void realmSet$minUnlocks(int value);
    public long realmGet$minTime();
    public void realmSet$minTime(long value);
    public double realmGet$price();
    public void realmSet$price(double value);
    public double realmGet$priceForClick();
    public void realmSet$priceForClick(double value);
    public int realmGet$unlocksCount();
    public void realmSet$unlocksCount(int value);
    public int realmGet$lockVisitsCount();
    public void realmSet$lockVisitsCount(int value);
    /**
     * The plan date is kept as a String, while firstTime and lastTime are longs.
     */
    public String realmGet$planDate();
    public void realmSet$planDate(String value);
    /**
     * Unlike the other fields, this pair carries a Campaign object rather than a primitive or
     * string.
     */
    public Campaign realmGet$campaign();
    public void realmSet$campaign(Campaign value);
}
