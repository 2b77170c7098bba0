/*
 * Obtains the system NotificationManager and, on Android 8.0 (API 26) and later, first registers a
 * channel with the given id and name at default importance. It returns null when the system
 * service is missing or not a NotificationManager, so callers must check for null before posting.
 */
package pl.nordavia.pomagam.utils;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationUtils {

    @SuppressLint("NewApi")
    public static NotificationManager getNotificationsManager(final Context context, final String channelName, final String channelId) {
        // NotificationChannel exists only from API 26. The version check keeps older devices off
        // that code, which is why the NewApi lint warning is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = new NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            final Object notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null && notificationManager instanceof NotificationManager) {
                NotificationManager nm = (NotificationManager) notificationManager;
                // Registering an id that already exists does not add a second channel, so calling
                // this before every notification is allowed.
                nm.createNotificationChannel(channel);
                return nm;
            } else {
                return null;
            }
        } else {
            // Before API 26 there are no channels; channelName and channelId are ignored and only
            // the manager is returned.
            final Object notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null && notificationManager instanceof NotificationManager) {
                return (NotificationManager) notificationManager;
            } else {
                return null;
            }
        }
    }
}
