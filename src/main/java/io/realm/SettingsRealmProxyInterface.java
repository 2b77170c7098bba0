/*
 * Declares paired get and set accessors for four lockscreen settings: a PIN string, two int type
 * codes and a flag.
 */
package io.realm;

public interface SettingsRealmProxyInterface {
    String realmGet$lockscreen_pin();
    void realmSet$lockscreen_pin(String value);
    int realmGet$lockscreen_type();
    void realmSet$lockscreen_type(int value);
    int realmGet$lockscreen_notifications_type();
    void realmSet$lockscreen_notifications_type(int value);
    /**
     * A boxed Boolean, unlike the int fields, so it can also be null.
     */
    Boolean realmGet$new_default_lockscreen();
    void realmSet$new_default_lockscreen(Boolean value);
}
