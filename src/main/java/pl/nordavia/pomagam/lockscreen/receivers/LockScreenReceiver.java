/*
 * Logs every broadcast it receives and asks LockScreenService to start.
 */
package pl.nordavia.pomagam.lockscreen.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.nordavia.pomagam.abstracts.utils.Lh;
import pl.nordavia.pomagam.lockscreen.services.LockScreenService;

public class LockScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Lh.d("LockScreenReceiver", "onReceive");
        // Unlike the alarm receiver, the intent's action and extras are not passed on.
        LockScreenService.start(context);
    }
}
