package com.bd.ad.v.game.center.common.base.window;

/**
 * Told when a wrapped window gains or loses focus.
 */
public interface WindowFocusListener {
    void onWindowFocusChanged(boolean hasFocus);
}
