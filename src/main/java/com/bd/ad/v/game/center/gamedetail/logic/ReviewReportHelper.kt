package com.bd.ad.v.game.center.gamedetail.logic

import android.app.Activity
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel

/**
 * Reports a review or a reply as objectionable: sends the report with the item's id and game,
 * and confirms it to the user. Nothing is sent without a live activity.
 */
object ReviewReportHelper {

    fun report(activity: Activity?, review: GameReviewModel.ReviewBean) {
        send(activity, "comment", review.id, review.game_id)
    }

    fun report(activity: Activity?, reply: ReviewReplyModel.ReplyBean) {
        send(activity, "reply", reply.id, reply.game_id)
    }

    private fun send(activity: Activity?, type: String, id: Long, gameId: Long) {
        if (activity == null || activity.isFinishing) return
        EventTracker.create().event("comment_report")
            .put("item_type", type)
            .put("item_id", id)
            .put("game_id", gameId)
            .send()
        ToastUtils2.show("已举报")
    }
}
