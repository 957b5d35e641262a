/*
 * A Kotlin data class whose two flags Gson fills by their JSON names; both default to false. It is
 * parcelled as two ints, quality then top, and CREATOR reads them back in that same order, so
 * writeToParcel and createFromParcel must change together.
 */
package com.bd.ad.v.game.center.community.bean.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A feed item's flags: quality (精华) and pinned (置顶).
 */
data class StateBean(
    @SerializedName("is_quality") var isQuality: Boolean = false,
    @SerializedName("is_top") var isTop: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isQuality) 1 else 0)
        dest.writeInt(if (isTop) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateBean> = object : Parcelable.Creator<StateBean> {
            override fun createFromParcel(source: Parcel): StateBean =
                StateBean(source.readInt() != 0, source.readInt() != 0)

            override fun newArray(size: Int): Array<StateBean?> = arrayOfNulls(size)
        }
    }
}
