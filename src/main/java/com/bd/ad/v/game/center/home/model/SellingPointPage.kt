/*
 * The Parcelable is written by hand. writeToParcel writes image and then url, and CREATOR reads
 * them back in that order into the constructor, so the two must change together.
 */
package com.bd.ad.v.game.center.home.model

import android.os.Parcel
import android.os.Parcelable
import com.bd.ad.v.game.center.api.bean.ImageBean

/**
 * The activity page of a selling point: its picture and the link it opens.
 */
data class SellingPointPage(
    val image: ImageBean? = null,
    val url: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null image is written as a null parcelable and read back as null.
        parcel.writeParcelable(image, flags)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellingPointPage> = object : Parcelable.Creator<SellingPointPage> {
            // ImageBean's class loader is passed so that readParcelable can find the class when
            // rebuilding the image.
            override fun createFromParcel(parcel: Parcel): SellingPointPage = SellingPointPage(
                parcel.readParcelable(ImageBean::class.java.classLoader),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<SellingPointPage?> = arrayOfNulls(size)
        }
    }
}
