/*
 * Holds a server-driven ad setting that Gson fills from the JSON keys show_ad, ad_slot_id and
 * ad_slot_style, and that can be passed between Android components as a Parcelable. Every field is
 * nullable, so a key missing from the JSON stays null rather than taking a value. writeToParcel
 * and Creator.createFromParcel share one layout and must keep the same field order: a presence int
 * comes before the boolean and the number, and the slot id is written as a plain string. Each
 * overridden method first hands its arguments to PatchProxy.proxy and, when isSupported is true,
 * returns that result instead of running its own body.
 */
package com.bd.ad.v.game.center.ad.model

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class ClassifyAdConfig(
    /**
     * 是否展示广告，用于动态开启/关闭
     */
    @SerializedName("show_ad")
    val showAd: Boolean? = null,

    /**
     * 广告位id，用于动态配置广告位等信息
     */
    @SerializedName("ad_slot_id")
    val adSlotId: String? = null,

    /**
     * 广告样式，用于动态配置广告样式，开发上需要对应处理
     */
    @SerializedName("ad_slot_style")
    val adSlotStyle: Int? = null
) : Parcelable {
    companion object {
        /**
         * Each PatchProxy.proxy call in the outer class passes this field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<ClassifyAdConfig> = Creator()
    }

    class Creator : Parcelable.Creator<ClassifyAdConfig> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): ClassifyAdConfig {
            val result = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 4991)
            if (result.isSupported) {
                return result.result as ClassifyAdConfig
            }
            // Kotlin evaluates arguments left to right, so the reads follow writeToParcel's order.
            // For showAd, a flag of 0 means null; otherwise a second int gives the value. So the
            // ints 1,0 give false, and a single 0 gives null.
            return ClassifyAdConfig(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ClassifyAdConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 4993)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is ClassifyAdConfig) return false
        if (showAd != other.showAd) return false
        if (adSlotId != other.adSlotId) return false
        if (adSlotStyle != other.adSlotStyle) return false
        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4992)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A null field adds 0. Equal configs fold the same three fields in the same order, so they
        // get equal hashes.
        var result = showAd?.hashCode() ?: 0
        result = 31 * result + (adSlotId?.hashCode() ?: 0)
        result = 31 * result + (adSlotStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4995)
        if (result.isSupported) {
            return result.result as String
        }
        return "ClassifyAdConfig(showAd=$showAd, adSlotId=$adSlotId, adSlotStyle=$adSlotStyle)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 4997).isSupported) {
            return
        }
        // For example, showAd=true, adSlotId="a" and adSlotStyle=null write int 1, int 1, string
        // "a" and then int 0.
        if (showAd != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showAd) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(adSlotId)
        // A null style writes only its 0 flag with no value slot after it, which matches the
        // reader skipping its second read.
        if (adSlotStyle != null) {
            parcel.writeInt(1)
            parcel.writeInt(adSlotStyle)
        } else {
            parcel.writeInt(0)
        }
    }
}
