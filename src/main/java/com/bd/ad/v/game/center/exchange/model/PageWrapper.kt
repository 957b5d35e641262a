package com.bd.ad.v.game.center.exchange.model

import com.google.gson.annotations.SerializedName

/** One page of the user's exchange orders. */
data class PageWrapper(
    @SerializedName("list") val list: List<ExchangeOrder>? = null,
    @SerializedName("has_more") val hasMore: Boolean = false
)
