package com.bd.ad.v.game.center.ad.bean

import com.google.gson.annotations.SerializedName

/**
 * The user's count of ad-skip coupons.
 */
data class AdCoupons(
    @SerializedName("ad_coupon")
    val adCoupon: Long = 0L
)
