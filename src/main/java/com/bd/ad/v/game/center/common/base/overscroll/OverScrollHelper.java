/*
 * Gives a RecyclerView a rubber-band effect at its ends by moving the whole view with translation
 * instead of scrolling it. setUp turns off the platform edge glow and installs one touch listener
 * that keeps the last raw pointer position between events. A move outward past an edge shifts the
 * view by half the finger's travel, and release animates the translation back to zero. Events the
 * listener does not consume go on to the RecyclerView's own scrolling.
 */
package com.bd.ad.v.game.center.common.base.overscroll;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Elastic over-scroll for a list: dragging past its first or last item moves the whole list with
 * resistance, and it springs back on release.
 */
public final class OverScrollHelper {

    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    /** Share of the finger's travel that moves the list past its edge. */
    private static final float DRAG_RATIO = 0.5f;
    private static final long BOUNCE_BACK_MS = 300;

    private OverScrollHelper() {
    }

    /**
     * orientation is compared only with ORIENTATION_HORIZONTAL, so any other value gives vertical
     * behaviour; setOnTouchListener replaces any touch listener already on the view.
     */
    public static void setUp(RecyclerView recyclerView, int orientation) {
        final boolean horizontal = orientation == ORIENTATION_HORIZONTAL;
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            private float lastPos;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw screen coordinates are used because the view itself moves, and view-relative
                // coordinates would shift with the translation and distort delta.
                float pos = horizontal ? event.getRawX() : event.getRawY();
                float offset = horizontal ? v.getTranslationX() : v.getTranslationY();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Cancelling a running bounce lets a new touch catch the list part-way
                        // back; returning false leaves the down event to the RecyclerView.
                        v.animate().cancel();
                        lastPos = pos;
                        return false;
                    case MotionEvent.ACTION_MOVE: {
                        float delta = pos - lastPos;
                        lastPos = pos;
                        boolean atStart = horizontal ? !v.canScrollHorizontally(-1) : !v.canScrollVertically(-1);
                        boolean atEnd = horizontal ? !v.canScrollHorizontally(1) : !v.canScrollVertically(1);
                        // At rest the listener takes a move only when it drags outward at an edge,
                        // down or right at the start and up or left at the end; any other move
                        // scrolls the list normally.
                        if (offset == 0 && !(delta > 0 && atStart) && !(delta < 0 && atEnd)) {
                            return false;
                        }
                        // Example: offset 40 and the finger moves 20 px further out, so next = 40
                        // + 20 × 0.5 = 50.
                        float next = offset + delta * DRAG_RATIO;
                        // A drag back toward the rest position stops there instead of crossing it.
                        if ((offset > 0 && next < 0) || (offset < 0 && next > 0)) {
                            next = 0;
                        }
                        if (horizontal) {
                            v.setTranslationX(next);
                        } else {
                            v.setTranslationY(next);
                        }
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Returning true while displaced means the RecyclerView never sees this
                        // release.
                        if (offset != 0) {
                            if (horizontal) {
                                v.animate().translationX(0).setDuration(BOUNCE_BACK_MS).start();
                            } else {
                                v.animate().translationY(0).setDuration(BOUNCE_BACK_MS).start();
                            }
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
    }
}
