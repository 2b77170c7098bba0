/*
 * Adds fingerprint unlock on top of the PIN lock screen. While the screen is resumed, a
 * fingerprint reading runs. A match marks the screen verified and unlocks it, and a failed reading
 * clears that mark, so unlocking falls back to the PIN check.
 */
package pl.nordavia.pomagam.lockscreen;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import com.github.ajalt.reprint.rxjava2.RxReprint;

import io.reactivex.disposables.CompositeDisposable;

import pl.nordavia.pomagam.lockscreen.helpers.FingerprintHelper;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintLockScreen extends PinLockScreen implements FingerprintHelper.Listener {

    /**
     * True after a successful reading until a failed one; canUnlock reads it.
     */
    private boolean mIsFingerprintVerified;
    // Each resume starts a reading; a pause ends it, so one finger unlocks (and counts) once.
    private final CompositeDisposable mAuthentications = new CompositeDisposable();


    public FingerprintLockScreen(Context context, WindowManager windowManager) {
        super(context, windowManager);
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        authenticate();
    }

    private void authenticate()
    {
        mAuthentications.add(RxReprint.authenticate().subscribe(result -> {

            switch (result.status) {
                case SUCCESS:
                    onSuccess();
                    return;
                // Nonfatal and fatal failures are handled alike: either one clears the verified
                // mark.
                case NONFATAL_FAILURE:
                    onFailed();
                    return;
                case FATAL_FAILURE:
                    onFailed();
                    return;
            }
        }));
    }

    @Override
    protected void onPaused() {
        super.onPaused();
        mAuthentications.clear();
    }

    @Override
    protected boolean canUnlock() {
        // A verified fingerprint lets canUnlock succeed without looking at the PIN entered.
        if (mIsFingerprintVerified) {
            return true;
        }
        return super.canUnlock();
    }

    @Override
    public void onSuccess() {
        mIsFingerprintVerified = true;
        unlockScreen();
    }

    @Override
    public void onFailed() {
        mIsFingerprintVerified = false;
    }
}
