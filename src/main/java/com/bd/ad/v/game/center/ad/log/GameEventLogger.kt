package com.bd.ad.v.game.center.ad.log

import android.os.Bundle
import com.bd.ad.v.game.center.base.event.EventTracker

/**
 * Sends the ad events a game process reports to the host.
 */
object GameEventLogger {

    /** The event is named by "event_name"; every other extra goes along as a param. */
    fun logReqAdResponse(extras: Bundle) {
        val name = extras.getString("event_name") ?: return
        val params = Bundle(extras)
        params.remove("event_name")
        EventTracker.newEvent(name).params(params).report()
    }
}
