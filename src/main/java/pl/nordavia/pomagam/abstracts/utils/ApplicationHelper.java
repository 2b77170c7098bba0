package pl.nordavia.pomagam.abstracts.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

import pl.nordavia.pomagam.user.models.DeviceInfo;

public class ApplicationHelper {

  /**
   * Fills the device fields. device_id is the ANDROID_ID, the same value HeaderInterceptor sends
   * as Device-Id. language is 0 for Polish, 1 for any other language.
   */
  public static void addDeviceInfo(Context context, DeviceInfo deviceInfo) {
    DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(context);

    deviceInfo.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    deviceInfo.setDeviceWidth(metrics.widthPixels);
    deviceInfo.setDeviceHeight(metrics.heightPixels);
    deviceInfo.setDeviceVendor(Build.MANUFACTURER);
    deviceInfo.setDeviceModel(Build.MODEL);
    deviceInfo.setDeviceOS(Build.VERSION.RELEASE);
    deviceInfo.setPhoneOperator(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName());
    deviceInfo.setLanguage("pl".equals(Locale.getDefault().getLanguage()) ? 0 : 1);
  }
}
