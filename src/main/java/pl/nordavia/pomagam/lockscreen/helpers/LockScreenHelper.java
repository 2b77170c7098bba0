/*
 * Static lock screen helpers that check the draw-over-apps permission, match a typed PIN or
 * pattern against the stored hash, and open the usage access settings screen.
 */
package pl.nordavia.pomagam.lockscreen.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.settings.model.Settings;
import pl.nordavia.pomagam.user.managers.UserManager;

public class LockScreenHelper {

    public static boolean isDrawOverSystemPermissionGranted(Context context) {
        // Before API 23 this permission is granted at install, so the runtime check only runs from
        // M on.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || android.provider.Settings.canDrawOverlays(context);
    }

    /**
     * Compares the SHA1 of the PIN or pattern with the one stored in Settings. No Settings row
     * means no PIN, so nothing is correct.
     */
    public static boolean isPINCorrect(Context context, String pin) {
        // Each call opens its own RealmManager and closes it before returning, including after a
        // hashing error.
        RealmManager realmManager = new RealmManager();
        Settings settings = realmManager.getSettings();
        boolean isCorrect = false;
        try {
            isCorrect = settings != null && UserManager.SHA1(pin).equals(settings.getLockscreenPin());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // A hashing failure leaves isCorrect false, so the input is rejected.
            e.printStackTrace();
        }
        realmManager.closeRealm();
        return isCorrect;
    }

    public static void requestSystemUsagePermission(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // NEW_TASK lets a context that is not an Activity start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
