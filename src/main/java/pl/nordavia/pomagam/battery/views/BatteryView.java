/*
 * Custom view that redraws whenever the value is set. The stroke, tip and fill sizes all come from
 * its current width and height.
 */
package pl.nordavia.pomagam.battery.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery icon: an outline with a tip on the right, filled in proportion to the value (percent).
 */
public class BatteryView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mValue;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void setValue(int value) {
        mValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke and tip scale with the view. A 100x50 view gives stroke 5, tip 10 and an
        // outline ending at 90.
        float stroke = getHeight() / 10f;
        float tip = getWidth() / 10f;
        float right = getWidth() - tip;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        // Inset by half the stroke, so the outline stays inside the view.
        canvas.drawRect(stroke / 2, stroke / 2, right - stroke / 2, getHeight() - stroke / 2, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(right, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, mPaint);
        // The fill starts two strokes in and is (right - 4·stroke)·value/100 wide. For 100x50 at
        // 50 percent that is (90-20)·0.5 = 35, drawn from 10 to 45. The value is not clamped to
        // 0..100.
        canvas.drawRect(stroke * 2, stroke * 2, stroke * 2 + (right - stroke * 4) * mValue / 100f, getHeight() - stroke * 2, mPaint);
    }
}
