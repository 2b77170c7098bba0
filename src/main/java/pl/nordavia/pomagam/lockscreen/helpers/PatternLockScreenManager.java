/*
 * Shows a dialog with a pattern view and reports the drawn pattern through a callback. The dialog
 * is shown first and the listener is attached right after. A pattern that is long enough dismisses
 * the dialog, while Cancel just closes it and the callback never runs.
 */
package pl.nordavia.pomagam.lockscreen.helpers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import java.util.List;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.lockscreen.PatternLockScreen;

/**
 * Asks for a new pattern. A completed pattern of at least PatternLockScreen.MIN_PATTERN_LENGTH dots
 * is handed to the listener as PatternLockUtils.patternToString; a shorter one is cleared.
 */
public class PatternLockScreenManager {

    public interface Listener {
        void onPatternDrawn(String pattern);
    }

    public void getLockScreenPatternFromUser(Activity activity, Listener listener, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog_Alert);
        // Inflating with the builder's context applies the dialog theme to the pattern view; no
        // parent is given because the dialog hosts the view.
        View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.unlock_pattern_view, null);
        PatternLockView patternView = view.findViewById(R.id.pattern);

        AlertDialog dialog = builder.setTitle(title)
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .show();

        patternView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // If the pattern is too short, the dots are cleared and the dialog stays open, so
                // the user can draw again.
                if (pattern.size() < PatternLockScreen.MIN_PATTERN_LENGTH) {
                    patternView.clearPattern();
                } else {
                    dialog.dismiss();
                    // The listener gets the string form of the dots, not the Dot list itself.
                    listener.onPatternDrawn(PatternLockUtils.patternToString(patternView, pattern));
                }
            }

            @Override
            public void onCleared() {

            }
        });
    }
}
