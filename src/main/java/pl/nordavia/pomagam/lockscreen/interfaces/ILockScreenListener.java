package pl.nordavia.pomagam.lockscreen.interfaces;

/**
 * Callbacks a lock screen listener receives. Battery state arrives as a ready-made message string.
 */
public interface ILockScreenListener {
    void onScreenTurnedOn();
    void onScreenTurnedOff();
    void onBatteryStatusChanged(String batteryMessage);
    void onNotificationUpdate();
    void unlockScreen();
}
