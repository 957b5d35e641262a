package com.bd.ad.v.game.center.video.loading

import android.app.Activity

/**
 * Starts the cold-loading clock of the video tab: the first attach with an activity stamps
 * ColdLoadingStats.startTime, later ones leave it as it is.
 */
object VideoLoadingHelper {

    @JvmStatic
    fun attach(activity: Activity?) {
        if (activity == null) {
            return
        }
        val stats = ColdLoadingStats.getInstance()
        if (stats.startTime == 0L) {
            stats.startTime = System.currentTimeMillis()
        }
    }
}
