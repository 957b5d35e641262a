/*
 * The Parcelable is written by hand. writeToParcel writes name, image and num in that order, and
 * CREATOR reads them back in the same order, so the two must change together.
 */
package com.bd.ad.v.game.center.home.model

import android.os.Parcel
import android.os.Parcelable
import com.bd.ad.v.game.center.api.bean.ImageBean

/**
 * One thing in a selling point gift: its name, picture and number.
 */
data class SellingPointGiftItem(
    val name: String? = null,
    val image: ImageBean? = null,
    val num: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(image, flags)
        // writeValue is used because num may be null, which writeInt cannot carry.
        parcel.writeValue(num)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellingPointGiftItem> = object : Parcelable.Creator<SellingPointGiftItem> {
            // readValue returns a boxed Int or null, which the cast keeps as Int?.
            override fun createFromParcel(parcel: Parcel): SellingPointGiftItem = SellingPointGiftItem(
                parcel.readString(),
                parcel.readParcelable(ImageBean::class.java.classLoader),
                parcel.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int): Array<SellingPointGiftItem?> = arrayOfNulls(size)
        }
    }
}
