/*
 * Carries one ad slot id from the ad_slot_id key. The id crosses a Parcel as one string, written
 * by writeToParcel and read back by CREATOR, and null survives the round trip.
 */
package com.bd.ad.v.game.center.ad.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MissionAdConfig(
        @SerializedName("ad_slot_id") val adSlotId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adSlotId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MissionAdConfig> {
            override fun createFromParcel(parcel: Parcel): MissionAdConfig {
                return with(parcel) {
                    // Reading is the exact mirror of writeToParcel, so any added field needs
                    // matching write and read steps in the same order.
                    val adSlotIdTemp = readString()

                    MissionAdConfig(adSlotIdTemp)
                }
            }

            override fun newArray(size: Int): Array<MissionAdConfig?> {
                return arrayOfNulls(size)
            }

        }
    }
}
