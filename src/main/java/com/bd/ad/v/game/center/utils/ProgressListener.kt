package com.bd.ad.v.game.center.utils

/**
 * A callback for progress updates. Callers decide the scale of the value.
 */
interface ProgressListener {
    /**
     * Called when progress changes
     */
    fun onProgress(progress: Float)
}
