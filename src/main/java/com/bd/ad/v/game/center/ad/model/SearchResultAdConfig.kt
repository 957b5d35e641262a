/*
 * Holds ad settings for search results: whether to show, slot ids, style, insert position and a
 * show count. Gson fills it from JSON, and it moves between components as a Parcelable.
 * writeToParcel writes all seven fields in declaration order, and CREATOR rebuilds them in that
 * same order, so adding or moving a field means changing both together. Both methods first call
 * PatchProxy.proxy and skip their own body when it reports isSupported.
 */
package com.bd.ad.v.game.center.ad.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class SearchResultAdConfig(
    @SerializedName("show_ad")
    val showAd: Boolean? = null, // 广告是否可展示
    @SerializedName("ad_slot_id")
    val adSlotId: String? = null, // 广告的id
    @SerializedName("show_style")
    val showStyle: String? = null, // 样式
    @SerializedName("ad_index")
    val adIndex: Int? = null, // 广告插入的位置
    @SerializedName("rit_ylh")
    val ylhRit: String? = null, // 优量汇广告位id
    @SerializedName("rit_pangolin")
    val csjRit: String? = null, // 穿山甲广告位id
    @SerializedName("count")
    val maxShowCount: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 5079)
                .isSupported
        ) {
            return
        }
        // When showAd is set it takes two ints: true writes 1,1 and false writes 1,0. Null writes
        // a single 0, which is how the reader tells null from false.
        if (showAd != null) {
            parcel.writeInt(1)
            parcel.writeInt(
                if (showAd) {
                    1
                } else {
                    0
                }
            )
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(adSlotId)
        parcel.writeString(showStyle)
        if (adIndex != null) {
            parcel.writeInt(1)
            parcel.writeInt(adIndex)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(ylhRit)
        parcel.writeString(csjRit)
        // maxShowCount is non-null with a default of 0, so it is written bare, with no presence
        // flag.
        parcel.writeInt(maxShowCount)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultAdConfig> =
            object : Parcelable.Creator<SearchResultAdConfig> {
                override fun createFromParcel(parcel: Parcel): SearchResultAdConfig {
                    val result: PatchProxyResult =
                        PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 5073)
                    return if (result.isSupported
                    ) (result.result as SearchResultAdConfig) else SearchResultAdConfig(
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<SearchResultAdConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
