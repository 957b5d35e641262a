package com.bd.ad.v.game.center.video.model

import com.google.gson.annotations.SerializedName

/**
 * One page of an author's videos.
 */
class TalentVideoBean {
    @SerializedName("threads")
    var threads: List<VideoInfoBean>? = null

    @SerializedName("has_more")
    var hasMore: Boolean = false
}
