/*
 * Implements a swipe-to-unlock lock screen. A press below the notification list starts a swipe,
 * which draws a lock icon and a growing circle centred on the press. On release the screen
 * unlocks, opens the advert when the finger ends on the web icon, or restores the notifications.
 * The touch listener set in bindOnSwipeListener receives this object, and the onDown, onMove, onUp
 * and onCancel callbacks share the mIsUnlocking flag and the start point, so onMove and onUp act
 * only after an onDown that began a swipe. With a non-default wallpaper the notifications fade out
 * during a swipe and the web icon fades in, driven by the recycler's animation listener.
 */
package pl.nordavia.pomagam.lockscreen;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.utils.ScreenUtils;
import pl.nordavia.pomagam.lockscreen.interfaces.ITouchListener;
import pl.nordavia.pomagam.lockscreen.views.OnSwipeTouchListener;
import pl.nordavia.pomagam.lockscreen.views.SwipeUnlockView;

public class SwipeLockScreen extends LockScreen implements ITouchListener {

    /**
     * Swipe distance, in touch-coordinate units, from which onMove shows the open lock and beyond
     * which onUp unlocks.
     */
    public static final float UNLOCK_MIN_XY = 280.0F;
    /**
     * Divisor that turns the swipe distance into the circle's scale: 360 of travel gives 1.0, 180
     * gives 0.5, and longer swipes give values above 1.
     */
    public static final float UNLOCK_MAX_XY = 360.0F;

    /**
     * True from an onDown that began a swipe until onUp or onCancel; it keeps stray moves out and
     * stops a second press from adding the views again.
     */
    private boolean mIsUnlocking;
    /**
     * Tracks whether the finger is over the web icon, so the icon image is swapped only on
     * entering or leaving it, not on every move.
     */
    private boolean mIsOnWeb;

    /**
     * Press point recorded in onDown; onMove and onUp measure the swipe distance from it.
     */
    private float mStartX;
    private float mStartY;

    /**
     * Web icon bounds, recomputed on every isOnWebIcon call.
     */
    private float mWebIconX1;
    private float mWebIconX2;
    private float mWebIconY1;
    private float mWebIconY2;

    /**
     * Pixel sizes worked out once in initUnlockView and reused for the layout params of each
     * swipe.
     */
    private int mUnlockImageViewSize;
    private int mUnlockViewSize;
    private ImageView mUnlockImageView;
    private SwipeUnlockView mUnlockView;

    public SwipeLockScreen(Context context, WindowManager windowManager) {
        super(context, windowManager);
    }

    protected void bindOnSwipeListener() {
        // Sets this object as the ITouchListener; updateView calls this again after the superclass
        // refresh.
        mLockView.setOnTouchListener(new OnSwipeTouchListener(mContext, this));
    }

    protected void unbindOnSwipeListener() {
        mLockView.setOnTouchListener(null);
    }

    @NonNull
    @Override
    protected void initUnlockView() {
        // The two views are created once, added to mLockView on each swipe and removed when it
        // ends.
        mUnlockImageView = new ImageView(mContext);
        mUnlockView = new SwipeUnlockView(mContext);

        // Sizes for the lock icon and the circle, from ScreenUtils.convertDpToPx of 24 and 200,
        // rounded to whole pixels.
        mUnlockImageViewSize = Math.round(ScreenUtils.convertDpToPx(24, mContext));
        mUnlockViewSize = Math.round(ScreenUtils.convertDpToPx(200, mContext));
    }

    @Override
    protected void updateView() {
        super.updateView();
        bindOnSwipeListener();
    }

    @Override
    public void onMove(float x, float y) {
        // Moves that are not part of a swipe started below the notifications are ignored.
        if (!mIsUnlocking) return;

        if (!mIsDefaultWallpaper) {
            // Change web icon while moving over it (non-default wallpaper)
            if (!mIsOnWeb && isOnWebIcon(x, y)) {
                mIsOnWeb = true;
                mBinding.iconWww.setImageResource(R.drawable.ic_www_full_72dp);
            } else if (mIsOnWeb & !isOnWebIcon(x, y)) {
                mIsOnWeb = false;
                mBinding.iconWww.setImageResource(R.drawable.ic_www_empty_72dp);
            }
        }

        // Straight-line distance from the press. For example, a press at (540, 1500) dragged to
        // (540, 1200) gives 300, which is past 280, so the open lock shows, and the circle gets
        // 300 / 360 ≈ 0.83.
        float xDiff = x - mStartX;
        float yDiff = y - mStartY;
        double distance = Math.sqrt(xDiff * xDiff + yDiff * yDiff);

        // Switch lock icon to unlocked once the swipe is long enough
        if (distance < UNLOCK_MIN_XY) {
            mUnlockImageView.setImageResource(R.drawable.ic_lock_outline_white_36dp);
        } else {
            mUnlockImageView.setImageResource(R.drawable.ic_lock_open_white_36dp);
        }

        mUnlockView.setXY(distance / UNLOCK_MAX_XY);
        mUnlockView.invalidate();
    }

