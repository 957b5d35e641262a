package com.bd.ad.v.game.center.video.model

import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel
import com.google.gson.annotations.SerializedName

/**
 * One post of a comment thread: a floor or a reply inside a floor.
 */
class PostItemModel {
    @SerializedName("id")
    var id: Long = 0L

    @SerializedName("author")
    var author: ReviewReplyModel.ReplyBean.AccountBean? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("child_post_count")
    var childPostCount: Int = 0

    override fun toString(): String = "PostItemModel(id=$id, childPostCount=$childPostCount)"
}
