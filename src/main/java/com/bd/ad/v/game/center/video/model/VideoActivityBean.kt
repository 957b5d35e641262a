/*
 * Describes the video tab's activity entry. Gson reads it from name, icon, position and
 * destination_url, and it is passed between screens as a Parcelable. writeToParcel and
 * createFromParcel must keep the same order: name, icon, position, then URL. A change on one side
 * alone shifts every later read.
 */
package com.bd.ad.v.game.center.video.model

import android.os.Parcel
import android.os.Parcelable
import com.bd.ad.v.game.center.api.bean.ImageBean
import com.google.gson.annotations.SerializedName

/**
 * The activity entry shown on the video tab. Position 1 is the left side, others the right.
 */
data class VideoActivityBean(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("icon")
    var icon: ImageBean? = null,
    @SerializedName("position")
    var position: Int = 0,
    @SerializedName("destination_url")
    var destinationUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The icon is written as a nested Parcelable, so reading it back needs ImageBean's class
        // loader, which createFromParcel passes in.
        parcel.writeParcelable(icon, flags)
        parcel.writeInt(position)
        parcel.writeString(destinationUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoActivityBean> {
            override fun createFromParcel(source: Parcel): VideoActivityBean =
                VideoActivityBean(
                    source.readString(),
                    source.readParcelable(ImageBean::class.java.classLoader),
                    source.readInt(),
                    source.readString()
                )

            override fun newArray(size: Int): Array<VideoActivityBean?> = arrayOfNulls(size)
        }
    }
}
