package com.bd.ad.v.game.center.video.model

import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A floor post and a page of the replies inside it. curOffset is the position of the first reply
 * of the page; the two flags say whether replies exist above and below it.
 */
class CommentReplyModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("post")
        var post: PostItemModel? = null

        @SerializedName("posts")
        var posts: MutableList<PostItemModel>? = null

        @SerializedName("cur_offset")
        var curOffset: Int = 0

        @SerializedName("downward_has_more")
        var downwardHasMore: Boolean = false

        @SerializedName("upward_has_more")
        var upwardHasMore: Boolean = false
    }
}
