/*
 * Holds three nullable on/off switches, read from JSON under their upper-case keys, and passes
 * them between Android components through a Parcel. writeToParcel and CREATOR.createFromParcel
 * must use the same layout. For each field, a presence int comes first, and the value int follows
 * only when the field is non-null.
 */
package com.bd.ad.v.game.center.home.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SwitchConfig(
    @SerializedName("NATIVE")
    val native: Boolean? = false,
    @SerializedName("PLUGIN")
    val plugin: Boolean? = false,
    @SerializedName("MICRO_GAME")
    val microGame: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwitchConfig> {
        override fun createFromParcel(parcel: Parcel): SwitchConfig {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order:
            // native, plugin, microGame. For each field a 0 presence int yields null and no value
            // int is read.
            return SwitchConfig(
                if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                if (parcel.readInt() != 0) (parcel.readInt() != 0) else null
            )
        }

        override fun newArray(size: Int): Array<SwitchConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Example: native=true, plugin=null, microGame=false writes the ints 1,1 then 0 then 1,0. That
     * is five ints, and the reader consumes them in the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        native?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        plugin?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        microGame?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