    @Override
    public void onDown(float x, float y) {
        if (mIsUnlocking) return;

        // A swipe starts only when the press lies below the bottom edge of the notifications
        // recycler; presses over the list are not handled here.
        if (y > mNotificationsRecycler.getY() + mNotificationsRecycler.getHeight()) {
            mIsUnlocking = true;

            // Prepare small lock icon for unlocking
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mUnlockImageViewSize, mUnlockImageViewSize);
            // The margins put the icon's centre on the press point: each margin is the coordinate
            // minus half the view size, and the same rule centres the circle below.
            params.leftMargin = Math.round(x - (mUnlockImageViewSize / 2f));
            params.topMargin = Math.round(y - (mUnlockImageViewSize / 2f));

            mUnlockImageView.setImageResource(R.drawable.ic_lock_outline_white_36dp);
            mUnlockImageView.setLayoutParams(params);
            // The early return above keeps these views from being added twice, since they stay
            // attached until onUp or onCancel.
            mLockView.addView(mUnlockImageView);

            // Prepare circle view for unlocking
            params = new FrameLayout.LayoutParams(mUnlockViewSize, mUnlockViewSize);
            params.leftMargin = Math.round(x - (mUnlockViewSize / 2f));
            params.topMargin = Math.round(y - (mUnlockViewSize / 2f));

            mUnlockView.setLayoutParams(params);
            mLockView.addView(mUnlockView);

            mStartX = x;
            mStartY = y;

            // Clear and reset for unlocking
            mUnlockView.setXY(0);
            if (!mIsDefaultWallpaper) {
                // Hide notifications and show web icon (non-default wallpaper)
                hideNotifications(new NotificationVisibilityListener() {
                    @Override
                    public void onHideStarted() {
                    }

                    @Override
                    public void onHideFinished() {
                        // The web icon appears only after the list has faded out, so the two do
                        // not overlap.
                        mBinding.iconWww.setVisibility(View.VISIBLE);
                        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
                        anim.setInterpolator(new DecelerateInterpolator(2f));
                        mBinding.iconWww.startAnimation(anim);                    }
                });
            }
        }
    }

    @Override
    public void onUp(float x, float y) {
        if (mIsUnlocking) {
            // Remove views for unlocking
            mLockView.removeView(mUnlockImageView);
            mLockView.removeView(mUnlockView);

            // Same distance measure as onMove, taken at the release point.
            float xDiff = x - mStartX;
            float yDiff = y - mStartY;
            double distance = Math.sqrt(xDiff * xDiff + yDiff * yDiff);

            // Unlock or show notifications when unlocking is completed
            if (distance > UNLOCK_MIN_XY) {
                // A long enough swipe unlocks, unless a non-default wallpaper is set and the
                // release falls inside the web icon's bounds, which opens the advert instead; a
                // shorter swipe brings the notifications back.
                if (mIsDefaultWallpaper || !isOnWebIcon(x, y)) {
                    unlockScreen();
                } else {
                    onGoToAdvert();
                }
            } else {
                showNotifications();
            }
            // Hidden whatever the outcome, because onDown shows it again on the next swipe.
            mBinding.iconWww.setVisibility(View.GONE);
        }

        // Cleared even when no swipe had started, so the next press is judged afresh.
        mIsUnlocking = false;
    }

    @Override
    public void onCancel(float x, float y) {
        // Remove views for unlocking
        mLockView.removeView(mUnlockImageView);
        mLockView.removeView(mUnlockView);
        // A swipe that was under way restores the notifications and hides the web icon, as onUp does.
        if (mIsUnlocking) {
            showNotifications();
            mBinding.iconWww.setVisibility(View.GONE);
        }
        mIsUnlocking = false;
    }

    private boolean isOnWebIcon(float x, float y) {
        // Read on each test: the icon is shown and laid out only after the press. The container
        // offset is added so the bounds are in the same coordinates as the touch points.
        mWebIconX1 = mBinding.iconWww.getX() + mBinding.notificationsContainer.getX();
        mWebIconX2 = mWebIconX1 + mBinding.iconWww.getWidth();
        mWebIconY1 = mBinding.iconWww.getY() + mBinding.notificationsContainer.getY();
        mWebIconY2 = mWebIconY1 + mBinding.iconWww.getHeight();
        // Strict comparisons, so a touch exactly on an edge counts as outside the icon.
        return x > mWebIconX1 && x < mWebIconX2 && y > mWebIconY1 && y < mWebIconY2;
    }

    @NonNull
    @Override
    protected String getUnlockHint() {
        return mContext.getString(R.string.lock_screen_hint);
    }

    protected void onGoToAdvert() {
        // Called when a long swipe ends on the web icon.
        goToAdvert();
    }


    @Override
    protected boolean canUnlock() {
        // Unlocking is always allowed here, so onCannotUnlock has nothing to do.
        return true;
    }

    @Override
    protected void onCannotUnlock() {
    }

    /**
     * The recycler's fade drives the sequence. Its start fades the hint rows and its
     * end hides every row before calling onHideFinished.
     */
    protected void hideNotifications(@NonNull final NotificationVisibilityListener listener) {
        // Both fades load the same fade_out resource; the hint rows use a decelerating curve and
        // the list an accelerating one.
        Animation hintsAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        hintsAnimation.setInterpolator(new DecelerateInterpolator(2f));
        Animation recyclerAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        recyclerAnimation.setInterpolator(new AccelerateInterpolator(2f));

        recyclerAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Hint rows are animated only when the binding flags say they are showing, but
                // onAnimationEnd hides every row regardless.
                if (!mBinding.getIsPhonePermissionGranted()) {
                    mBinding.phonePermissionText.startAnimation(hintsAnimation);
                    mBinding.phonePermissionButton.startAnimation(hintsAnimation);
                }

                if (mBinding.getIsNotificationSupported() && !mBinding.getIsNotificationEnabled()) {
                    mBinding.settingsText.startAnimation(hintsAnimation);
                    mBinding.settingsButton.startAnimation(hintsAnimation);
                }

                listener.onHideStarted();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.settingsText.setVisibility(View.GONE);
                mBinding.settingsButton.setVisibility(View.GONE);
                mBinding.phonePermissionText.setVisibility(View.GONE);
                mBinding.phonePermissionButton.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.GONE);

                listener.onHideFinished();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mBinding.recycler.startAnimation(recyclerAnimation);
    }

    /**
     * Reverses hideNotifications. The recycler is made visible as its fade-in starts, and each
     * pair of hint rows is shown and faded in only when its binding flags call for it, so a
     * granted permission or enabled notifications keep that row hidden.
     */
    protected void showNotifications() {
        Animation hintsAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        hintsAnimation.setInterpolator(new DecelerateInterpolator(2f));
        Animation recyclerAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        recyclerAnimation.setInterpolator(new AccelerateInterpolator(2f));

        recyclerAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBinding.recycler.setVisibility(View.VISIBLE);

                if (!mBinding.getIsPhonePermissionGranted()) {
                    mBinding.phonePermissionText.setVisibility(View.VISIBLE);
                    mBinding.phonePermissionButton.setVisibility(View.VISIBLE);

                    mBinding.phonePermissionText.startAnimation(hintsAnimation);
                    mBinding.phonePermissionButton.startAnimation(hintsAnimation);
                }

                if (mBinding.getIsNotificationSupported() && !mBinding.getIsNotificationEnabled()) {
                    mBinding.settingsText.setVisibility(View.VISIBLE);
                    mBinding.settingsButton.setVisibility(View.VISIBLE);

                    mBinding.settingsText.startAnimation(hintsAnimation);
                    mBinding.settingsButton.startAnimation(hintsAnimation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mBinding.recycler.startAnimation(recyclerAnimation);
    }

    /**
     * Callbacks from hideNotifications, made at the start and the end of the recycler's fade-out.
     */
    protected interface NotificationVisibilityListener {
        void onHideStarted();

        void onHideFinished();
    }
}
