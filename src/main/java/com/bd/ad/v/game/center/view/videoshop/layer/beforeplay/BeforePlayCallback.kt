package com.bd.ad.v.game.center.view.videoshop.layer.beforeplay

import android.widget.ImageView

/**
 * Loads the cover that BeforePlayLayer shows before a video plays.
 */
interface BeforePlayCallback {
    /** Returns true when it took care of the cover; false lets the layer load its own. */
    fun loadCover(view: ImageView): Boolean
}
