package com.bd.ad.v.game.center.view.videoshop.layer.replay

/**
 * Callbacks of the replay overlay.
 */
interface ReplayLayerCallbacks {
    interface ReplayClickCallback {
        fun onReplayClick()

        /** The overlay went away without a replay. */
        fun onReplayCancel()
    }
}
