/*
 * Forwards raw touches on a view to an ITouchListener as down, move, up and cancel callbacks, each
 * with the event's x and y relative to the view. Other actions, such as a second finger going
 * down, are dropped. Every event is reported as handled, so the view keeps getting the rest of the
 * gesture.
 */
package pl.nordavia.pomagam.lockscreen.views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

import pl.nordavia.pomagam.lockscreen.interfaces.ITouchListener;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector mGestureDetector;
    private final ITouchListener mTouchListener;

    public OnSwipeTouchListener(Context context, ITouchListener touchListener) {
        mGestureDetector = new GestureDetector(context, new GestureListener());
        mTouchListener = touchListener;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Masking removes the pointer index bits, so a multi-touch event such as
        // ACTION_POINTER_DOWN never matches ACTION_DOWN here.
        final int action = MotionEventCompat.getActionMasked(event);

        if (action == MotionEvent.ACTION_UP) {
            mTouchListener.onUp(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_DOWN) {
            mTouchListener.onDown(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_MOVE) {
            mTouchListener.onMove(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mTouchListener.onCancel(event.getX(), event.getY());
        }
        // Returning true on ACTION_DOWN is what makes Android deliver the later move and up events
        // of the same gesture to this listener.
        return true;
    }


    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;

            // Any exception while reading the two events is printed and the method then reports
            // false.
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                result = true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

        /**
         * GestureDetector stops tracking a gesture when onDown returns false, so true is needed
         * for onFling to be reached.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }
}
