/*
 * Posts one high-priority notification with a caller-given title and text on the lockscreen
 * channel, whose id and name come from string resources. The channel id read first goes both to
 * the NotificationUtils call and to the builder, so both refer to the same channel.
 */
package pl.nordavia.pomagam.congratulations;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.Random;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.utils.NotificationUtils;

public class CongratulationsHelper {
    public static void showCongratulationNotification(Context context, String title, String text) {
        String congratsChannel = context.getString(R.string.notification_channel_id_lockscreen);
        NotificationUtils.getNotificationsManager(context, context.getString(R.string.notification_channel_name_lockscreen), congratsChannel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, congratsChannel)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(text))
                .setContentText(text)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fresh random id is drawn on every call, so a new notification normally appears beside
        // earlier ones instead of replacing them; two calls collide only if they draw the same
        // int.
        notifyMgr.notify(new Random().nextInt(), builder.build());
    }
}
