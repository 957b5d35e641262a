/*
 * Holds ad display settings for search suggestions. Gson fills it from JSON through the annotated
 * names, some of which differ from the property names (ad_slot_style maps to showStyle), and it is
 * passed on as a Parcelable. writeToParcel and CREATOR.createFromParcel share one field order:
 * showAd, adSlotId, showStyle, adScene. Each first lets PatchProxy.proxy take over the call when
 * it reports isSupported.
 */
package com.bd.ad.v.game.center.ad.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class SearchSugAdConfig(
    @SerializedName("show_ad")
    val showAd: Boolean? = null, // 广告是否可展示
    @SerializedName("ad_slot_id")
    val adSlotId: String? = null, // 广告的id
    @SerializedName("ad_slot_style")
    val showStyle: String? = null, // 样式
    @SerializedName("ad_scene")
    val adScene: String? = null // 广告场景
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 5085)
                .isSupported
        ) {
            return
        }
        // The nullable Boolean becomes a presence int plus a 1/0 value, so null costs one int and
        // true or false cost two.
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
        // writeString accepts null strings, so the three String fields need no flag of their own
        // and are read back with readString in the same order.
        parcel.writeString(adSlotId)
        parcel.writeString(showStyle)
        parcel.writeString(adScene)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SearchSugAdConfig> =
            object : Parcelable.Creator<SearchSugAdConfig> {
                override fun createFromParcel(parcel: Parcel): SearchSugAdConfig {
                    val result: PatchProxyResult =
                        PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 5080)
                    return if (result.isSupported
                    ) (result.result as SearchSugAdConfig) else SearchSugAdConfig(
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // newArray only returns a null-filled array of the requested size.
                override fun newArray(size: Int): Array<SearchSugAdConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
