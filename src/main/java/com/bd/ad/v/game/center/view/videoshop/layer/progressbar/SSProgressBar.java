/*
 * A View whose onDraw draws three parts, all centred vertically. First a background line across
 * the inset width, then a played line over the first progress percent of it, then a circle at the
 * played end. Each setter stores its value and calls invalidate, so the change appears on the next
 * draw. setProgress clamps its value to 0..100 first.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin progress line, from 0 to 100, with a dot at the played end. Round-end style gives the line
 * rounded caps.
 */
public class SSProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private float progressHeight;
    private float thumbRadius;
    private int progressColor = 0xFFFFFFFF;
    private int thumbColor = 0xFFFFFFFF;
    private int backgroundProgressColor = 0x4DFFFFFF;
    private boolean roundEnd;

    public SSProgressBar(Context context) {
        this(context, null);
    }

    public SSProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Height and radius both default to 2 dp; at density 2.0 that is 4 px each.
        progressHeight = 2 * density;
        thumbRadius = 2 * density;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setProgressHeight(float progressHeight) {
        this.progressHeight = progressHeight;
        invalidate();
    }

    public void setThumbRadius(float thumbRadius) {
        this.thumbRadius = thumbRadius;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setThumbColor(int color) {
        this.thumbColor = color;
        invalidate();
    }

    public void setBackgroundProgressColor(int color) {
        this.backgroundProgressColor = color;
        invalidate();
    }

    public void setIsRoundEndStyle(boolean roundEnd) {
        this.roundEnd = roundEnd;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // Both ends are inset by thumbRadius so the circle stays inside the view at 0 and at 100.
        float end = getWidth() - thumbRadius;
        // With width 200 and radius 4, end is 196; at progress 50, x = 4 + 192 * 50 / 100 = 100.
        float x = thumbRadius + (end - thumbRadius) * progress / 100f;
        paint.setStrokeWidth(progressHeight);
        // Round caps extend each line by half the stroke width past its end points.
        paint.setStrokeCap(roundEnd ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setColor(backgroundProgressColor);
        canvas.drawLine(thumbRadius, cy, end, cy, paint);
        paint.setColor(progressColor);
        canvas.drawLine(thumbRadius, cy, x, cy, paint);
        paint.setColor(thumbColor);
        // The circle is drawn last so it sits on top of both lines.
        canvas.drawCircle(x, cy, thumbRadius, paint);
    }
}
