/*
 * Forwards screen and power broadcasts to LockScreenService, passing each action string unchanged.
 */
package pl.nordavia.pomagam.lockscreen.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import pl.nordavia.pomagam.lockscreen.services.LockScreenService;

/**
 * Relays screen on/off and power connected/disconnected to LockScreenService as the action.
 */
public class ScreenTurnOnOffReceiver extends BroadcastReceiver {

    /**
     * Screen on and off broadcasts reach only receivers registered at runtime, so this filter has
     * to be passed to registerReceiver.
     */
    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The service decides what each action means; this receiver filters nothing.
        LockScreenService.start(context, intent.getAction());
    }
}
