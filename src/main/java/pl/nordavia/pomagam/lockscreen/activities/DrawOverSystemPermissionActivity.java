package pl.nordavia.pomagam.lockscreen.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;

import pl.nordavia.pomagam.R;

/**
 * Opens the system screen that grants this app drawing over other apps, then finishes.
 */
public class DrawOverSystemPermissionActivity extends Activity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, DrawOverSystemPermissionActivity.class);
        // It is also started from LockScreenService, which has no task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base);
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        finish();
    }
}
