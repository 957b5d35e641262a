package com.bd.ad.v.game.center.gamedetail.logic

import com.bd.ad.v.game.center.community.detail.model.UserStat
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel

/**
 * Decides the menu level of a review or reply: moderators manage, authors edit their own.
 */
object ReviewPermissionHelper {

    /** True when the user holds any moderation right in the game's community. */
    fun canManage(userStat: UserStat?): Boolean {
        val p = userStat?.permission ?: return false
        return p.isDelete || p.isStick || p.isSetQuality || p.isSetFine ||
            p.isBanOneDay || p.isBanThreeDay || p.isBanForever
    }

    fun isOwn(review: GameReviewModel.ReviewBean): Boolean = review.isIs_author

    fun isOwn(reply: ReviewReplyModel.ReplyBean): Boolean = reply.isIs_author
}
