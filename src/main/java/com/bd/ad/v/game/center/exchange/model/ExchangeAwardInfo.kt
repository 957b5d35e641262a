package com.bd.ad.v.game.center.exchange.model

import com.google.gson.annotations.SerializedName

/** The user's coin balance and the rewards on offer. */
data class ExchangeAwardInfo(
    @SerializedName("coin") val coin: Long = 0,
    @SerializedName("sku_list") val gameBenefitList: List<GameBenefit>? = null
)
