/*
 * Describes an ad slot by type, slot id and placement, filled from JSON or a Parcel; adType
 * defaults to -1 and position to a fresh all-zero AdVideoInfo. Although it is a data class, it
 * spells out equals, hashCode and toString so that the hotfix proxy can take each one over. The
 * Parcel form is an int, a nullable string, then the nested Parcelable. The companion named
 * CREATOR becomes the static creator Android expects.
 */
package com.bd.ad.mira.ad.model

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class GameAdBriefInfo(
    @SerializedName("ad_slot_type") val adType:Int = -1,
    @SerializedName("ad_slot_id") var codeId:String? = null,
    @SerializedName("position") var position: AdVideoInfo? = AdVideoInfo()) : Parcelable {

    /**
     * readParcelable rebuilds the nested object from the class name that writeParcelable stored,
     * so an AdImageInfo position comes back as AdImageInfo, and a null position comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(AdVideoInfo::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 578).isSupported) {
            return
        }
        parcel.writeInt(adType)
        parcel.writeString(codeId)
        parcel.writeParcelable(position, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 574)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is GameAdBriefInfo) return false

        if (adType != other.adType) return false
        if (codeId != other.codeId) return false
        // AdVideoInfo does not override equals, so two positions match only when they are the same
        // instance.
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 573)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Folds the fields with factor 31: adType 2 with a null codeId and a null position gives
        // 31*(31*2+0)+0 = 1922.
        var result = adType
        result = 31 * result + (codeId?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 577)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "GameAdBriefInfo(adType=$adType, codeId=$codeId, position=$position)"
    }

    companion object CREATOR : Parcelable.Creator<GameAdBriefInfo> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var creatorChangeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Returns the proxy's object when the hotfix reports support; otherwise it rebuilds from
         * the Parcel.
         */
        override fun createFromParcel(parcel: Parcel): GameAdBriefInfo {
            val proxyResult = PatchProxy.proxy(arrayOf<Any>(parcel), this, creatorChangeQuickRedirect, false, 572)
            if (proxyResult.isSupported) {
                return proxyResult.result as GameAdBriefInfo
            }
            return GameAdBriefInfo(parcel)
        }

        override fun newArray(size: Int): Array<GameAdBriefInfo?> {
            return arrayOfNulls(size)
        }
    }
}
