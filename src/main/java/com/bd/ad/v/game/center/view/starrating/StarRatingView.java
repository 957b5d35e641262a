/*
 * Draws five stars and keeps the selection as a count of half stars from 0 to 10. Touches and
 * setSelectHalfStarCount both go through select, which clamps the count, redraws and tells the
 * listener whether the change came from a gesture. setStarsSelected sets the count directly and
 * skips the listener. onDraw paints every star grey, then paints the selected part over it in
 * yellow, clipped to the left half for a half star.
 */
package com.bd.ad.v.game.center.view.starrating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars that can be selected in half-star steps, by tap or drag or from code.
 */
public class StarRatingView extends View {

    private static final int STAR_COUNT = 5;
    private static final int SELECTED_COLOR = 0xFFFFC300;
    private static final int NORMAL_COLOR = 0xFFE5E5E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Number of selected half stars, from 0 to 10; a value of 3 means one and a half stars.
     */
    private int selectHalfStarCount;
    private OnStarSelectListener listener;

    public StarRatingView(Context context) {
        super(context);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStarSelectListener(OnStarSelectListener listener) {
        this.listener = listener;
    }

    /** Selects the given number of half stars (0 to 10) and tells the listener. */
    public void setSelectHalfStarCount(int count) {
        select(count, false);
    }

    /** Selects all stars or none, without telling the listener. */
    public void setStarsSelected(boolean selected) {
        selectHalfStarCount = selected ? STAR_COUNT * 2 : 0;
        invalidate();
    }

    private void select(int count, boolean byGesture) {
        int clamped = Math.max(0, Math.min(STAR_COUNT * 2, count));
        // A call from code with an unchanged count is skipped. A gesture reaches the listener on
        // every down, move and up, even when the count stays the same.
        if (clamped == selectHalfStarCount && !byGesture) {
            return;
        }
        selectHalfStarCount = clamped;
        invalidate();
        if (listener != null) {
            listener.onStarSelect(clamped, byGesture);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float halfWidth = getWidth() / (STAR_COUNT * 2f);
            // Each star spans two slots of width / 10, and ceil rounds a touch up to the slot it
            // falls in. On a 500 px view a touch at x 120 gives 2.4, which becomes 3 half stars.
            // Touches left of the view give 0 or less and touches past the right edge give more
            // than 10; both are clamped.
            select((int) Math.ceil(event.getX() / halfWidth), true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        // Using 0.45 of the smaller of the cell width and the view height keeps each star inside
        // its cell with a margin.
        float radius = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2f;
            float cy = getHeight() / 2f;
            buildStar(cx, cy, radius);
            paint.setColor(NORMAL_COLOR);
            canvas.drawPath(starPath, paint);
            // Half stars left for star i. With 3 selected, star 0 gets 3 (full), star 1 gets 1
            // (left half only) and star 2 gets -1 (none).
            int filledHalves = selectHalfStarCount - i * 2;
            if (filledHalves > 0) {
                int save = canvas.save();
                if (filledHalves == 1) {
                    canvas.clipRect(cx - radius, cy - radius, cx, cy + radius);
                }
                paint.setColor(SELECTED_COLOR);
                canvas.drawPath(starPath, paint);
                // Restoring removes the half-star clip before the next star is drawn.
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        // Ten points, one every 36 degrees starting straight up at -90 degrees, alternate between
        // the outer radius and an inner radius of 0.45 of it, tracing a five-pointed star.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.45f;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    public interface OnStarSelectListener {
        void onStarSelect(int halfStarCount, boolean isByGesture);
    }
}
