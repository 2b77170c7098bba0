/*
 * Unlocks the lock screen with a numeric PIN typed on an on-screen keypad. initUnlockView builds
 * the keypad view once and keeps it detached. It is attached with a fade-in the first time
 * unlocking fails or the advert is requested, and updateView detaches it and restores the hint.
 * Digit presses append to the input field, and a text watcher checks the field after every change,
 * so a matching PIN unlocks or opens the advert at once with no confirm key. Each later failed
 * unlock shows the incorrect-PIN message and empties the field.
 */
package pl.nordavia.pomagam.lockscreen;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.crashlytics.android.Crashlytics;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.managers.FontsManager;
import pl.nordavia.pomagam.abstracts.utils.ScreenUtils;
import pl.nordavia.pomagam.lockscreen.helpers.LockScreenHelper;
import pl.nordavia.pomagam.lockscreen.views.SwipeUnlockView;

public class PinLockScreen extends SwipeLockScreen implements View.OnClickListener {

    public static final int MIN_PIN_LENGTH = 4;

    private EditText    mPinInput;
    private View        mUnlockView;
    private TextView    mButton1;
    private View        mButton2;
    private View        mButton3;
    private View        mButton4;
    private View        mButton5;
    private View        mButton6;
    private View        mButton7;
    private View        mButton8;
    private View        mButton9;
    private View        mButton0;
    private View        mButtonBack;
    private View        mIncorrectPin;
    /**
     * True when the keypad was opened by the advert action, so a correct PIN goes to the advert
     * instead of unlocking.
     */
    private boolean     mIsAdvertUnlock;
    /**
     * Tracks whether the keypad is attached to mLockView, so updateView only removes it when
     * present and onCannotUnlock knows which step it is on.
     */
    private boolean     mIsUnlockViewShown;


    public PinLockScreen(Context context, WindowManager windowManager) {
        super(context, windowManager);
    }

