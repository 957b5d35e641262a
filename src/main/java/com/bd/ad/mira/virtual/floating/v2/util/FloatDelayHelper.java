package com.bd.ad.mira.virtual.floating.v2.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.bd.ad.v.game.center.common.floating.FloatView;

/**
 * Delayed tasks on a float view's main handler and hit tests of raw touch points.
 */
public class FloatDelayHelper {

    /** Posts the action on the float view's handler after delayMs. */
    public static void postDelayed(FloatView floatView, Runnable action, long delayMs) {
        if (floatView == null || action == null) {
            return;
        }
        floatView.getHandlerValue().postDelayed(action, delayMs);
    }

    /** True when the event's raw point lies inside the view's bounds on screen. */
    public static boolean isTouchInView(View view, MotionEvent event) {
        if (view == null || event == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
