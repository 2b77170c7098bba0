package pl.nordavia.pomagam.lockscreen.interfaces;

/**
 * Callbacks a lock screen listener receives. Battery changes arrive as the power intent's action.
 */
public interface ILockScreenListener {
    void onScreenTurnedOn();
    void onScreenTurnedOff();
    void onBatteryStatusChanged(String action);
    void onNotificationUpdate();
    void unlockScreen();
}
