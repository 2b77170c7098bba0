// Stand-in for PatternLockView: a 3x3 pattern lock drawn on a Canvas. A touch gesture across the dots
// builds the pattern; the listeners hear onStarted, onProgress per dot, onComplete on lift, onCleared.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    public static final int SIZE = 3;

    private final List<Dot> mPattern = new ArrayList<>();
    private final List<PatternLockViewListener> mListeners = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawing;
    private float mTouchX;
    private float mTouchY;

    /**
     * The library reads layout attributes such as the dot count and colours; they are ignored
     * here, so the grid is always 3x3 and white.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        mListeners.add(listener);
    }

    public List<Dot> getPattern() {
        return new ArrayList<>(mPattern);
    }

    public void clearPattern() {
        mPattern.clear();
        invalidate();
        for (PatternLockViewListener listener : mListeners) {
            listener.onCleared();
        }
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(Dot dot) {
        return getPaddingLeft() + (dot.mColumn + 0.5f) * cellWidth();
    }

    private float centerY(Dot dot) {
        return getPaddingTop() + (dot.mRow + 0.5f) * cellHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(cellWidth(), cellHeight()) / 10;
        mPaint.setStrokeWidth(radius);
        for (int i = 1; i < mPattern.size(); i++) {
            Dot a = mPattern.get(i - 1);
            Dot b = mPattern.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), mPaint);
        }
        if (mDrawing && !mPattern.isEmpty()) {
            Dot last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mTouchX, mTouchY, mPaint);
        }
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                Dot dot = new Dot(row, column);
                canvas.drawCircle(centerX(dot), centerY(dot), mPattern.contains(dot) ? radius * 2 : radius, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPattern.clear();
                mDrawing = true;
                addHit();
                break;
            case MotionEvent.ACTION_MOVE:
                addHit();
                break;
            case MotionEvent.ACTION_UP:
                mDrawing = false;
                if (!mPattern.isEmpty()) {
                    for (PatternLockViewListener listener : mListeners) {
                        listener.onComplete(getPattern());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDrawing = false;
                clearPattern();
                break;
        }
        invalidate();
        return true;
    }

    /** Adds the dot under the touch (within a third of a cell from its centre) unless it is in already. */
    private void addHit() {
        int column = (int) ((mTouchX - getPaddingLeft()) / cellWidth());
        int row = (int) ((mTouchY - getPaddingTop()) / cellHeight());
        if (column < 0 || column >= SIZE || row < 0 || row >= SIZE) {
            return;
        }
        // Only the dot under this point is added here; the library also adds a dot passed over
        // between two hits, such as the centre dot on a swipe from one corner to the opposite one.
        Dot dot = new Dot(row, column);
        if (Math.hypot(mTouchX - centerX(dot), mTouchY - centerY(dot)) > Math.min(cellWidth(), cellHeight()) / 3
                || mPattern.contains(dot)) {
            return;
        }
        mPattern.add(dot);
        for (PatternLockViewListener listener : mListeners) {
            if (mPattern.size() == 1) {
                listener.onStarted();
            }
            listener.onProgress(getPattern());
        }
    }

    public static class Dot {
        private final int mRow;
        private final int mColumn;

        Dot(int row, int column) {
            mRow = row;
            mColumn = column;
        }

        public int getRow() {
            return mRow;
        }

        public int getColumn() {
            return mColumn;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dot && ((Dot) o).mRow == mRow && ((Dot) o).mColumn == mColumn;
        }

        @Override
        public int hashCode() {
            return mRow * SIZE + mColumn;
        }
    }
}
