/*
 * Adds an image id and an optional url to the four placement rates of AdVideoInfo and carries all
 * six across Parcels. writeToParcel lays out id, url, then the four rates, and the Parcel
 * constructor reads them back in that same order, so the two must change together. Hotfix proxies
 * can take over writing, toString and parcel creation.
 */
package com.bd.ad.mira.ad.model

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AdImageInfo(
    val id: Long,
    val url: String?,
    heightRate: Float,
    widthRate: Float,
    xAxisRate: Float,
    yAxisRate: Float,
) : AdVideoInfo(heightRate, widthRate, xAxisRate, yAxisRate), Parcelable {
    /**
     * Reads long, string, then four floats, in exactly the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        source.readFloat(),
        source.readFloat(),
        source.readFloat(),
        source.readFloat()
    )

    /**
     * Does not call super.writeToParcel; it writes the inherited rates itself, so the parcel is
     * one flat record.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(dest, flags), this, changeQuickRedirect, false, 564).isSupported) {
            return
        }
        with(dest) {
            writeLong(id)
            writeString(url)
            writeFloat(heightRate)
            writeFloat(widthRate)
            writeFloat(xAxisRate)
            writeFloat(yAxisRate)
        }
    }

    override fun describeContents() = 0

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 563)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // AdVideoInfo does not override toString, so the appended part is the default class name
        // and hash text.
        return "AdImageInfo(id=$id, url=$url) ${super.toString()}"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android looks up this static CREATOR to rebuild instances; it delegates to the Parcel
         * constructor.
         */
        @JvmField
        val CREATOR = object :
            Parcelable.Creator<AdImageInfo> {
            override fun createFromParcel(parcel: Parcel): AdImageInfo {
                val proxyResult = PatchProxy.proxy(arrayOf<Any>(parcel), this, creatorChangeQuickRedirect, false, 562)
                if (proxyResult.isSupported) {
                    return proxyResult.result as AdImageInfo
                }
                return AdImageInfo(parcel)
            }

            override fun newArray(size: Int) = arrayOfNulls<AdImageInfo?>(size)
        }

        @JvmField
        var creatorChangeQuickRedirect: ChangeQuickRedirect? = null
    }
}
