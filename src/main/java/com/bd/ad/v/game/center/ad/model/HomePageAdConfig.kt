/*
 * Holds home page ad settings that Gson maps from the serialized keys, and carries them between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must walk the
 * fields in the same order. Each nullable number or boolean is written as a 1/0 presence flag,
 * followed by its value only when the flag is 1. The slot list is written as a flag, then a count,
 * then each SceneAdSlot's own parcel form. Reordering either side alone shifts every later read
 * onto the wrong bytes.
 */
package com.bd.ad.v.game.center.ad.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable. A missing value stays null unless a constructor default is used:
 * adCount then becomes 1 and comeBackShow becomes false.
 */
data class HomePageAdConfig(
        @SerializedName("show_ad") val showAd: Boolean? = null,

        @SerializedName("filter_number") val filterNumber: Int? = null,

        @SerializedName("ad_count") val adCount:Int? = 1,

        @SerializedName("rit_m") val ritM: Long? = null,

        @SerializedName("rit_ylh") val ritYlh: String? = null,

        @SerializedName("rit_pangolin") val ritPangolin: Long? = null,

        // 回到前台时是否展示，默认不展示
        @SerializedName("come_back_show") val comeBackShow:Boolean? = false,

        @SerializedName("scene_ad_slots") val sceneAdSlots: List<SceneAdSlot>? = null

) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, showAd = false writes 1 then 0, while null writes a single 0, so the reader
        // skips the value read.
        parcel.writeInt(if (showAd != null) 1 else 0)

        if (showAd != null) {
            parcel.writeInt(if (showAd) 1 else 0)
        }

        parcel.writeInt(if (filterNumber != null) 1 else 0)

        if (filterNumber != null) {
            parcel.writeInt(filterNumber)
        }

        parcel.writeInt(if (adCount != null) 1 else 0)

        if (adCount != null) {
            parcel.writeInt(adCount)
        }

        parcel.writeInt(if (ritM != null) 1 else 0)

        if (ritM != null) {
            parcel.writeLong(ritM)
        }

        // ritYlh needs no separate flag because writeString already encodes null.
        parcel.writeString(ritYlh)

        parcel.writeInt(if (ritPangolin != null) 1 else 0)

        if (ritPangolin != null) {
            parcel.writeLong(ritPangolin)
        }

        parcel.writeInt(if (comeBackShow != null) 1 else 0)

        if (comeBackShow != null) {
            parcel.writeInt(if (comeBackShow) 1 else 0)
        }

        parcel.writeInt(if (sceneAdSlots != null) 1 else 0)

        if (sceneAdSlots != null) {
            // The count goes before the elements so the reader knows how many SceneAdSlot.CREATOR
            // calls to make.
            parcel.writeInt(sceneAdSlots.size)
            sceneAdSlots.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomePageAdConfig> {
            override fun createFromParcel(parcel: Parcel): HomePageAdConfig {
                return with(parcel) {

                    // The outer readInt is the presence flag and the inner read is the value,
                    // matching the write order above.
                    val showAdTemp = if (readInt() != 0) readInt() != 0 else null

                    val filterNumberTemp = if (readInt() != 0) readInt() else null

                    val adCountTemp = if (readInt() != 0) readInt() else null

                    val ritMTemp = if (readInt() != 0) readLong() else null

                    val ritYlhTemp = readString()

                    val ritPangolinTemp = if (readInt() != 0) readLong() else null

                    val comeBackShowTemp = if (readInt() != 0) readInt() != 0 else null

                    val sceneAdSlotsTemp = if (readInt() != 0) {
                        val size = readInt()
                        val list = ArrayList<SceneAdSlot>(size)
                        repeat(size) {
                            list.add(SceneAdSlot.CREATOR.createFromParcel(parcel))
                        }
                        list
                    } else null

                    // Parceled nulls are passed explicitly, so an absent adCount comes back as
                    // null, not the default 1.
                    HomePageAdConfig(showAdTemp, filterNumberTemp, adCountTemp, ritMTemp, ritYlhTemp, ritPangolinTemp, comeBackShowTemp, sceneAdSlotsTemp)
                }
            }

            override fun newArray(size: Int): Array<HomePageAdConfig?> {
                return arrayOfNulls(size)
            }

        }
    }
}
