/*
 * Holds the video tab ad settings parsed from JSON by Gson and passes them between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the same field
 * order: a presence flag for showAd and then its value if present, the two strings, and then a
 * presence flag and value for adGap.
 */
package com.bd.ad.v.game.center.ad.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 视频Tab广告配置
 *
 * @param showAd 是否展示广告
 * @param adSlotId 广告ID
 * @param showStyle 广告样式
 */
data class VideoTabAdConfig(
    @SerializedName("show_ad") val showAd: Boolean? = null,
    @SerializedName("ad_slot_id") val adSlotId: String? = null,
    @SerializedName("show_style") val showStyle: String? = null,
    @SerializedName("ad_gap") val adGap: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoTabAdConfig> = Creator()
    }

    class Creator : Parcelable.Creator<VideoTabAdConfig> {

        override fun newArray(size: Int): Array<VideoTabAdConfig?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): VideoTabAdConfig {
            // Reads fields in write order. A flag of 0 yields null and skips the value read, so
            // false (flag 1, value 0) and null stay distinct.
            return VideoTabAdConfig(
                showAd = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                adSlotId = parcel.readString(),
                showStyle = parcel.readString(),
                adGap = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 可空的数值字段先写入是否存在的标记
        if (showAd != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showAd) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(adSlotId)
        parcel.writeString(showStyle)
        // Same scheme as showAd: adGap 5 writes 1 then 5, while null writes only 0.
        if (adGap != null) {
            parcel.writeInt(1)
            parcel.writeInt(adGap)
        } else {
            parcel.writeInt(0)
        }
    }
}
