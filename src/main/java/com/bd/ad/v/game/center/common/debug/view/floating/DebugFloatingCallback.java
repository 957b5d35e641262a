package com.bd.ad.v.game.center.common.debug.view.floating;

/**
 * Told when the debug magnet is shown or hidden and when it is attached to a page.
 */
public interface DebugFloatingCallback {
    void onVisibilityChanged(boolean visible);

    void onMagnetAttached(DebugFloatingMagnet magnet);
}
