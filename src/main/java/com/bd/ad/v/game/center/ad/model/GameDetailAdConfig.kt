/*
 * Carries a set of ad options that Gson parses from show_ad, ad_slot_id, ad_timeout,
 * ad_first_index and ad_gap, and that can be passed between components as a Parcelable. All five
 * fields are nullable, so an absent key stays null. writeToParcel and Creator.createFromParcel
 * agree on a layout in which the boolean and each of the three Ints are preceded by a presence
 * flag and the slot id is a plain string. Any change to field order must be made on both sides.
 * Every overridden method first offers its call to PatchProxy.proxy and returns the proxy's result
 * whenever isSupported is true.
 */
package com.bd.ad.v.game.center.ad.model

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class GameDetailAdConfig(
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
     * 广告超时时间，用于动态配置广告超时
     */
    @SerializedName("ad_timeout")
    val adTimeout: Int? = null,

    /**
     * 广告首个展示位置
     */
    @SerializedName("ad_first_index")
    val adFirstIndex: Int? = null,

    /**
     * 广告间隔
     */
    @SerializedName("ad_gap")
    val adGap: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<GameDetailAdConfig> = Creator()
    }

    class Creator : Parcelable.Creator<GameDetailAdConfig> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): GameDetailAdConfig {
            val result = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 4998)
            if (result.isSupported) {
                return result.result as GameDetailAdConfig
            }
            // Arguments are read left to right, in the same order writeToParcel wrote them. Each
            // of the three Ints reads a flag and then a value only if the flag is non-zero. For
            // example, the stream 0, 1, 3, 1, 5 after the string gives adTimeout=null,
            // adFirstIndex=3 and adGap=5.
            return GameDetailAdConfig(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<GameDetailAdConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all five fields, so two configs that differ only in adGap are unequal.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5000)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is GameDetailAdConfig) return false
        if (showAd != other.showAd) return false
        if (adSlotId != other.adSlotId) return false
        if (adTimeout != other.adTimeout) return false
        if (adFirstIndex != other.adFirstIndex) return false
        if (adGap != other.adGap) return false
        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4999)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A null field contributes 0 at its step. With every field null except adGap=2, the fold
        // stays 0 until the last step, which gives 31*0+2 = 2.
        var result = showAd?.hashCode() ?: 0
        result = 31 * result + (adSlotId?.hashCode() ?: 0)
        result = 31 * result + (adTimeout?.hashCode() ?: 0)
        result = 31 * result + (adFirstIndex?.hashCode() ?: 0)
        result = 31 * result + (adGap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5003)
        if (result.isSupported) {
            return result.result as String
        }
        return "GameDetailAdConfig(showAd=$showAd, adSlotId=$adSlotId, adTimeout=$adTimeout, adFirstIndex=$adFirstIndex, adGap=$adGap)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 5004).isSupported) {
            return
        }
        // Writes a flag of 1 and then 1 or 0 for the boolean, or just 0 when showAd is null. This
        // two-int form is what the first argument in createFromParcel expects.
        if (showAd != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showAd) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(adSlotId)
        // A null Int writes only its 0 flag, so nothing of that field follows in the stream. The
        // three Int blocks must stay in the constructor order timeout, first index, gap.
        if (adTimeout != null) {
            parcel.writeInt(1)
            parcel.writeInt(adTimeout)
        } else {
            parcel.writeInt(0)
        }
        if (adFirstIndex != null) {
            parcel.writeInt(1)
            parcel.writeInt(adFirstIndex)
        } else {
            parcel.writeInt(0)
        }
        if (adGap != null) {
            parcel.writeInt(1)
            parcel.writeInt(adGap)
        } else {
            parcel.writeInt(0)
        }
    }
}
