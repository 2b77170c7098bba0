/*
 * Provides a portrait, full-screen activity that shows the lock screen layout over the keyguard
 * and asks the system to dismiss the keyguard. Callers start and stop it with intents from
 * createIntent. An intent carrying FLAG_START brings it up. An intent carrying FLAG_STOP reaches a
 * running instance through onNewIntent and finishes it, and a fresh launch without FLAG_START
 * finishes at once.
 */
package pl.nordavia.pomagam.lockscreen.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import pl.nordavia.pomagam.R;

public class DismissKeyguardActivity extends Activity {

    public static final String BUNDLE_FLAG = "FLAG";
    public static final int FLAG_START = 1;
    public static final int FLAG_STOP = 2;

    public static Intent createIntent(Context context, int flag) {
        Intent intent = new Intent(context, DismissKeyguardActivity.class);
        intent.putExtra(BUNDLE_FLAG, flag);
        // SINGLE_TOP with CLEAR_TOP lets a later stop intent reach the existing instance through
        // onNewIntent instead of stacking a new one; NEW_TASK allows starting from a non-activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overridePendingTransition(0, 0);
        // A missing flag reads as -1, which matches neither flag, so the activity closes.
        if (getIntent().getIntExtra(BUNDLE_FLAG, -1) == FLAG_START) {
            // The flag is dropped after use, so getIntent() no longer reports a start request.
            getIntent().removeExtra(BUNDLE_FLAG);
            // The window feature and flags must be set before setContentView, as
            // requestWindowFeature requires.
            initWindowFlags();
            DataBindingUtil.setContentView(this, R.layout.activity_lock_screen);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getIntExtra(BUNDLE_FLAG, 0) == FLAG_STOP) {
            finish();
        }
    }

    private void initWindowFlags() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // setShowWhenLocked is the API 27+ form of FLAG_SHOW_WHEN_LOCKED; both are applied on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }
    }

    /**
     * Back is ignored, so the lock screen cannot be left that way.
     */
    @Override
    public void onBackPressed() {
    }
}
