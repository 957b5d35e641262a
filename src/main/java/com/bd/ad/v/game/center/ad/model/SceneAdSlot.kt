/*
 * Holds a scene name with two optional Long ids. Gson fills it from JSON through the annotated
 * names, and it moves between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order: scene, ritM, ritPangolin. Each
 * first asks PatchProxy.proxy whether a patch takes over the call.
 */
package com.bd.ad.v.game.center.ad.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class SceneAdSlot(
    @SerializedName("scene")
    val scene: String? = null,
    @SerializedName("rit_m")
    val ritM: Long? = null,
    @SerializedName("rit_pangolin")
    val ritPangolin: Long? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 5070)
                .isSupported
        ) {
            return
        }
        parcel.writeString(scene)
        // A nullable Long is written as a presence int and then the value. With ritM = 42 the
        // parcel gets 1 then 42; with null it gets only 0, so the reader knows whether a long
        // follows.
        if (ritM != null) {
            parcel.writeInt(1)
            ritM.let { parcel.writeLong(it) }
        } else {
            parcel.writeInt(0)
        }

        if (ritPangolin != null) {
            parcel.writeInt(1)
            ritPangolin.let { parcel.writeLong(it) }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SceneAdSlot> = object : Parcelable.Creator<SceneAdSlot> {
            override fun createFromParcel(parcel: Parcel): SceneAdSlot {
                val result: PatchProxyResult =
                    PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 5066)
                // Each readInt flag decides whether a readLong follows, matching writeToParcel.
                // Reading in any other order would shift every later value.
                return if (result.isSupported) {
                    (result.result as SceneAdSlot)
                } else SceneAdSlot(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null
                )
            }

            override fun newArray(size: Int): Array<SceneAdSlot?> {
                return arrayOfNulls(size)
            }
        }
    }
}
