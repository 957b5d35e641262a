/*
 * Implements DebugFloatingCallback with both callbacks left empty, for callers that need a no-op
 * listener.
 */
package com.bd.ad.v.game.center.common.debug.view.floating

/**
 * description:调试悬浮窗回调（空实现）
 */
class EmptyFloatingCallback : DebugFloatingCallback {
    override fun onVisibilityChanged(visible: Boolean) {

    }

    override fun onMagnetAttached(magnet: DebugFloatingMagnet) {

    }
}
