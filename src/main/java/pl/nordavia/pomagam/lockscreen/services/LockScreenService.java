/*
 * Runs a long-lived service that draws the app's own lock screen as a full-screen overlay window
 * and decides when to show or hide it. Screen, phone, alarm, notification and power events arrive
 * as intent actions in onStartCommand, which passes each one to a handler that reads and updates
 * the shared flags isLocked, isPhoneCall, isPhoneUnlocked and isAlarmUnlocked. lockScreen builds
 * one LockScreen view, chosen from the stored settings, and hands it this service. A listener set
 * through setLockScreenListener receives the unlock, screen and update calls, and onUnlocked
 * clears the state so the next screen-off can lock again. When the service ends, it schedules its
 * own restart through AlarmManager and drops its receivers.
 */
package pl.nordavia.pomagam.lockscreen.services;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.utils.Lh;
import pl.nordavia.pomagam.lockscreen.FingerprintLockScreen;
import pl.nordavia.pomagam.lockscreen.LockScreen;
import pl.nordavia.pomagam.lockscreen.PatternLockScreen;
import pl.nordavia.pomagam.lockscreen.PinLockScreen;
import pl.nordavia.pomagam.lockscreen.SwipeLockScreen;
import pl.nordavia.pomagam.lockscreen.activities.DismissKeyguardActivity;
import pl.nordavia.pomagam.lockscreen.activities.DrawOverSystemPermissionActivity;
import pl.nordavia.pomagam.lockscreen.helpers.LockScreenHelper;
import pl.nordavia.pomagam.lockscreen.interfaces.ILockScreenListener;
import pl.nordavia.pomagam.lockscreen.interfaces.ILockScreenService;
import pl.nordavia.pomagam.lockscreen.receivers.AlarmClockReceiver;
import pl.nordavia.pomagam.lockscreen.receivers.PhoneStateReceiver;
import pl.nordavia.pomagam.lockscreen.receivers.ScreenTurnOnOffReceiver;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.settings.model.Settings;
import pl.nordavia.pomagam.utils.NotificationUtils;

public class LockScreenService extends Service implements ILockScreenService {

    public static final String TAG = LockScreenService.class.getSimpleName();
    public static final String ACTION_STOP = "STOP";

    private ScreenTurnOnOffReceiver mScreenTurnOnOffReceiver;
    private PhoneStateReceiver mPhoneStateReceiver;
    private AlarmClockReceiver mAlarmClockReceiver;

    private WindowManager mWindowManager;
    private LayoutParams mLockScreenViewParams;
    private LayoutInflater mInflater;

    /**
     * The lock view now on screen, or null when there is none; together with isLocked it lets
     * lockScreen add at most one view at a time.
     */
    private LockScreen mLockScreen;

    private ILockScreenListener mLockScreenListener;

    /**
     * True from the moment a lock view is added until onUnlocked runs; the phone and alarm
     * handlers hide the lock only while this is set.
     */
    private boolean isLocked;
    /**
     * Set by the ringing, off-hook and outgoing-call actions and cleared on idle; while it is set,
     * neither screen-off nor the end of an alarm relocks.
     */
    private boolean isPhoneCall;
    /**
     * Marks that a ringing call hid the lock, so onPhoneIdle relocks only in that case.
     */
    private boolean isPhoneUnlocked;
    /**
     * Marks that an alarm alert hid the lock. It is cleared only when a new lock view is added,
     * and while it is set, notification and power updates are not forwarded.
     */
    private boolean isAlarmUnlocked;

    /**
     * A null action leaves the intent without one, which onStartCommand treats as a plain start
     * that only registers the receivers.
     */
    public static Intent createIntent(Context context, String action) {
        Intent intent = new Intent(context, LockScreenService.class);
        if (action != null) {
            intent.setAction(action);
        }
        return intent;
    }

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * From O the service must be started as a foreground service, which is why onCreate posts the
     * notification on those versions.
     */
    public static void start(Context context, String action) {
        Intent serviceIntent = createIntent(context, action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    /**
     * Compares the class name of each running service that ActivityManager reports;
     * Integer.MAX_VALUE removes any limit on the list size.
     */
    public static boolean isRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LockScreenService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // LIFECYCLE

    @Override
    public void onCreate() {
        super.onCreate();
        // After startForegroundService the service must reach foreground state quickly, so this
        // runs first, before the window setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startWithForeground();
        }
        initWindowManager();
    }

    /**
     * The notification id 2 must stay non-zero, because startForeground rejects id 0.
     */
    @SuppressLint("NewApi")
    private void startWithForeground() {
        String notificationChannelId = getString(R.string.notification_channel_id_lockscreen);

        // create notification channel
        NotificationUtils.getNotificationsManager(this,
                getString(R.string.notification_channel_name_lockscreen),
                notificationChannelId);

        // create notification
        Notification notification = new NotificationCompat.Builder(this, notificationChannelId)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.lock_screen_notification))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build();

