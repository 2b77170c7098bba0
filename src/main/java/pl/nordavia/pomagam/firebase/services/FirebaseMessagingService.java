/*
 * Routes incoming Firebase data messages by their numeric "type" field. A campaigns-sync message
 * starts CampaignsService, and a text message becomes a system notification built from the
 * message's title, message and subtitle fields. Any other type is ignored.
 */
package pl.nordavia.pomagam.firebase.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.campaigns.services.CampaignsService;
import pl.nordavia.pomagam.firebase.helpers.FirebaseHelper;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;
import pl.nordavia.pomagam.utils.NotificationUtils;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		super.onMessageReceived(remoteMessage);

		try
		{
			// A missing or non-numeric "type" makes parseInt throw; the catch below logs it and
			// the message is dropped.
			int type					= Integer.parseInt(remoteMessage.getData().get("type"));

			if (type == FirebaseHelper.MESSAGE_TYPE_CAMPAIGNS_SYNC)
			{
				startService(CampaignsService.createIntent(this));
			}
			else if (type == FirebaseHelper.MESSAGE_TYPE_MESSAGE)
			{
				showMessageNotification(remoteMessage);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void showMessageNotification(final RemoteMessage message)
	{
		// A non-empty subtitle is parsed as a URI to open when the notification is tapped; an
		// empty or absent one opens the main screen instead.
		String subtitle = message.getData().get("subtitle");

		String channelID = getString(R.string.notification_channel_id_notifications);
		String channelName = getString(R.string.notification_channel_name_notifications);
		NotificationManager notificationManager = NotificationUtils.getNotificationsManager(this, channelName, channelID);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelID);

		// The message text is set both as the collapsed line and as the expanded big-text body, so
		// a long text can be read in full.
		builder
				.setOngoing(false)
				.setSmallIcon(R.drawable.ic_notification)
				.setContentTitle(message.getData().get("title"))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message.getData().get("message")))
				.setContentText(message.getData().get("message"))
				.setDefaults(Notification.DEFAULT_SOUND)
				.setPriority(Notification.PRIORITY_DEFAULT)
				.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
				.setAutoCancel(true);

		Intent intent;

		if (TextUtils.isEmpty(subtitle))
		{
			intent = new Intent(this, MainActivity.class);
			// NEW_TASK is needed because the activity is started from a notification rather than
			// from an activity; CLEAR_TOP clears any activities above an existing MainActivity
			// instead of stacking another copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		else
		{
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(subtitle));
		}

		// Each message gets its own one-shot intent, so tapping one leaves the others working.
		PendingIntent pendingIntent = PendingIntent.getActivity(
				this,
				new Random().nextInt(),
				intent,
				PendingIntent.FLAG_ONE_SHOT);

		builder.setContentIntent(pendingIntent);

		// A random notification ID means each new message is shown alongside earlier ones instead
		// of replacing them.
		if (notificationManager != null) {
			notificationManager.notify(new Random().nextInt(), builder.build());
		}
	}
}
