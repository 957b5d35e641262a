package com.bd.ad.v.game.center.mine.bean

import com.bd.ad.v.game.center.model.VideoBean
import com.google.gson.annotations.SerializedName

/** The skip-ad coupon page: its title, a video and the paragraphs of its rules. */
data class SkipAdCouponBean(
    @SerializedName("title") val title: String? = null,
    @SerializedName("video") val video: VideoBean? = null,
    @SerializedName("content") val content: List<String>? = null
)
