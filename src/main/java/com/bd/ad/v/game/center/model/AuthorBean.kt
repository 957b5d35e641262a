/*
 * Holds an author's profile as parsed by Gson from the serialized JSON names, and carries it
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must move
 * the fields out and back in the same fixed order, with strings and longs in matching slots.
 */
package com.bd.ad.v.game.center.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AuthorBean(
        @SerializedName("avatar")
        val avatar: String? = null,
        @SerializedName("money")
        val money: Long = 0L,
        @SerializedName("nickname")
        val nickname: String? = null,
        @SerializedName("sdk_open_id")
        val sdk_open_id: String? = null,
        @SerializedName("register_time")
        val register_time: Long = 0L
) : Parcelable {

    /**
     * This order is the parcel layout, so any reordered or added field must be mirrored in
     * createFromParcel or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeLong(money)
        parcel.writeString(nickname)
        parcel.writeString(sdk_open_id)
        parcel.writeLong(register_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AuthorBean> = object : Parcelable.Creator<AuthorBean> {
            override fun createFromParcel(parcel: Parcel): AuthorBean {
                return AuthorBean(
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readLong())
            }

            override fun newArray(size: Int): Array<AuthorBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}