        // start notification
        startForeground(2, notification);
    }

    /**
     * Each event arrives as an action string, and null, empty or unknown actions fall through to
     * init. Every call ends in init, so the receivers are registered even on a plain start.
     * START_STICKY asks the system to recreate the service after it is killed, and on that restart
     * the intent may be null.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Lh.d(TAG, "onStartCommand: ");
        if (intent != null) {
            String action = intent.getAction();
            Lh.d(TAG, "Action: " + action);
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(Intent.ACTION_SCREEN_ON)) {
                    onScreenTurnedOn();
                } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                    onScreenTurnedOff();
                } else if (action.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    onPhoneRinging();
                } else if (action.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    onPhoneIdle();
                } else if (action.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    onPhoneHooked();
                } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                    onPhoneOutgoingCall();
                } else if (AlarmClockReceiver.ALARM_ACTIONS.contains(action)) {
                    onAlarmAction(action);
                } else if (action.equals(getString(R.string.action_notification_update))) {
                    onNotificationUpdate();
                } else if (action.equals(Intent.ACTION_POWER_CONNECTED) || action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                    onBatteryStatusChanged(action);
                }
            }
        }
        init();
        return START_STICKY;
    }

    /**
     * Swiping the app away from recents triggers the same restart scheduling and teardown as
     * onDestroy.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        onEnd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Lh.d(TAG, "onDestroy: ");
        onEnd();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Lh.d(TAG, "onTrimMemory: ");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Lh.d(TAG, "onLowMemory: ");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Can run from both onTaskRemoved and onDestroy; on a second pass the null checks in each
     * unregister method make the unregistering a no-op. The restart is set for 2000 ms of elapsed
     * time after this call.
     */
    private void onEnd() {
        //call to start service again.
        Intent intent = new Intent(getApplicationContext(), this.getClass());
        intent.setPackage(getPackageName());
        // FLAG_ONE_SHOT lets this pending intent fire only once. The request code 1 keeps it apart
        // from other service pending intents of the app. From M it is immutable, as Android 12
        // requires, and from O it starts the service in the foreground, as start() does.
        int flags = PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(getApplicationContext(), 1, intent, flags)
                : PendingIntent.getService(getApplicationContext(), 1, intent, flags);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME counts time since boot, including sleep, but does not wake the device,
        // so a restart due while the device sleeps fires when it next wakes.
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 2000,
                pendingIntent);

        // Unregistering also nulls the receiver fields, so the init of a later start registers
        // fresh receivers.
        unregisterReceivers();
        sendBroadcast(new Intent(getString(R.string.action_lock_screen_service_destroyed)));
    }

    // MAIN

    private void initWindowManager() {
        // Before O the overlay uses TYPE_SYSTEM_ERROR and also carries FLAG_DISMISS_KEYGUARD; from
        // O apps may only use TYPE_APPLICATION_OVERLAY, and that flag is dropped. Both variants
        // fill the screen and use a translucent pixel format.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mLockScreenViewParams = new WindowManager.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.TYPE_SYSTEM_ERROR,
                    LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_DISMISS_KEYGUARD | LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                    PixelFormat.TRANSLUCENT);
        } else {
            mLockScreenViewParams = new WindowManager.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.TYPE_APPLICATION_OVERLAY,
                    LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                    PixelFormat.TRANSLUCENT);
        }
        // These params are built once and reused by every lock view added later, each forced to
        // portrait.
        mLockScreenViewParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Called on every start command; repeated calls do no harm, because each register method acts
     * only when its field is null.
     */
    private void init() {
        registerReceivers();
    }

    private void registerReceivers() {
        registerScreenTurnOnOffReceiver();
        registerPhoneStateReceiver();
        registerAlarmClockReceiver();
    }

    /**
     * An IllegalArgumentException, which unregisterReceiver throws for a receiver that is not
     * registered, is printed instead of being thrown out of the teardown.
     */
    private void unregisterReceivers() {
        try {
            unregisterScreenTurnOnOffReceiver();
            unregisterPhoneStateReceiver();
            unregisterAlarmClockReceiver();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The receiver field doubles as the registered flag: it is set only together with
     * registerReceiver and cleared only after unregisterReceiver.
     */
    private void registerScreenTurnOnOffReceiver() {
        if (mScreenTurnOnOffReceiver == null) {
            mScreenTurnOnOffReceiver = new ScreenTurnOnOffReceiver();
            registerReceiver(mScreenTurnOnOffReceiver, ScreenTurnOnOffReceiver.createIntentFilter());
        }
    }

    private void unregisterScreenTurnOnOffReceiver() {
        if (mScreenTurnOnOffReceiver != null) {
            unregisterReceiver(mScreenTurnOnOffReceiver);
            mScreenTurnOnOffReceiver = null;
        }
    }

    private void registerPhoneStateReceiver() {
        if (mPhoneStateReceiver == null) {
            mPhoneStateReceiver = new PhoneStateReceiver();
            registerReceiver(mPhoneStateReceiver, PhoneStateReceiver.createIntentFilter());
        }
    }

    private void unregisterPhoneStateReceiver() {
        if (mPhoneStateReceiver != null) {
            unregisterReceiver(mPhoneStateReceiver);
            mPhoneStateReceiver = null;
        }
    }

    private void registerAlarmClockReceiver() {
        if (mAlarmClockReceiver == null) {
            mAlarmClockReceiver = new AlarmClockReceiver();
            registerReceiver(mAlarmClockReceiver, AlarmClockReceiver.createIntentFilter());
        }
    }

    private void unregisterAlarmClockReceiver() {
        if (mAlarmClockReceiver != null) {
            unregisterReceiver(mAlarmClockReceiver);
            mAlarmClockReceiver = null;
        }
    }

    /**
     * Without the draw-over permission no overlay can be added, so the permission screen opens and
     * nothing is locked. Otherwise a view is added only when none exists, and in both branches
     * DismissKeyguardActivity is started. Example: a second screen-off while still locked finds
     * isLocked true and only dismisses the keyguard again.
     */
    private void lockScreen() {
        if (!LockScreenHelper.isDrawOverSystemPermissionGranted(this)) {
            startActivity(DrawOverSystemPermissionActivity.createIntent(this));
        } else {
            if (!isLocked && mLockScreen == null) {
                dismissKeyguard();
                isLocked = true;
                // A fresh lock clears the alarm flag, so notification and power updates are
                // forwarded again, and an alarm end relocks only after a new alert.
                isAlarmUnlocked = false;
                addLockView();
            } else {
                dismissKeyguard();
            }
        }
    }

    private void dismissKeyguard() {
        Intent intent = DismissKeyguardActivity.createIntent(this, DismissKeyguardActivity.FLAG_START);
        startActivity(intent);
    }

    /**
     * The lock type comes from the stored settings, with swipe as the fallback when no settings
     * are stored. The chosen view is built with the shared layout params and inflater and is then
     * handed this service through bindService. The RealmManager is closed at the end, after the
     * settings have been read.
     */
    private void addLockView() {
        RealmManager realmManager = new RealmManager();
        Settings settings = realmManager.getSettings();
        // 1 = PIN, 2 = pattern, 3 = fingerprint, anything else = swipe
        switch (settings == null ? LockScreen.TYPE_SWIPE : settings.getLockscreenType()) {
            case LockScreen.TYPE_PIN:
                mLockScreen = new PinLockScreen(this, mWindowManager);
                break;
            case LockScreen.TYPE_PATTERN:
                mLockScreen = new PatternLockScreen(this, mWindowManager);
                break;
            case LockScreen.TYPE_FINGERPRINT:
                mLockScreen = new FingerprintLockScreen(this, mWindowManager);
                break;
            default:
                mLockScreen = new SwipeLockScreen(this, mWindowManager);
                break;
        }
        mLockScreen.initView(mLockScreenViewParams, mInflater);
        mLockScreen.bindService(this);
        realmManager.closeRealm();
    }

    /**
     * Unlocking goes through the listener; with no listener set nothing is hidden, and isLocked
     * stays unchanged until onUnlocked is called.
     */
    private void unlockScreen() {
        if (mLockScreenListener != null) {
            mLockScreenListener.unlockScreen();
        }
    }

    // RECEIVERS

    private void onScreenTurnedOn() {
        Lh.d("TEST", "onScreenTurnedOn LockScreen");
        if (mLockScreenListener != null) {
            mLockScreenListener.onScreenTurnedOn();
        }
    }

    /**
     * The listener hears first, and then the lock is shown unless a call is ringing, off-hook or
     * outgoing.
     */
    private void onScreenTurnedOff() {
        Lh.d("TEST", "onScreenTurnedOff LockScreen");
        if (mLockScreenListener != null) {
            mLockScreenListener.onScreenTurnedOff();
        }
        if (!isPhoneCall) {
            lockScreen();
        }
    }

    /**
     * Example: the phone rings while locked, so the lock is hidden and isPhoneUnlocked is set; on
     * idle, onPhoneIdle sees the flag and locks again. If the phone was not locked when the call
     * came, idle leaves it unlocked.
     */
    private void onPhoneRinging() {
        if (isLocked) {
            unlockScreen();
            isPhoneUnlocked = true;
        }
        isPhoneCall = true;
    }

    /**
     * Both call flags are reset on every idle, whatever came before.
     */
    private void onPhoneIdle() {
        if (isPhoneUnlocked) {
            lockScreen();
        }
        isPhoneUnlocked = false;
        isPhoneCall = false;
    }

    /**
     * Marks a call in progress without touching the lock, so a screen-off during the call does not
     * lock.
     */
    private void onPhoneHooked() {
        isPhoneCall = true;
    }

    private void onPhoneOutgoingCall() {
        isPhoneCall = true;
    }

    /**
     * Actions are compared ignoring case, and any alarm action that is not dismiss, snooze or done
     * counts as an alert.
     */
    private void onAlarmAction(String action) {
        if (action.equalsIgnoreCase(AlarmClockReceiver.ALARM_DISMISS_ACTION)) {
            onAlarmDismiss();
        } else if (action.equalsIgnoreCase(AlarmClockReceiver.ALARM_SNOOZE_ACTION)) {
            onAlarmSnooze();
        } else if (action.equalsIgnoreCase(AlarmClockReceiver.ALARM_DONE_ACTION)) {
            onAlarmDone();
        } else {
            onAlarmAlert();
        }
    }

    /**
     * Hides the lock only while it is up, and remembers this so a later dismiss, snooze or done
     * can restore it.
     */
    private void onAlarmAlert() {
        Lh.d(TAG, "onAlarmAlert, isLocked: " + isLocked);
        if (isLocked) {
            Lh.d(TAG, "onAlarmAlert, unlocking..");
            unlockScreen();
            isAlarmUnlocked = true;
        }
    }

    /**
     * Relocks only if an alert hid the lock and no call is active.
     */
    private void onAlarmDismiss() {
        if (isAlarmUnlocked && !isPhoneCall) {
            lockScreen();
        }
    }

    /**
     * Same rule as for dismiss.
     */
    private void onAlarmSnooze() {
        if (isAlarmUnlocked && !isPhoneCall) {
            lockScreen();
        }
    }

    private void onAlarmDone() {
        if (isAlarmUnlocked && !isPhoneCall) {
            lockScreen();
        }
    }

    /**
     * Updates reach the lock view only while it is shown and not hidden by an alarm; any other
     * update is dropped, not queued.
     */
    private void onNotificationUpdate() {
        if (isLocked && !isAlarmUnlocked) {
            if (mLockScreenListener != null) {
                mLockScreenListener.onNotificationUpdate();
            }
        }
    }

    /**
     * Same rule as for notification updates; the action string is passed on so the view can tell
     * connect from disconnect.
     */
    private void onBatteryStatusChanged(String action) {
        if (isLocked && !isAlarmUnlocked) {
            if (mLockScreenListener != null) {
                mLockScreenListener.onBatteryStatusChanged(action);
            }
        }
    }

    // INTERFACE

    @Override
    public void setLockScreenListener(ILockScreenListener listener) {
        // Holds a single listener, and a later call replaces the earlier one.
        mLockScreenListener = listener;
    }

    @Override
    public void onUnlocked() {
        // Resetting these lets the next lockScreen build a new view. Dropping the listener stops
        // screen and update calls until a new one is set.
        isLocked = false;
        mLockScreen = null;
        mLockScreenListener = null;
    }
}
