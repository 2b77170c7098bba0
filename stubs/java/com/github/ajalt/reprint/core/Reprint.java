// Stand-in for Reprint (fingerprint library): the hardware is present when the device declares the
// fingerprint feature; RxReprint holds the stand-in sensor.
package com.github.ajalt.reprint.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class Reprint {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isHardwarePresent() {
        return sContext != null && sContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}
