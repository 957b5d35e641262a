/*
 * Describes a placement as height, width, x and y rates, filled either from JSON through Gson's
 * snake_case names or from a Parcel; every rate defaults to 0. writeToParcel and the Parcel
 * constructor share one layout of four floats. AdImageInfo reuses these fields in its own layout.
 */
package com.bd.ad.mira.ad.model

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

open class AdVideoInfo(
    @SerializedName("height_rate")
    val heightRate: Float = 0f,
    @SerializedName("width_rate")
    val widthRate: Float = 0f,
    @SerializedName("x_axis_rate")
    val xAxisRate: Float = 0f,
    @SerializedName("y_axis_rate")
    val yAxisRate: Float = 0f
) : Parcelable {
    /**
     * Must read exactly four floats in write order; a mismatch would shift every later value.
     */
    constructor(source: Parcel) : this(
        source.readFloat(),
        source.readFloat(),
        source.readFloat(),
        source.readFloat()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(dest, flags), this, changeQuickRedirect, false, 569).isSupported) {
            return
        }
        with(dest) {
            writeFloat(heightRate)
            writeFloat(widthRate)
            writeFloat(xAxisRate)
            writeFloat(yAxisRate)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = object :
            Parcelable.Creator<AdVideoInfo> {
            // Returns the proxy's object when the hotfix reports support; otherwise it rebuilds
            // from the Parcel.
            override fun createFromParcel(parcel: Parcel): AdVideoInfo {
                val proxyResult = PatchProxy.proxy(arrayOf<Any>(parcel), this, creatorChangeQuickRedirect, false, 568)
                if (proxyResult.isSupported) {
                    return proxyResult.result as AdVideoInfo
                }
                return AdVideoInfo(parcel)
            }

            // Gives an empty array of the requested size for Parcel's array reading.
            override fun newArray(size: Int) = arrayOfNulls<AdVideoInfo?>(size)
        }

        @JvmField
        var creatorChangeQuickRedirect: ChangeQuickRedirect? = null
    }
}
