/*
 * The reward an exchange order bought, parsed by Gson and parceled by hand. writeToParcel writes
 * the eight fields in declaration order, and CREATOR reads them back in that same order, so the
 * two lists must change together whenever a field is added, removed or reordered.
 */
package com.bd.ad.v.game.center.exchange.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The reward an order bought. */
data class SkuInfo(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("price") val price: Int = 0,
    @SerializedName("rule") val rule: String? = null,
    @SerializedName("reward_type") val rewardType: String? = null,
    @SerializedName("game_name") val gameName: String? = null,
    @SerializedName("game_id") val gameId: Long = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SkuInfo> {
            // Reads in the order written: id, name, image, price, rule, rewardType, gameName,
            // gameId; any mismatch shifts every later value.
            override fun createFromParcel(parcel: Parcel) = SkuInfo(
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong()
            )

            override fun newArray(size: Int): Array<SkuInfo?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeInt(price)
        dest.writeString(rule)
        dest.writeString(rewardType)
        dest.writeString(gameName)
        dest.writeLong(gameId)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
}
