package com.bd.ad.v.game.center.excitation.model

import com.google.gson.annotations.SerializedName

/**
 * The newcomer activity's ad settings: the reward ad slot it plays.
 */
data class NewcomerAdConfig(
    @SerializedName("ad_slot_id")
    val adSlotId: String? = null
)
