/*
 * Shows an explanatory dialog about double lock screens and then closes, or closes at once when
 * the user has turned the hint off. The SHOW_DOUBLE_LOCKSCREEN_HINT preference, true when unset,
 * decides which path runs. Each of the three buttons, and cancelling the dialog, finishes the
 * activity, so it never stays open without the dialog.
 */
package pl.nordavia.pomagam.lockscreen.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.utils.SharedPreferencesUtils;
import pl.nordavia.pomagam.abstracts.utils.SystemUtils;

public class LockScreenActivity extends Activity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LockScreenActivity.class);
        // SINGLE_TOP avoids a second copy when one is already on top; NEW_TASK allows starting
        // from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view comes after requestWindowFeature, which must precede it.
        setContentView(R.layout.activity_base);
        overridePendingTransition(0, 0);
        if (SharedPreferencesUtils.getBooleanFromSharedPreferences(this, "SHOW_DOUBLE_LOCKSCREEN_HINT", true)) {
            new AlertDialog.Builder(this, R.style.AppTheme_MaterialDialogTheme)
                    .setTitle(R.string.lock_screen_double_dialog_title)
                    .setMessage(R.string.lock_screen_double_dialog_description)
                    .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                    .setNegativeButton(R.string.settings, (dialog, which) -> {
                        SystemUtils.openLockScreenSettings(this);
                        finish();
                    })
                    .setNeutralButton(R.string.do_not_show_again, (dialog, which) -> {
                        // Only this button stores false, so later launches finish without showing
                        // the dialog.
                        SharedPreferencesUtils.saveToSharedPreferences("SHOW_DOUBLE_LOCKSCREEN_HINT", false);
                        finish();
                    })
                    .setOnCancelListener(dialog -> finish())
                    .create()
                    .show();
        } else {
            finish();
        }
    }

}
