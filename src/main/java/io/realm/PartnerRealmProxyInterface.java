/*
 * Declares a get/set accessor pair for each of a partner's twelve fields. Most are strings for
 * colors, name, logo, description and contact details, alongside a numeric id, an isDark flag and
 * a list of subpartners.
 */
package io.realm;

import pl.nordavia.pomagam.user.models.Subpartner;

public interface PartnerRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$darkColor();
    public void realmSet$darkColor(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$logo();
    public void realmSet$logo(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Subpartners are held in a RealmList, giving a one-to-many link from each partner.
     */
    public RealmList<Subpartner> realmGet$subpartners();
    public void realmSet$subpartners(RealmList<Subpartner> value);
    /**
     * This is the only boolean field, while color and darkColor are both strings.
     */
    public boolean realmGet$isDark();
    public void realmSet$isDark(boolean value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
