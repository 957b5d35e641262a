package com.bd.ad.v.game.center.exchange.report

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager

/** Common params of the reward exchange events. */
object RewardEventReporter {

    /** Adds the source the exchange was started from; an empty source adds none. */
    fun EventTracker.EventBuilder.appendSource(source: String?) {
        if (!source.isNullOrEmpty()) {
            put("source", source)
        }
    }

    /** [from] is a game package name; a game the app knows adds its game_id and game_name. */
    @JvmStatic
    fun addGameIdAndGameName(builder: EventTracker.EventBuilder, from: String?) {
        if (from.isNullOrEmpty()) {
            return
        }
        val game = GameModelManager.getInstance().getGameByPackage(from) ?: return
        builder.put("game_id", game.gameId.toString())
        builder.put("game_name", game.gameName)
    }
}
