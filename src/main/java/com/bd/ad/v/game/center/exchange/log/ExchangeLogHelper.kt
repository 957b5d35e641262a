package com.bd.ad.v.game.center.exchange.log

import com.bd.ad.v.game.center.base.event.EventTracker
import org.json.JSONObject

/** Adds the page's game info to exchange log events whose reward names no game. */
object ExchangeLogHelper {

    /** [pageInfo] is a JSON object of log params, such as game_id and game_name; empty adds none. */
    @JvmStatic
    fun appendGameInfo(builder: EventTracker.EventBuilder, pageInfo: String?) {
        if (pageInfo.isNullOrEmpty()) return
        val json = try {
            JSONObject(pageInfo)
        } catch (e: Exception) {
            return
        }
        json.keys().forEach { key -> builder.put(key, json.opt(key)) }
    }

    /** Adds the page's source tag; an empty tag adds none. */
    @JvmStatic
    fun attach(builder: EventTracker.EventBuilder, sourceTag: String?) {
        if (!sourceTag.isNullOrEmpty()) builder.put("source", sourceTag)
    }
}
