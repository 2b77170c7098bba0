/*
 * Declares paired get and set accessors for a subpartner record: a long id, seven String fields
 * for name, logo, address, description, url, phone and email, and a long partnerId.
 */
package io.realm;

public interface SubpartnerRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$logo();
    void realmSet$logo(String value);
    String realmGet$address();
    void realmSet$address(String value);
    String realmGet$description();
    void realmSet$description(String value);
    String realmGet$url();
    void realmSet$url(String value);
    String realmGet$phoneNumber();
    void realmSet$phoneNumber(String value);
    String realmGet$email();
    void realmSet$email(String value);
    /**
     * A primitive long, like id, so it cannot hold null.
     */
    long realmGet$partnerId();
    void realmSet$partnerId(long value);
}
