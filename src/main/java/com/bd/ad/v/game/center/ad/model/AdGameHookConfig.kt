/*
 * Holds the ad hook switch, read from the JSON field ad_hook_enable through Gson, and carries it
 * across a Parcel as a nullable Boolean.
 */
package com.bd.ad.v.game.center.ad.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class AdGameHookConfig(
    @SerializedName("ad_hook_enable")
    val enableAdHook: Boolean? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 4976).isSupported) {
            return
        }
        // Writes a presence flag, then the value. Example: true writes 1,1; false writes 1,0; null
        // writes only 0.
        enableAdHook?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdGameHookConfig> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Reads in the same order as writeToParcel. A flag of 0 yields null and reads no second
         * int.
         */
        override fun createFromParcel(parcel: Parcel): AdGameHookConfig {
            val result = PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 4972)
            if (result.isSupported) {
                return result.result as AdGameHookConfig
            }
            return AdGameHookConfig(
                parcel.readInt().takeIf { it != 0 }?.let {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<AdGameHookConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android requires a static CREATOR field for a Parcelable to be unparcelled.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdGameHookConfig> = Creator()
    }
}
