package com.bd.ad.v.game.center.view.videoshop.layer

/**
 * Hears when the game detail video toolbar switches between the normal and the enlarged view.
 */
interface ToolbarMuteListener {
    fun onScaleChanged(scale: Boolean)
}
