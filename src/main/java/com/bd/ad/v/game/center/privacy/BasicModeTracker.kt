package com.bd.ad.v.game.center.privacy

import com.bd.ad.v.game.center.base.event.EventTracker
import org.json.JSONObject

/** Log events of the basic (non-personalized) mode. */
object BasicModeTracker {

    /** The basic-mode popup was answered: [personalized] true when the user turned recommendations back on. */
    @JvmStatic
    fun track(personalized: Boolean) {
        EventTracker.newEvent("privacy_basic_popup_click")
            .put("action", if (personalized) "confirm" else "cancel")
            .send()
    }

    @JvmStatic
    fun track(event: String, params: JSONObject?) {
        EventTracker.newEvent(event).params(params).send()
    }
}
