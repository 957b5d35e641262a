/*
 * Holds a Long duration with an integer code as a Parcelable, writing the long before the int.
 */
package com.bd.ad.mira.ad.model

import android.os.Parcel
import android.os.Parcelable

data class GameDurationBean(
    val duration: Long,
    val code: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameDurationBean> {
            override fun createFromParcel(parcel: Parcel): GameDurationBean {
                return GameDurationBean(parcel)
            }

            override fun newArray(size: Int): Array<GameDurationBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the long and then the int, mirroring the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration)
        parcel.writeInt(code)
    }

    override fun describeContents(): Int {
        return 0
    }
}
