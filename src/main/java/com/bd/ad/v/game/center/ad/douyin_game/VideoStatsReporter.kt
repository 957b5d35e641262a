package com.bd.ad.v.game.center.ad.douyin_game

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean

/**
 * Reports the playback of a game video shown as a Douyin reward ad.
 */
object VideoStatsReporter {

    /** The game's head video played until the reward countdown ended. */
    fun reportVideoEnd(game: GameDetailBean) {
        EventTracker.newEvent("video_over")
            .param("source", "douyin_game")
            .param("game_id", game.id)
            .param("game_name", game.name)
            .param("pkg_name", game.packageName)
            .param("video_id", game.headVideo?.video_id)
            .report()
    }
}
