package com.bd.ad.v.game.center.ad.bean

import com.google.gson.annotations.SerializedName

/**
 * The server's loading-page ad answer for a game: whether to show an ad, why not, and the slots.
 */
data class GameLoadingADConfig(
    @SerializedName("show_ad")
    val showAd: Boolean? = null,
    @SerializedName("ban_ad_reason")
    val banAdReason: String? = null,
    @SerializedName("ad_slots")
    val adSlots: List<GameLoadingAdSlot>? = null
)
