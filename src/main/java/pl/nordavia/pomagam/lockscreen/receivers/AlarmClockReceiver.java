/*
 * Turns alarm broadcasts from many clock apps into lock screen service starts. createIntentFilter
 * builds a single filter holding every string in ALARM_ACTIONS, and the receiver only sees these
 * broadcasts when registered with such a filter. onReceive then passes the received action string,
 * together with the context, to LockScreenService.start.
 */
package pl.nordavia.pomagam.lockscreen.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

import pl.nordavia.pomagam.lockscreen.services.LockScreenService;

public class AlarmClockReceiver extends BroadcastReceiver {
    /**
     * The four standard desk clock actions. Each also appears in ALARM_ACTIONS, so a filter from
     * createIntentFilter covers them.
     */
    public static final String ALARM_ALERT_ACTION = "com.android.deskclock.ALARM_ALERT";
    public static final String ALARM_DISMISS_ACTION = "com.android.deskclock.ALARM_DISMISS";
    public static final String ALARM_DONE_ACTION = "com.android.deskclock.ALARM_DONE";
    public static final String ALARM_SNOOZE_ACTION = "com.android.deskclock.ALARM_SNOOZE";

    /**
     * An IntentFilter matches an intent's action only by exact string, so supporting another clock
     * app means adding its exact action text here.
     */
    public static final List<String> ALARM_ACTIONS = new ArrayList<String>() {{
        add("com.htc.android.worldclock.TimerAlert");
        add("com.htc.android.worldclock.AlarmAlert");
        add("com.htc.android.worldclock.ALARM_ALERT");
        add("com.htc.android.worldclock");
        add("com.htc.android.worldclock.WorldClockTabControl");
        add("com.sec.android.app.clockpackage.ClockPackage");
        add("com.sec.android.app.clockpackage.alarm.AlarmAlert");
        add("com.motorola.blur.alarmclock.AlarmAlert");
        add("com.motorola.blur.alarmclock.AlarmClock");
        add("com.motorola.blur.alarmclock.AlarmTimerAlert");
        add("com.motorola.blur.alarmclock.ALARM_ALERT");
        add("com.motorola.blur.alarmclock");
        add("com.android.deskclock.DeskClock");
        add("com.android.deskclock.ALARM_ALERT");
        add("com.android.deskclock.ALARM_DISMISS");
        add("com.android.deskclock.ALARM_DONE");
        add("com.android.deskclock.ALARM_SNOOZE");
        add("com.android.deskclock");
        add("com.android.deskclock.AlarmClock");
        add("com.android.alarmclock.ALARM_ALERT");
        add("com.android.alarmclock.AlarmClock");
        add("com.android.alarmclock");
        add("com.google.android.deskclock");
        add("com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT");
        add("com.sonyericsson.alarm.ALARM_ALERT");
        add("zte.com.cn.alarmclock.ALARM_ALERT");
        add("com.mobitobi.android.gentlealarm.ALARM_INFO");
        add("com.urbandroid.sleep.alarmclock.ALARM_ALERT");
        add("com.splunchy.android.alarmclock.ALARM_ALERT");
        add("com.lge.alarm.alarmclocknew");
    }};

    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        for (String action : ALARM_ACTIONS) {
            intentFilter.addAction(action);
        }
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The matched action is forwarded unchanged, so the service receives whichever list entry
        // triggered this broadcast.
        LockScreenService.start(context, intent.getAction());
    }
}
