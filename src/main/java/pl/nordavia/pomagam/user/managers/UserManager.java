package pl.nordavia.pomagam.user.managers;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import pl.nordavia.pomagam.abstracts.utils.SharedPreferencesUtils;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.user.activities.SignInActivity;

public class UserManager {

    private static UserManager sInstance;

    public static UserManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserManager();
        }
        return sInstance;
    }

    /**
     * Signed in means a User is stored in Realm.
     */
    public boolean isSignedIn() {
        RealmManager realmManager = new RealmManager();
        boolean isSignedIn = realmManager.getUser() != null;
        realmManager.closeRealm();
        return isSignedIn;
    }

    /**
     * Deletes everything stored in Realm and the app's preferences, then opens the sign-in screen
     * in a new task.
     */
    public void logoutUser(Activity activity) {
        RealmManager realmManager = new RealmManager();
        realmManager.clear();
        realmManager.closeRealm();
        SharedPreferencesUtils.getSharedPreferences(activity).edit().clear().apply();

        activity.startActivity(SignInActivity.createIntent(activity));
    }

    /**
     * The SHA-1 of the UTF-8 text as a lowercase hex string.
     */
    public static String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
