/*
 * Holds a reward coupon value, read from the JSON field award_ad_coupon, plus a coupon type that
 * defaults to the daily type. Both travel across Parcels as a long followed by an int. The
 * companion gathers two string keys, the two type codes and the Parcel CREATOR.
 */
package com.bd.ad.mira.ad.model

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * @Description: 奖励券
 */
class AwardAdCoupon(
    @SerializedName("award_ad_coupon")
    val coupon: Long,
    var type: Int = DAILY_TIPS_TYPE
) : Parcelable {

    /**
     * Reads the long coupon and then the int type, mirroring writeToParcel; the type is whatever
     * int was written, not only one of the two constants.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(dest, flags), this, changeQuickRedirect, false, 571).isSupported) {
            return
        }
        with(dest) {
            writeLong(coupon)
            writeInt(type)
        }
    }

    override fun describeContents() = 0

    companion object {
        const val KEY = "AwardAdCoupon"
        const val COUNT_KEY = "AwardAdCouponCount"

        //奖励券类型，赠送券/日常领取券
        const val GIVE_AWAY_TYPE = 0
        const val DAILY_TIPS_TYPE = 1

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = object :
            Parcelable.Creator<AwardAdCoupon> {
            // Returns the proxy's object when the hotfix reports support; otherwise it rebuilds
            // from the Parcel.
            override fun createFromParcel(parcel: Parcel): AwardAdCoupon {
                val proxyResult = PatchProxy.proxy(arrayOf<Any>(parcel), this, creatorChangeQuickRedirect, false, 570)
                if (proxyResult.isSupported) {
                    return proxyResult.result as AwardAdCoupon
                }
                return AwardAdCoupon(parcel)
            }

            override fun newArray(size: Int) =
                arrayOfNulls<AwardAdCoupon?>(size)
        }

        @JvmField
        var creatorChangeQuickRedirect: ChangeQuickRedirect? = null
    }
}
