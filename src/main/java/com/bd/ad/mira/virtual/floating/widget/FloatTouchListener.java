/*
 * Touch entry point for the float window, which also acts as FloatController's RunnableScheduler.
 */
package com.bd.ad.mira.virtual.floating.widget;

import android.view.MotionEvent;

@Deprecated
public interface FloatTouchListener extends FloatController.RunnableScheduler {
    boolean onTouchEvent(MotionEvent event, boolean canMoveX);

    void onSnapToEdge(boolean isLeft);
}
