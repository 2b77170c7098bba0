package pl.nordavia.pomagam.lockscreen.helpers;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.lockscreen.PinLockScreen;

/**
 * Asks for a new PIN on the lock screen's keypad. OK hands it to the listener once it has at
 * least PinLockScreen.MIN_PIN_LENGTH digits; a shorter one shows the incorrect-PIN text.
 */
public class PinLockScreenManager {

    private static final int[] DIGIT_BUTTONS = { R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3,
            R.id.button_4, R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9 };

    public interface Listener {
        void onPinTyped(String pin);
    }

    public void getLockScreenPinFromUser(Activity activity, Listener listener, String title) {
        // The keypad is drawn white, so the dialog is a dark AppCompat one.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog_Alert);
        View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.unlock_pin_view, null);
        EditText pinInput = view.findViewById(R.id.pin_input);
        View incorrectPin = view.findViewById(R.id.pin_incorrect);

        for (int id : DIGIT_BUTTONS) {
            view.findViewById(id).setOnClickListener(button -> {
                pinInput.append(((TextView) button).getText());
                incorrectPin.setVisibility(View.INVISIBLE);
            });
        }
        view.findViewById(R.id.button_back).setOnClickListener(button -> {
            if (pinInput.length() > 0) {
                pinInput.setText(pinInput.getText().subSequence(0, pinInput.length() - 1));
            }
        });

        AlertDialog dialog = builder.setTitle(title)
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // Set after show so that a too short PIN keeps the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(button -> {
            if (pinInput.length() < PinLockScreen.MIN_PIN_LENGTH) {
                incorrectPin.setVisibility(View.VISIBLE);
            } else {
                dialog.dismiss();
                listener.onPinTyped(pinInput.getText().toString());
            }
        }));
        dialog.show();
    }
}
