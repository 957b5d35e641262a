package com.bd.ad.v.game.center.common.floating.listener;

/**
 * Told by FloatViewManager when the requested orientation of the current activity changes.
 */
public interface OrientationListener {
    void onOrientation(boolean isLandscape);
}
