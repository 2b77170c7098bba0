package pl.nordavia.pomagam.lockscreen.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import pl.nordavia.pomagam.lockscreen.services.LockScreenService;

/**
 * Relays call events to LockScreenService: the phone state (EXTRA_STATE_RINGING, _IDLE or
 * _OFFHOOK) is passed as the action, an outgoing call as ACTION_NEW_OUTGOING_CALL.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            LockScreenService.start(context, intent.getAction());
        } else {
            LockScreenService.start(context, intent.getStringExtra(TelephonyManager.EXTRA_STATE));
        }
    }
}
