/*
 * Unlocks the lock screen with a drawn pattern. The pattern is turned into a string and checked
 * with LockScreenHelper.isPINCorrect, the same check PinLockScreen uses for typed digits. The
 * pattern pad stays detached until the first failed unlock or advert request; then the swipe
 * listener is dropped, the hint hidden and the pad faded in once the notification hide begins. A
 * finished pattern unlocks, goes to the advert, or vibrates, depending on whether it matches and
 * which action opened the pad.
 */
package pl.nordavia.pomagam.lockscreen;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.crashlytics.android.Crashlytics;

import java.util.List;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.utils.SystemUtils;
import pl.nordavia.pomagam.lockscreen.helpers.LockScreenHelper;
import pl.nordavia.pomagam.lockscreen.views.SwipeUnlockView;

public class PatternLockScreen extends SwipeLockScreen implements PatternLockViewListener {

    public static final int MIN_PATTERN_LENGTH = 4;

    private View mUnlockView;
    private PatternLockView mPatternView;
    private boolean mIsAdvertUnlock;
    private boolean mIsUnlockViewShown;


    public PatternLockScreen(Context context, WindowManager windowManager) {
        super(context, windowManager);
    }

    @Override
    @NonNull
    protected void initUnlockView()
    {
        super.initUnlockView();

        //Do not remove this code!
        mUnlockView = new SwipeUnlockView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // The pad is inflated without a parent; showUnlockView attaches it and updateView detaches
        // it.
        mUnlockView = LayoutInflater.from(mContext).inflate(R.layout.unlock_pattern_view, null);
        mUnlockView.setLayoutParams(params);

        mPatternView = mUnlockView.findViewById(R.id.pattern);
        mPatternView.addPatternLockListener(this);
    }

    @Override
    protected void updateView()
    {
        super.updateView();

        // Returns to the swipe state: the pad is detached and the hint shown again, so the next
        // failed unlock brings the pad up afresh.
        if (mIsUnlockViewShown)
        {
            mLockView.removeView(mUnlockView);
            mIsUnlockViewShown = false;
            mBinding.hint.setVisibility(View.VISIBLE);
        }
    }

    private void showUnlockView()
    {
        // Cleared so the pad defaults to a plain unlock; onGoToAdvert sets it again after this
        // call.
        mIsAdvertUnlock = false;
        mIsUnlockViewShown = true;

        mBinding.hint.setVisibility(View.INVISIBLE);

        unbindOnSwipeListener();

        Animation unlockViewAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        unlockViewAnimation.setInterpolator(new AccelerateInterpolator(2f));
        // The 250 ms delay and accelerating curve make the pad fade in after the notification hide
        // has started.
        unlockViewAnimation.setStartOffset(250);

        hideNotifications(new NotificationVisibilityListener() {
            @Override
            public void onHideStarted() {
                try {
                    // addView throws IllegalStateException if the pad already has a parent; the
                    // catch logs that case instead of crashing.
                    mLockView.addView(mUnlockView);
                    mUnlockView.startAnimation(unlockViewAnimation);

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Crashlytics.log("showUnlockView is already shown");
                }
            }

            @Override
            public void onHideFinished() {

            }
        });
    }

    @Override
    protected void onGoToAdvert() {
        showUnlockView();
        // Must come after showUnlockView, which resets the flag to false.
        mIsAdvertUnlock = true;
    }

    @Override
    protected boolean canUnlock() {
        // Checks whatever pattern is on the pad right now, as a string, against the saved PIN.
        return LockScreenHelper.isPINCorrect(mContext, PatternLockUtils.patternToString(mPatternView, mPatternView.getPattern()));
    }

    @Override
    protected void onCannotUnlock() {
        // The first failed unlock only reveals the pad; later ones do nothing here, since a wrong
        // pattern already vibrates in onComplete.
        if (!mIsUnlockViewShown) {
            showUnlockView();
        }
    }

    @Override
    public void onStarted()
    {
        Log.d(getClass().getName(), "Pattern drawing started");
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern)
    {
        // The dots drawn are the secret, so they are not logged.
        Log.d(getClass().getName(), "Pattern progress");
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern)
    {
        Log.d(getClass().getName(), "Pattern complete");

        if (LockScreenHelper.isPINCorrect(mContext, PatternLockUtils.patternToString(mPatternView, pattern)))
        {
            if (mIsAdvertUnlock) {
                goToAdvert();
            } else {
                unlockScreen();
            }
        }
        else {
            SystemUtils.vibrate(mContext);
        }

        // The pad is cleared after every attempt, matched or not, so the next pattern starts
        // empty.
        mPatternView.clearPattern();
    }

    @Override
    public void onCleared()
    {
        Log.d(getClass().getName(), "Pattern has been cleared");
    }
}
