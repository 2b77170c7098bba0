/*
 * Declares only a callback for fingerprint success and failure.
 */
package pl.nordavia.pomagam.lockscreen.helpers;

public class FingerprintHelper {

    public interface Listener {
        void onSuccess();
        void onFailed();
    }
}
