/*
 * Keeps one process-wide holder for the latest array of active status bar notifications, created
 * lazily on the first getInstance call. setActiveNotifications replaces the stored array
 * reference, and getActiveNotifications returns whatever was last set, or null before any set.
 */
package pl.nordavia.pomagam.lockscreen.managers;

import android.service.notification.StatusBarNotification;

public class NotificationsManager {
    private static NotificationsManager mInstance;
    private StatusBarNotification[] activeNotifications;

    public static final int NOTIFICATION_SHOW_ALL = 0;
    public static final int NOTIFICATION_HIDE_CONTENT = 1;
    public static final int NOTIFICATION_DO_NOT_SHOW = 2;

    public static NotificationsManager getInstance() {
        if (mInstance == null) {
            mInstance = new NotificationsManager();
        }
        return mInstance;
    }

    public StatusBarNotification[] getActiveNotifications() {
        return activeNotifications;
    }

    public void setActiveNotifications(StatusBarNotification[] activeNotifications) {
        this.activeNotifications = activeNotifications;
    }
}
