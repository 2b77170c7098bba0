/*
 * Declares how a lock screen listener is registered and how unlocking is reported.
 */
package pl.nordavia.pomagam.lockscreen.interfaces;

public interface ILockScreenService {
    void setLockScreenListener(ILockScreenListener iLockScreenListener);
    void onUnlocked();
}
