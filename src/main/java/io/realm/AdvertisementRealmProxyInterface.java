/*
 * Declares a get/set accessor pair for each of an advertisement's five fields, all of them longs,
 * ints or strings.
 */
package io.realm;

public interface AdvertisementRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$wallpaperUrl();
    public void realmSet$wallpaperUrl(String value);
    public String realmGet$linkUrl();
    public void realmSet$linkUrl(String value);
    /**
     * Links the advertisement to a campaign by plain numeric ID, not by a Campaign object
     * reference.
     */
    public long realmGet$campaignId();
    public void realmSet$campaignId(long value);
}
