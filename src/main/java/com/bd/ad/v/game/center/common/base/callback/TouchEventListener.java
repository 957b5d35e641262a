package com.bd.ad.v.game.center.common.base.callback;

import android.view.MotionEvent;

/**
 * Told of every touch event a window dispatches.
 */
public interface TouchEventListener {
    void dispatchTouchEvent(MotionEvent event);
}
