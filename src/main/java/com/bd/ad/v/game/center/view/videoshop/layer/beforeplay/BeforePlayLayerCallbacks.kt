package com.bd.ad.v.game.center.view.videoshop.layer.beforeplay

/**
 * Callbacks of the cover shown before a video plays.
 */
interface BeforePlayLayerCallbacks {
    interface PlayClickCallback {
        fun onPlayClick()
    }
}
