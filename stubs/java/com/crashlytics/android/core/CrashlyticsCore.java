// Stand-in for Crashlytics' core (Crashlytics.getInstance().core): log lines go to the Android log.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    public void log(String msg) {
        Log.i("Crashlytics", msg);
    }
}
