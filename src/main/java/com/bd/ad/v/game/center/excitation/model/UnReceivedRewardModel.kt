/*
 * Holds award totals, a gift and a point count as mutable vars; point is non-null and defaults to
 * 0.
 */
package com.bd.ad.v.game.center.excitation.model

import com.google.gson.annotations.SerializedName

data class UnReceivedRewardModel(
    @SerializedName("award_total")
    var awardTotal: List<AwardBean>? = null,

    @SerializedName("gift")
    var gift: NewcomerGiftModel? = null,

    @SerializedName("point")
    var point: Int = 0,
)
