package com.bd.ad.v.game.center.gamedetail2

import com.bd.ad.v.game.center.base.event.EventTracker
import org.json.JSONObject

/**
 * Reports which detail page a game detail request opened with.
 */
object GameTagReporter {

    /** A game whose detail went to an H5 router instead of a detail page. */
    fun reportGame(gameId: Long) {
        EventTracker.create().event("game_detail_h5_router")
            .put("game_id", gameId)
            .send()
    }

    /** The detail style config in use; null when the settings carried none and the default opened. */
    fun reportStyle(style: JSONObject?) {
        EventTracker.create().event("game_detail_style")
            .put("is_continuous_stream_style", style?.optBoolean("is_continuous_stream_style", true) ?: true)
            .put("is_default", style == null)
            .send()
    }
}
