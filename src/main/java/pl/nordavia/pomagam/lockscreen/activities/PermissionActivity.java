/*
 * Gives PermissionsManager an activity from which to request the permissions named in the intent,
 * and closes once the request is answered. createIntent packs the permission names as a string
 * array. onCreate passes them on with a listener whose grant and deny branches both finish.
 * onRequestPermissionsResult forwards the system's answer to the same singleton manager.
 */
package pl.nordavia.pomagam.lockscreen.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.permissions.interfaces.IPermissionListener;
import pl.nordavia.pomagam.permissions.managers.PermissionsManager;

public class PermissionActivity extends Activity {

    public static final String BUNDLE_PERMISSIONS = "PERMISSIONS";

    public static Intent createIntent(Context context, String... permissions) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(BUNDLE_PERMISSIONS, permissions);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base);
        // Null when the intent carries no such extra, for example when it was not built by
        // createIntent.
        String[] permissions = getIntent().getStringArrayExtra(BUNDLE_PERMISSIONS);
        PermissionsManager.getInstance().requestPermission(this, new IPermissionListener() {
            @Override
            public void onPermissionsGranted() {
                finish();
            }

            @Override
            public void onPermissionsDenied() {
                finish();
            }
        }, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results go on to the singleton that made the request; this activity does not inspect
        // them itself.
        PermissionsManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
