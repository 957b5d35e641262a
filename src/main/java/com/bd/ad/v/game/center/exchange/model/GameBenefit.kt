/*
 * A reward parsed by Gson from the server's JSON and made Parcelable through @Parcelize, so it can
 * be passed in intent extras such as OrderConfirmActivity's. canExchangeAward compares a requested
 * count with the stock; for example, available 2 allows counts 1 and 2 but not 3, and a count of 0
 * is never allowed.
 */
package com.bd.ad.v.game.center.exchange.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A reward in the exchange center, bought with coins. */
@Parcelize
data class GameBenefit(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Int = 0,
    @SerializedName("image") val image: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("description") val description: Description? = null,
    @SerializedName("stock") val stock: Stock? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("reward_type") val rewardType: String? = null,
    @SerializedName("game_name") val gameName: String? = null,
    @SerializedName("game_id") val gameId: Long = 0
) : Parcelable {

    /** True when the stock left covers [count] units. */
    fun canExchangeAward(count: Int): Boolean = count > 0 && (stock?.available ?: 0) >= count

    @Parcelize
    data class Description(@SerializedName("text") val text: String? = null) : Parcelable

    /**
     * With no stock object, canExchangeAward treats the stock as 0 and refuses any count.
     */
    @Parcelize
    data class Stock(@SerializedName("available") val available: Int = 0) : Parcelable
}
