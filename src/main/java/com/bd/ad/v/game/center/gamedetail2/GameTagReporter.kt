package com.bd.ad.v.game.center.gamedetail2

import com.bd.ad.v.game.center.base.event.EventTracker
import org.json.JSONObject

/**
 * Reports which detail page a game detail request opened with. The events wait until the page
 * that opened has shown its data and hands this reporter to [report].
 */
object GameTagReporter {

    /** The reporter a detail page passes to [report]. */
    val instance: GameTagReporter
        get() = this

    private val pending = mutableListOf<EventTracker.EventBuilder>()

    /** A game whose detail went to an H5 router instead of a detail page. */
    fun reportGame(gameId: Long) {
        EventTracker.create().event("game_detail_h5_router")
            .put("game_id", gameId)
            .send()
    }

    /** The detail style config in use; null when the settings carried none and the default opened. */
    fun reportStyle(style: JSONObject?) {
        val event = EventTracker.create().event("game_detail_style")
            .put("is_continuous_stream_style", style?.optBoolean("is_continuous_stream_style", true) ?: true)
            .put("is_default", style == null)
        synchronized(pending) { pending.add(event) }
    }

    /** Sends the style events held since the last call. */
    fun report(reporter: GameTagReporter) {
        val events = synchronized(reporter.pending) {
            reporter.pending.toList().also { reporter.pending.clear() }
        }
        events.forEach { it.send() }
    }
}
