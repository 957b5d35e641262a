/*
 * Holds a game's id and name from JSON and parcels them, writing the nullable id behind a presence
 * flag.
 */
package com.bd.ad.v.game.center.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ExternalGameInfo(
    @SerializedName("id")
    val gameId: Long?,
    @SerializedName("name")
    val gameName: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int says whether a long follows. For id 42 it writes 1 then 42, and for a null
        // id it writes only 0, so the reader knows whether to read the long.
        gameId?.let {
            parcel.writeInt(1)
            parcel.writeLong(gameId)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(gameName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExternalGameInfo> {
        override fun createFromParcel(parcel: Parcel): ExternalGameInfo {
            return ExternalGameInfo(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExternalGameInfo?> {
            return arrayOfNulls(size)
        }
    }
}
