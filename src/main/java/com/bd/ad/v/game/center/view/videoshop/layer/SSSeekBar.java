/*
 * Seek bar drawn as a line track, a filled part and a round thumb, with progress kept between 0
 * and 100. setProgress clamps and redraws without telling the listener. Touches go through moveTo,
 * which maps the finger's x to a progress value and reports it as coming from the user. A touch
 * reports start tracking on ACTION_DOWN and stop tracking on ACTION_UP or ACTION_CANCEL, with
 * progress changes in between.
 */
package com.bd.ad.v.game.center.view.videoshop.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Thin video seek bar with progress from 0 to 100. Dragging it moves the progress and reports to
 * the listener; round-end style draws the track with rounded caps.
 */
public class SSSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private int progressHeight;
    private int thumbRadius;
    private int progressColor = 0xFFFFFFFF;
    private int thumbColor = 0xFFFFFFFF;
    private int backgroundProgressColor = 0x4DFFFFFF;
    private boolean roundEnd;
    /**
     * Set from ACTION_DOWN until the gesture ends, so stop tracking is reported once per touch.
     */
    private boolean tracking;
    private SeekBarListener listener;

    public SSSeekBar(Context context) {
        this(context, null);
    }

    public SSSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults of a 2 dp track height and a 4 dp thumb radius, converted to pixels.
        progressHeight = (int) (2 * density);
        thumbRadius = (int) (4 * density);
    }

    public void setOnSSSeekBarChangeListener(SeekBarListener listener) {
        this.listener = listener;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped: -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public int getProgressHeight() {
        return progressHeight;
    }

    public void setProgressHeight(int progressHeight) {
        this.progressHeight = progressHeight;
        invalidate();
    }

    public int getThumbRadius() {
        return thumbRadius;
    }

    public void setThumbRadius(int thumbRadius) {
        this.thumbRadius = thumbRadius;
        invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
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
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                // Stops a scrolling parent from taking over the gesture while the finger moves
                // along the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    moveTo(event.getX());
                    if (listener != null) {
                        listener.onStopTrackingTouch(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        // The thumb's centre travels from thumbRadius to width - thumbRadius. If the view is too
        // narrow for the thumb, progress stays unchanged.
        float usable = getWidth() - 2f * thumbRadius;
        if (usable <= 0) {
            return;
        }
        // On a 208 px bar with a 4 px thumb radius, usable is 200, so x 104 gives 50. An x beyond
        // either end is clamped by setProgress.
        setProgress((x - thumbRadius) / usable * 100f);
        if (listener != null) {
            // The listener receives the clamped value, so it never sees less than 0 or more than
            // 100.
            listener.onProgressChanged(this, progress, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // The track is inset by the thumb radius so the whole thumb stays inside the view at 0 and
        // at 100.
        float start = thumbRadius;
        float end = getWidth() - thumbRadius;
        float x = start + (end - start) * progress / 100f;
        paint.setStrokeWidth(progressHeight);
        // Round caps extend half the stroke width past each end of the line.
        paint.setStrokeCap(roundEnd ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setColor(backgroundProgressColor);
        // The full track is drawn first, then the filled part over it, then the thumb on top.
        canvas.drawLine(start, cy, end, cy, paint);
        paint.setColor(progressColor);
        canvas.drawLine(start, cy, x, cy, paint);
        paint.setColor(thumbColor);
        canvas.drawCircle(x, cy, thumbRadius, paint);
    }

    public interface SeekBarListener {
        void onProgressChanged(SSSeekBar seekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(SSSeekBar seekBar);

        void onStopTrackingTouch(SSSeekBar seekBar);
    }
}
