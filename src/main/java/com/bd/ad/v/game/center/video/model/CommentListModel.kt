package com.bd.ad.v.game.center.video.model

import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of a thread's comment floors. curOffset is the position of the first floor of the page;
 * the two flags say whether floors exist above and below it.
 */
class CommentListModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("floors")
        var floors: MutableList<FloorBean>? = null

        @SerializedName("floor_count")
        var floorCount: Int = 0

        @SerializedName("cur_offset")
        var curOffset: Int = 0

        @SerializedName("downward_has_more")
        var downwardHasMore: Boolean = false

        @SerializedName("upward_has_more")
        var upwardHasMore: Boolean = false
    }
}
