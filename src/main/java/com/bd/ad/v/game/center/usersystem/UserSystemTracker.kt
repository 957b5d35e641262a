package com.bd.ad.v.game.center.usersystem

import com.bd.ad.v.game.center.base.event.EventTracker

/**
 * Events of the points system; pageUrl is the points page's address once it was opened.
 */
object UserSystemTracker {
    @JvmStatic
    var pageUrl: String? = null

    @JvmStatic
    fun sendEvent(event: String, key: String, value: Any?) {
        EventTracker.getInstance().event(event).param(key, value).send()
    }
}
