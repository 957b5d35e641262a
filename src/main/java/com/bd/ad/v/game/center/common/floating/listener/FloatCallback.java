package com.bd.ad.v.game.center.common.floating.listener;

/**
 * Told by FloatAnimation when the ball folds or unfolds and when its handle is expanded.
 */
public interface FloatCallback {
    void onFoldStateChanged(boolean folded, boolean leftAligned);

    void onHandleExpanded();
}
