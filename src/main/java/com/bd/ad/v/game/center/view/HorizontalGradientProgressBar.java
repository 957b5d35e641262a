/*
 * onDraw paints a full-width rounded track. When progress is above zero, it then paints a rounded
 * bar from the left edge whose width is progress/max of the view, shaded from START_COLOR to
 * END_COLOR. The setters clamp their input and request a redraw.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal progress bar whose filled part is a left-to-right colour gradient.
 */
public class HorizontalGradientProgressBar extends View {

    private static final int TRACK_COLOR = 0xFFEEEEEE;
    private static final int START_COLOR = 0xFFFFE100;
    private static final int END_COLOR = 0xFFFFB800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public HorizontalGradientProgressBar(Context context) {
        super(context);
    }

    public HorizontalGradientProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // max never drops below 1, so the division in onDraw is never by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Progress is clamped into 0..max. With max 100, an input of 150 becomes 100 and -5
        // becomes 0.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        // The shader left from the previous frame is cleared here; otherwise it would override the
        // track colour.
        paint.setShader(null);
        paint.setColor(TRACK_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress <= 0) {
            return;
        }
        // A width of 300 with progress 40 of 100 gives a fill 120 wide. Because the gradient spans
        // only the filled part, END_COLOR always sits at the fill's right edge.
        rect.right = getWidth() * (float) progress / max;
        paint.setShader(new LinearGradient(0, 0, rect.right, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
