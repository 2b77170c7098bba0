/*
 * Listens for posted and removed notifications. Once the listener is connected and allowed in the
 * secure settings, it copies the active notifications into the NotificationsManager singleton and
 * starts LockScreenService with the update action. Start commands carry either that update action
 * or a cancel action with an array of notification keys to dismiss. Static helpers build those
 * intents and check platform support and the user's permission.
 */
package pl.nordavia.pomagam.lockscreen.services;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.annotation.Nullable;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.lockscreen.managers.NotificationsManager;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationService extends NotificationListenerService {

    public static final String BUNDLE_NOTIFICATION_KEYS = "NOTIFICATION_KEYS";

    /**
     * Read once when the class loads; isNotificationSupported compares it with Lollipop.
     */
    private static final int VERSION_SDK = Build.VERSION.SDK_INT;

    private boolean mIsConnected;

    // INTENTS

    public static Intent createIntent(Context context, String action) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction(action);
        return intent;
    }

    public static Intent createCancelIntent(Context context, String[] notificationKeys) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction(context.getString(R.string.action_notification_cancel));
        intent.putExtra(BUNDLE_NOTIFICATION_KEYS, notificationKeys);
        return intent;
    }

    // SETTINGS

    public static boolean isNotificationSupported() {
        return VERSION_SDK >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * A substring match of the package name in the enabled-listeners setting counts as enabled; a
     * missing setting or any failure in the lookup counts as disabled.
     */
    public static boolean isNotificationEnabled(Context context) {
        try {
            // returns null if disabled
            String notificationEnabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            return notificationEnabled != null && notificationEnabled.contains(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static Intent createIntentNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // NEW_TASK lets this settings screen be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    // LIFECYCLE

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null intents, such as after a sticky restart, and unknown actions do nothing.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(getString(R.string.action_notification_update))) {
                    onNotificationUpdate();
                } else if (action.equals(getString(R.string.action_notification_cancel))) {
                    // The keys come from the extra that createCancelIntent sets.
                    String[] notificationKeys = intent.getStringArrayExtra(BUNDLE_NOTIFICATION_KEYS);
                    onNotificationCancel(notificationKeys);
                }
            }
        }
        return START_STICKY;
    }

    // LISTENERS

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onNotificationPosted(StatusBarNotification sbn) {
        onNotificationUpdate();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        onNotificationUpdate();
    }

    // NOTIFICATION UPDATE

    private void onNotificationUpdate() {
        // getActiveNotifications is called only after onListenerConnected, which mIsConnected
        // tracks, and only while access is still granted; before that, events are skipped.
        if (mIsConnected && isNotificationEnabled(getApplicationContext())) {
            NotificationsManager.getInstance().setActiveNotifications(getActiveNotifications());
            LockScreenService.start(getApplicationContext(), getString(R.string.action_notification_update));
        }
    }

    /**
     * cancelNotifications with an array of keys needs Lollipop.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onNotificationCancel(String[] notificationKeys) {
        cancelNotifications(notificationKeys);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        mIsConnected = true;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        // After a disconnect no further snapshots are taken until the listener connects again.
        mIsConnected = false;
    }
}
