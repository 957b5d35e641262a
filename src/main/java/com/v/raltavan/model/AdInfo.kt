/*
 * Holds an ad bid mapped from JSON by Gson, with SerializedName keys matching the snake_case
 * property names except in Extra. It carries bid and request ids, a sign string, pricing in
 * BiddingInfo and callback URLs in Extra.
 */
package com.v.raltavan.model

import com.google.gson.annotations.SerializedName

data class AdInfo(
    @SerializedName("bid_id")
    var bid_id: String? = null,
    @SerializedName("bidding_info")
    var bidding_info: BiddingInfo = BiddingInfo(),
    @SerializedName("extra")
    var extra: Extra = Extra(),
    @SerializedName("is_bidding")
    var is_bidding: Int = 0,
    @SerializedName("req_id")
    var req_id: String? = null,
    @SerializedName("sign")
    var sign: String? = null,
) {
    /**
     * Pricing and placement of the bid; cpm is an Int, while encrypt_cpm is a String defaulting to
     * "0.0".
     */
    data class BiddingInfo(
        @SerializedName("ad_style")
        var ad_style: Int = 0,
        @SerializedName("adn_id")
        var adn_id: Int = 0,
        @SerializedName("adn_rit")
        var adn_rit: String? = null,
        @SerializedName("cpm")
        var cpm: Int = 0,
        @SerializedName("encrypt_cpm")
        var encrypt_cpm: String = "0.0",
        @SerializedName("expired_at")
        var expired_at: Int = 0,
        @SerializedName("mmy_rit")
        var mmy_rit: String? = null,
        @SerializedName("payload")
        var payload: String? = null
    )


    /**
     * The JSON keys spell call_back with an extra underscore, so they differ from the Kotlin
     * property names.
     */
    data class Extra(
        @SerializedName("click_call_back_url")
        var click_callback_url: String? = null,
        @SerializedName("show_call_back_url")
        var show_callback_url: String? = null,
        @SerializedName("win_call_back_url")
        var win_callback_url: String? = null
    )

    /**
     * No AdInfo field holds this type; BiddingInfo.payload stays a raw String.
     */
    data class PayLoad(
        @SerializedName("ad_data")
        var ad_data: MYPayLoadAdData? = null,
        @SerializedName("log_extra")
        var log_extra: String? = null
    )

}
