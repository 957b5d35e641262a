package com.bd.ad.v.game.center.video.model

import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel
import com.google.gson.annotations.SerializedName

/**
 * One bullet comment on a video. A failed publish comes back without an author and with
 * [errorCode] set.
 */
class BulletScreenBean {
    @SerializedName("id")
    var id: Long = 0L

    @SerializedName("content")
    var content: String? = null

    @SerializedName("author")
    var author: ReviewReplyModel.ReplyBean.AccountBean? = null

    @SerializedName("is_built_in")
    var fastBullet: Boolean = false

    @SerializedName("is_praise")
    var isPraise: Boolean = false

    @SerializedName("praise_count")
    var praiseCount: Long = 0L

    @SerializedName("is_hot")
    var isHot: Boolean = false

    var errorCode: Int = 0

    /** True when the signed-in user wrote this bullet. */
    val isFromMe: Boolean
        get() {
            val openId = author?.sdk_open_id ?: return false
            return openId == UserInfoUtil.getCurUser()?.openId
        }

    override fun toString(): String =
        "BulletScreenBean(id=$id, content=$content, author=${author?.sdk_open_id}, isPraise=$isPraise, errorCode=$errorCode)"
}
