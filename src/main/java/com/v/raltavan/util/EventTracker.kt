/*
 * Forwards events to the base game-center EventTracker, renaming "click" to "realtime_click" and
 * passing every other name and its params unchanged.
 */
package com.v.raltavan.util

import org.json.JSONObject

object EventTracker {

    fun trackEvent(eventName: String, jsonObject: JSONObject) {
        if (eventName == "click") {
            com.bd.ad.v.game.center.base.event.EventTracker.obtain()
                .event("realtime_click").params(jsonObject).report()
        } else {
            com.bd.ad.v.game.center.base.event.EventTracker.obtain()
                .event(eventName).params(jsonObject).report()
        }
    }
}
