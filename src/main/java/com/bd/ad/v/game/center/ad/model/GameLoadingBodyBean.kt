package com.bd.ad.v.game.center.ad.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the loading-page reward request: the game, the ad slot that was watched and the
 * user's authorization.
 */
data class GameLoadingBodyBean(
    @SerializedName("game_id")
    val gameId: Long,
    @SerializedName("ad_slot_id")
    val adSlotId: String,
    @SerializedName("ad_slot_style")
    val adSlotStyle: String,
    @SerializedName("authorization")
    val authorization: String
)
