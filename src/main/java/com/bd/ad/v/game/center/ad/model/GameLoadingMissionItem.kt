/*
 * Holds an award name and a count, both kept as strings, which Gson reads from award_name and num.
 * The item can be passed between components as a Parcelable. Both properties default to empty
 * strings when the constructor is called without them. writeToParcel writes the two strings in
 * declaration order, and Creator.createFromParcel reads them back in that same order. Like the
 * other models here, each overridden method first offers its call to PatchProxy.proxy and returns
 * the proxy's result when isSupported is true.
 */
package com.bd.ad.v.game.center.ad.model

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class GameLoadingMissionItem(
    @SerializedName("award_name")
    val awardName: String = "",

    @SerializedName("num")
    val num: String = "",
) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android locates this static CREATOR field by name to rebuild items from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GameLoadingMissionItem> = Creator()
    }

    class Creator : Parcelable.Creator<GameLoadingMissionItem> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): GameLoadingMissionItem {
            val result = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 5010)
            if (result.isSupported) {
                return result.result as GameLoadingMissionItem
            }
            // The first read becomes awardName and the second becomes num. The !! operator throws
            // a NullPointerException if either slot holds a null string.
            return GameLoadingMissionItem(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<GameLoadingMissionItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5012)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is GameLoadingMissionItem) return false
        // Both strings must match exactly, so a num of "1" and "01" are unequal.
        if (awardName != other.awardName) return false
        if (num != other.num) return false
        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5011)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Two empty strings hash to 31*0+0 = 0, because the hash of "" is 0.
        var result = awardName?.hashCode() ?: 0
        result = 31 * result + (num?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5014)
        if (result.isSupported) {
            return result.result as String
        }
        return "GameLoadingMissionItem(awardName=$awardName, num=$num)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 5015).isSupported) {
            return
        }
        // The write order must match the read order in createFromParcel, which is awardName first
        // and then num.
        parcel.writeString(awardName)
        parcel.writeString(num)
    }
}
