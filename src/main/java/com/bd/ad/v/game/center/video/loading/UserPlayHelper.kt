package com.bd.ad.v.game.center.video.loading

import android.app.Activity

/**
 * Records which videos the user started in the feed, once per video id and activity.
 */
object UserPlayHelper {

    private val played = HashMap<Int, MutableSet<Long>>()

    /** Returns true the first time this video id is recorded for this activity. */
    @JvmStatic
    fun record(activity: Activity?, videoId: Long?): Boolean {
        if (activity == null || videoId == null) {
            return false
        }
        return played.getOrPut(System.identityHashCode(activity)) { HashSet() }.add(videoId)
    }
}
