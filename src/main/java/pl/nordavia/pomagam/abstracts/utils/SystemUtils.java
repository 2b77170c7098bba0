package pl.nordavia.pomagam.abstracts.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;

public class SystemUtils {

  /**
   * NEW_TASK lets a service or the lock-screen overlay open the page too.
   */
  public static void openURL(Context context, String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public static void callTo(Context context, String phoneNumber) {
    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
  }

  public static void vibrate(Context context) {
    ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
  }

  /**
   * The system's security settings, where the system lock screen is switched off.
   */
  public static void openLockScreenSettings(Activity activity) {
    activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
  }
}
