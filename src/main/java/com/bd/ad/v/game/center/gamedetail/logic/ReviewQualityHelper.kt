/*
 * Sends three tag events. Exposure and selection share one builder in tagEvent and differ only in
 * the event name. The tag type event carries just the game and the tag type.
 */
package com.bd.ad.v.game.center.gamedetail.logic

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail.model.GameDetailReviewTagBean

/**
 * Reports the review tags of a game: their exposure, a selection, and the tag type in use.
 * tagType is "nlp" or "default"; position names the page ("game_detail", "comment_list").
 */
object ReviewQualityHelper {

    fun reportExposure(tag: GameDetailReviewTagBean?, tagType: String, attitude: Int?, detailShown: Boolean,
                       gameDetail: GameDetailBean?, position: String) {
        // Exposure is sent as review_tag_show; selection below sends review_tag_click with the
        // same fields.
        tagEvent("review_tag_show", tag, tagType, attitude, detailShown, gameDetail, position)
    }

    fun reportSelection(tag: GameDetailReviewTagBean?, tagType: String, attitude: Int?, detailShown: Boolean,
                        gameDetail: GameDetailBean?, position: String) {
        tagEvent("review_tag_click", tag, tagType, attitude, detailShown, gameDetail, position)
    }

    /**
     * Only the game id, game name and tag type are sent, with no position.
     */
    fun reportTagType(gameDetail: GameDetailBean?, tagType: String) {
        EventTracker.create().event("review_tag_type")
            .put("game_id", gameDetail?.id)
            .put("game_name", gameDetail?.name)
            .put("tag_type", tagType)
            .send()
    }

    /**
     * A null tag or game sends null ids and names rather than skipping the event; attitude is put
     * as given, possibly null, and the detail flag is sent as 1 or 0.
     */
    private fun tagEvent(event: String, tag: GameDetailReviewTagBean?, tagType: String, attitude: Int?,
                         detailShown: Boolean, gameDetail: GameDetailBean?, position: String) {
        EventTracker.create().event(event)
            .put("game_id", gameDetail?.id)
            .put("game_name", gameDetail?.name)
            .put("tag_id", tag?.id)
            .put("tag_name", tag?.name)
            .put("tag_type", tagType)
            .put("attitude", attitude)
            .put("is_detail_shown", if (detailShown) 1 else 0)
            .put("position", position)
            .send()
    }
}
