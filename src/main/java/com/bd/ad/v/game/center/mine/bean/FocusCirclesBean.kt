package com.bd.ad.v.game.center.mine.bean

import com.google.gson.annotations.SerializedName

/** Request body to follow or unfollow several game circles at once. */
data class FocusCirclesBean(
    @SerializedName("circle_ids") val circleIds: List<String>,
    @SerializedName("is_focus") val focus: Boolean
)
