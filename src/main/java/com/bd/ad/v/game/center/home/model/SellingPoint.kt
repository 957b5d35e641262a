/*
 * Models a titled selling point for a game that refers to a gift package or an activity page,
 * filled by Gson from JSON keys and also able to pass through a Parcel. writeToParcel writes the
 * five scalar fields in order, then writes gift and page each behind an int presence flag, handing
 * off to their own writeToParcel. Creator reads exactly the same sequence back and rebuilds the
 * nested objects through SellingPointGift.CREATOR and SellingPointPage.CREATOR. Each override
 * first defers to PatchProxy and runs its own body only when the proxy result is not marked
 * supported.
 */
package com.bd.ad.v.game.center.home.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class SellingPoint(
        @SerializedName("id")
        val id: Int = -1,
        /** 标题 */
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("game_id")
        val gameId: GID = 0L,
        /** 对象ID，如礼包、活动ID */
        @SerializedName("object_id")
        val objectId: Int = -1,
        /** 对象类型，1-礼包，2-活动 @see TYPE_GIFT */
        @SerializedName("object_type")
        val objectType: Int = -1,

        /** 礼包详情 */
        @SerializedName("cdkey")
        val gift: SellingPointGift? = null,

        /** 活动页 */
        @SerializedName("page")
        val page: SellingPointPage? = null,

) : Parcelable {

    class Creator : Parcelable.Creator<SellingPoint> {
        /**
         * Reads follow writeToParcel's order field for field: id, title, gameId as a long,
         * objectId, objectType, then a flag before each nested object.
         */
        override fun createFromParcel(parcel: Parcel): SellingPoint? {
            return PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 23664).let {
                if (it.isSupported) return@createFromParcel it.result as SellingPoint?
                SellingPoint(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) SellingPointGift.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) SellingPointPage.CREATOR.createFromParcel(parcel) else null
                )
            }
        }

        override fun newArray(size: Int): Array<SellingPoint?> {
            return arrayOfNulls(size)
        }

        companion object {
            // Hotfix patch hook
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        /**
         * objectType is not checked against gift or page in this class, and both nested objects
         * are parceled independently of what the type says.
         */
        const val TYPE_GIFT: Int = 1
        const val TYPE_ACTIVITY: Int = 2

        // Hotfix patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SellingPoint> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 23668).isSupported && return
        // gameId is written with writeLong to match the readLong in Creator.
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeLong(gameId)
        parcel.writeInt(objectId)
        parcel.writeInt(objectType)
        // Writes flag 1 followed by the gift's own fields, or a lone 0 when gift is null. The
        // elvis branch runs only for null, because let returns the non-null Unit from
        // writeToParcel.
        gift?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        page?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Folds the fields with multiplier 31. For example, id=1, objectId=2 and objectType=1 with
     * everything else null or 0 step through 1, 31, 961, 29793, 923584, 28631104 and end at
     * 887564224.
     */
    override fun hashCode(): Int {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23665).let {
            if (it.isSupported) return@hashCode it.result as Int
            var result = id
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + gameId.hashCode()
            result = 31 * result + objectId
            result = 31 * result + objectType
            result = 31 * result + (gift?.hashCode() ?: 0)
            result * 31 + (page?.hashCode() ?: 0)
        }
    }

    /**
     * gift and page are compared with their own equals, so equality goes only as deep as those
     * classes define it.
     */
    override fun equals(other: Any?): Boolean {
        return PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 23666).let {
            if (it.isSupported) return@equals it.result as Boolean
            if (this === other) return@equals true
            if (other !is SellingPoint) return@equals false
            id == other.id
                    && title == other.title
                    && gameId == other.gameId
                    && objectId == other.objectId
                    && objectType == other.objectType
                    && gift == other.gift
                    && page == other.page
        }
    }

    override fun toString(): String {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23667).let {
            if (it.isSupported) return@toString it.result as String
            "SellingPoint(id=$id, title=$title, gameId=$gameId, objectId=$objectId, objectType=$objectType, gift=$gift, page=$page)"
        }
    }
}
