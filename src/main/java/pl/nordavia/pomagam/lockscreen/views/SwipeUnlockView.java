/*
 * Draws three concentric ring outlines, centred in the view, whose opacity grows with a progress
 * value stored by setXY. Every ring shares one vertical gradient that is transparent at the top
 * and bottom and solid white in the middle. Each ring divides the progress by its own limit, so
 * the inner ring turns fully opaque first and the outer ring last. setXY only stores the value, so
 * the rings change on the next draw.
 */
package pl.nordavia.pomagam.lockscreen.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import androidx.core.content.ContextCompat;

import pl.nordavia.pomagam.R;

public class SwipeUnlockView extends View {
    /**
     * Ring radii as fractions of the view width: for a width of 1000 px they are 220, 320 and 450
     * px.
     */
    public static final double RADIUS1 = 0.22;
    public static final double RADIUS2 = 0.32;
    public static final double RADIUS3 = 0.45;

    private double mMoveXY;

    public SwipeUnlockView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float width = getWidth();
        final float height = getHeight();

        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorTransparentWhite88));
        paint.setShader(null);
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        final int[] colors = getRainbowColors();
        // With no positions given, the seven colours are spaced evenly down the full height, so
        // the fully white stop lands at the vertical centre.
        Shader shader = new LinearGradient(0, 0, 0, height, colors, null, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        final RectF rect = new RectF();
        // Alpha is progress × 255 ÷ limit, capped at 255: at 0.44 the inner ring gets 127, the
        // middle (÷1.28) 87 and the outer (÷1.8) 62, and the rings reach full opacity at 0.88,
        // 1.28 and 1.8.
        paint.setAlpha((int) Math.min(255,mMoveXY * 255D / 0.88D));
        canvas.drawCircle(width / 2, height / 2, Math.round(width * RADIUS1), paint);

        paint.setAlpha((int) Math.min(255,mMoveXY * 255D / 1.28D));
        canvas.drawCircle(width / 2, height / 2, Math.round(width * RADIUS2), paint);

        paint.setAlpha((int) Math.min(255,mMoveXY * 255D / 1.8D));
        canvas.drawCircle(width / 2, height / 2, Math.round(width * RADIUS3), paint);
    }

    private int[] getRainbowColors() {
        return new int[]{ContextCompat.getColor(getContext(), R.color.colorTransparentWhite00),
                ContextCompat.getColor(getContext(), R.color.colorTransparentWhite44),
                ContextCompat.getColor(getContext(), R.color.colorTransparentWhite88),
                ContextCompat.getColor(getContext(), R.color.md_white_1000),
                ContextCompat.getColor(getContext(), R.color.colorTransparentWhite88),
                ContextCompat.getColor(getContext(), R.color.colorTransparentWhite44),
                ContextCompat.getColor(getContext(), R.color.colorTransparentWhite00)};
    }


    public void setXY(double moveXY) {
        mMoveXY = moveXY;
    }
}
