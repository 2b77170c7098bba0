/*
 * Passes LockScreenService events to the LockScreen it was created for. On power connect the
 * battery is refreshed after a one-second delay, while disconnects refresh it at once.
 * Notification updates apply only while the screen is on and notifications are shown. A
 * service-requested unlock skips canUnlock and the unlock count. Screen on and off set mIsScreenOn
 * and resume or pause the lock screen.
 */
package pl.nordavia.pomagam.lockscreen;

import android.content.Intent;
import android.os.Handler;

import pl.nordavia.pomagam.abstracts.utils.Lh;
import pl.nordavia.pomagam.lockscreen.interfaces.ILockScreenListener;
import pl.nordavia.pomagam.lockscreen.managers.NotificationsManager;
import pl.nordavia.pomagam.lockscreen.services.NotificationService;

class LockScreenListener implements ILockScreenListener {
    final LockScreen lockScreen;

    LockScreenListener(LockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onBatteryStatusChanged(String action) {
        if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
            new Handler().postDelayed(() -> lockScreen.updateBattery(), 1000);
        } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
            lockScreen.updateBattery();
        }
    }

    @Override
    public void onNotificationUpdate() {
        if (lockScreen.mIsScreenOn &&
            NotificationService.isNotificationSupported() &&
            lockScreen.mNotificationSetting != NotificationsManager.NOTIFICATION_DO_NOT_SHOW) {
            lockScreen.updateNotifications();
        }
    }

    @Override
    public void unlockScreen() {
        lockScreen.onPaused();
        lockScreen.onUnlock();
    }

    @Override
    public void onScreenTurnedOn() {
        lockScreen.mIsScreenOn = true;
        lockScreen.onResumed();
        Lh.d("POMAGAM", "onScreenTurnedOn");
    }

    @Override
    public void onScreenTurnedOff() {
        Lh.d("POMAGAM", "onScreenTurnedOff");
        lockScreen.mIsScreenOn = false;
        lockScreen.onPaused();
    }
}