    @Override
    @NonNull
    protected void initUnlockView()
    {
        super.initUnlockView();

        //Do not remove this code!
        mUnlockView             = new SwipeUnlockView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity          = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        mUnlockView             = LayoutInflater.from(mContext).inflate(R.layout.unlock_pin_view, null);
        mUnlockView.setLayoutParams(params);

        mPinInput       = mUnlockView.findViewById(R.id.pin_input);
        mButton1        = mUnlockView.findViewById(R.id.button_1);
        mButton2        = mUnlockView.findViewById(R.id.button_2);
        mButton3        = mUnlockView.findViewById(R.id.button_3);
        mButton4        = mUnlockView.findViewById(R.id.button_4);
        mButton5        = mUnlockView.findViewById(R.id.button_5);
        mButton6        = mUnlockView.findViewById(R.id.button_6);
        mButton7        = mUnlockView.findViewById(R.id.button_7);
        mButton8        = mUnlockView.findViewById(R.id.button_8);
        mButton9        = mUnlockView.findViewById(R.id.button_9);
        mButton0        = mUnlockView.findViewById(R.id.button_0);
        mButtonBack     = mUnlockView.findViewById(R.id.button_back);
        mIncorrectPin   = mUnlockView.findViewById(R.id.pin_incorrect);

        ScreenUtils.setSelectableItemBackground(mContext, mButton1);
        ScreenUtils.setSelectableItemBackground(mContext, mButton2);
        ScreenUtils.setSelectableItemBackground(mContext, mButton3);
        ScreenUtils.setSelectableItemBackground(mContext, mButton4);
        ScreenUtils.setSelectableItemBackground(mContext, mButton5);
        ScreenUtils.setSelectableItemBackground(mContext, mButton6);
        ScreenUtils.setSelectableItemBackground(mContext, mButton7);
        ScreenUtils.setSelectableItemBackground(mContext, mButton8);
        ScreenUtils.setSelectableItemBackground(mContext, mButton9);
        ScreenUtils.setSelectableItemBackground(mContext, mButton0);
        ScreenUtils.setSelectableItemBackground(mContext, mButtonBack);

        // All keys share this class as listener; onClick tells them apart by view ID.
        mButton1.setOnClickListener(this);
        mButton2.setOnClickListener(this);
        mButton3.setOnClickListener(this);
        mButton4.setOnClickListener(this);
        mButton5.setOnClickListener(this);
        mButton6.setOnClickListener(this);
        mButton7.setOnClickListener(this);
        mButton8.setOnClickListener(this);
        mButton9.setOnClickListener(this);
        mButton0.setOnClickListener(this);
        mButtonBack.setOnClickListener(this);

        mPinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Runs on every change, including digits, back and the reset to empty, so a match
                // is found as soon as the last digit lands; with a saved PIN of 1234, the fourth
                // press unlocks.
                if (LockScreenHelper.isPINCorrect(mContext, charSequence.toString())) {

					if (mIsAdvertUnlock) {
						goToAdvert();
					} else {
						unlockScreen();
					}
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void updateView()
    {
        super.updateView();

        if (mIsUnlockViewShown)
        {
            // Detaching returns the screen to its swipe state; the typed digits are not cleared
            // here.
            mLockView.removeView(mUnlockView);
            mIsUnlockViewShown = false;
            mBinding.hint.setVisibility(View.VISIBLE);
        }
    }

    private void showUnlockView()
    {
        // Reset so a plain unlock is the default; onGoToAdvert sets the flag again after this call
        // returns.
        mIsAdvertUnlock = false;
        mIsUnlockViewShown = true;

        mBinding.hint.setVisibility(View.INVISIBLE);

        // Removes the swipe listener, so swiping stops acting on the lock screen once the keypad
        // is up.
        unbindOnSwipeListener();

        Animation unlockViewAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        unlockViewAnimation.setInterpolator(new AccelerateInterpolator(2f));
        // The 250 ms delay and accelerating curve make the keypad fade in after the notification
        // hide has started.
        unlockViewAnimation.setStartOffset(250);

        hideNotifications(new NotificationVisibilityListener() {
            @Override
            public void onHideStarted() {
				try {
					// addView throws IllegalStateException when the keypad already has a parent;
					// that case is logged instead of ending the lock screen.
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

        // Hides any incorrect-PIN message left over from an earlier showing.
        enablePinUnlock();
    }

    @Override
    protected void initFonts()
    {
        super.initFonts();

        // The incorrect-PIN label gets its own typeface on top of the base fonts.
        FontsManager.getInstance().setTypeface(mContext, mIncorrectPin, 1);
    }

    @Override
    public void onClick(View view) {

        // A digit key appends one character and hides the incorrect-PIN message; the append fires
        // the text watcher, which may unlock at once.
        switch (view.getId()) {

            case R.id.button_0:
                mPinInput.append("0");
                enablePinUnlock();
                break;

            case R.id.button_1:
                mPinInput.append("1");
                enablePinUnlock();
                break;

            case R.id.button_2:
                mPinInput.append("2");
                enablePinUnlock();
                break;

            case R.id.button_3:
                mPinInput.append("3");
                enablePinUnlock();
                break;

            case R.id.button_4:
                mPinInput.append("4");
                enablePinUnlock();
                break;

            case R.id.button_5:
                mPinInput.append("5");
                enablePinUnlock();
                break;

            case R.id.button_6:
                mPinInput.append("6");
                enablePinUnlock();
                break;

            case R.id.button_7:
                mPinInput.append("7");
                enablePinUnlock();
                break;

            case R.id.button_8:
                mPinInput.append("8");
                enablePinUnlock();
                break;

            case R.id.button_9:
                mPinInput.append("9");
                enablePinUnlock();
                break;

            case R.id.button_back:
                // Back removes the last character, so "123" becomes "12"; on an empty field it
                // does nothing and leaves the message as it is.
                if (mPinInput.getText().length() > 0) {
                    mPinInput.setText(mPinInput.getText().subSequence(0, mPinInput.length()-1));
                    enablePinUnlock();
                }
                break;

            default: {
                break;
            }
        }
    }

    private void enablePinUnlock()
    {
        // INVISIBLE rather than GONE keeps the message's space in the layout, so the keypad does
        // not shift when the message comes back.
        mIncorrectPin.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onGoToAdvert() {
        showUnlockView();
        // Set after showUnlockView, which clears the flag, so the next correct PIN goes to the
        // advert.
        mIsAdvertUnlock = true;
    }

    @Override
    protected boolean canUnlock() {
        // Checks the digits typed so far against the saved PIN.
        return LockScreenHelper.isPINCorrect(mContext, mPinInput.getText().toString());
    }

    @Override
    protected void onCannotUnlock() {
        // The first failure only reveals the keypad; once it is shown, a failure flags the PIN as
        // incorrect and empties the field for a new try.
        if (!mIsUnlockViewShown) {
            showUnlockView();
        } else {
            mIncorrectPin.setVisibility(View.VISIBLE);
            mPinInput.setText("");
        }
    }
}
