/*
 * Describes a skip-ad prompt's placement (gravity, x, y), an optional countdown and optional text.
 * Gson fills x and y through their serialized names. The prompt passes through a Parcel with its
 * fields in one fixed order.
 */
package com.bd.ad.mira.ad.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 跳过广告提示
 */
data class SkipAdPrompt(
    val gravity: Int,
    @SerializedName("x")
    val x: Float,
    @SerializedName("y")
    val y: Float,
    val countdown: Int?,
    val content: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SkipAdPrompt> {
            override fun createFromParcel(parcel: Parcel): SkipAdPrompt {
                return SkipAdPrompt(parcel)
            }

            override fun newArray(size: Int): Array<SkipAdPrompt?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * countdown is read with readValue so that a null written by writeValue comes back as null
     * rather than zero; the order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gravity)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeValue(countdown)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }
}
