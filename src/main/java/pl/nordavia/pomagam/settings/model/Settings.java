/*
 * Holds four settings fields for the lock screen as a Realm-stored object that Gson can also read
 * from and write to JSON. Each field is bound to a fixed snake_case JSON key, and the getters and
 * setters only read and write those fields under camel-case names.
 */
package pl.nordavia.pomagam.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class Settings extends RealmObject implements Serializable {

    @Expose
    @SerializedName("new_default_lockscreen")
    Boolean new_default_lockscreen;

    @Expose
    @SerializedName("lockscreen_type")
    int lockscreen_type;

    @Expose
    @SerializedName("lockscreen_pin")
    String lockscreen_pin;

    @Expose
    @SerializedName("lockscreen_notifications_type")
    int lockscreen_notifications_type;

    public int getLockscreenType() {
        return lockscreen_type;
    }

    public void setLockscreenType(int lockscreenType) {
        this.lockscreen_type = lockscreenType;
    }

    public String getLockscreenPin() {
        return lockscreen_pin;
    }

    public void setLockscreenPin(String lockscreenPin) {
        this.lockscreen_pin = lockscreenPin;
    }

    public int getLockscreenNotificationsType() {
        return lockscreen_notifications_type;
    }

    public void setLockscreenNotificationsType(int lockscreenNotificationsType) {
        this.lockscreen_notifications_type = lockscreenNotificationsType;
    }

    /**
     * The stored field is a boxed Boolean, and this getter returns it as a primitive boolean.
     */
    public boolean isNewDefaultLockScreen() {
        return new_default_lockscreen;
    }

    public void setNewDefaultLockScreen(boolean newDefaultLockScreen) {
        this.new_default_lockscreen = newDefaultLockScreen;
    }
}
