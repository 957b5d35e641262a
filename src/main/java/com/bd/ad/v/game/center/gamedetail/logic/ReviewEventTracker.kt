package com.bd.ad.v.game.center.gamedetail.logic

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.model.GameSummaryBean

/**
 * Review events: the quality level field and the menu actions on reviews and replies.
 */
object ReviewEventTracker {

    /** Adds quality_level when it is to be reported, and returns the same builder. */
    fun appendQualityLevel(needReportQuality: Boolean, qualityLevel: Int, builder: EventTracker.EventBuilder): EventTracker.EventBuilder {
        if (needReportQuality) {
            builder.put("quality_level", qualityLevel)
        }
        return builder
    }

    /** A menu action on a review or reply of the game. */
    fun track(userId: Long?, id: String, type: String, game: GameSummaryBean?, action: String,
              tabName: String?, quality: Int?, fromList: Boolean) {
        track(userId, id, null, type, game, action, tabName, quality, fromList)
    }

    /** The same, with the review's string comment id. */
    fun track(userId: Long?, id: String, commentId: String?, type: String, game: GameSummaryBean?, action: String,
              tabName: String?, quality: Int?, fromList: Boolean) {
        val builder = EventTracker.create().event("comment_menu_action")
            .put("uuid", id)
            .put("type", type)
            .put("action", action)
            .put("position", if (fromList) "list" else "detail")
        userId?.let { builder.put("passport_uid", it) }
        commentId?.let { builder.put("comment_id", it) }
        tabName?.let { builder.put("tab_name", it) }
        game?.let {
            builder.put("game_id", it.id).put("game_name", it.name).put("pkg_name", it.packageName)
        }
        quality?.let { appendQualityLevel(true, it, builder) }
        builder.addBaseParams().addDeviceParams().addNetworkParams().track()
    }
}
