/*
 * Holds a gift package with its id, an optional list of item entries and a redemption code whose
 * presence marks the gift as claimed. It parcels itself as the id, then the item list behind a
 * presence flag with a size and per-item flags, then the code. Creator replays that exact
 * sequence. code is the only var, so isReceived can change its answer if code is assigned after
 * construction. Each method first defers to PatchProxy and runs its body only when the proxy
 * result is not marked supported.
 */
package com.bd.ad.v.game.center.home.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * desc   : 礼包
 */
data class SellingPointGift(
        @SerializedName("id")
        val id: GID = -1L,

        @SerializedName("items")
        val items: List<SellingPointGiftItem?>? = null,

        /** 兑换码 */
        @SerializedName("code")
        var code: String? = null,
) : Parcelable {

    class Creator : Parcelable.Creator<SellingPointGift> {
        override fun createFromParcel(parcel: Parcel): SellingPointGift? {
            return PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 23671).let {
                if (it.isSupported) return@createFromParcel it.result as SellingPointGift?
                val id = parcel.readLong()
                // Stays null when the list flag is 0, so a null items list comes back as null
                // rather than as an empty list.
                var items: ArrayList<SellingPointGiftItem?>? = null
                // presence flag, then size, then each item with its own presence flag
                if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    items = ArrayList(size)
                    // Counts size down to zero, reading one presence flag per pass and, when that
                    // flag is nonzero, one item. A list written with size 0 comes back as an empty
                    // ArrayList.
                    while (size != 0) {
                        items.add(if (parcel.readInt() != 0) SellingPointGiftItem.CREATOR.createFromParcel(parcel) else null)
                        size--
                    }
                }
                // code is read last because writeToParcel writes it after the list.
                SellingPointGift(id, items, parcel.readString())
            }
        }

        override fun newArray(size: Int): Array<SellingPointGift?> {
            return arrayOfNulls(size)
        }

        companion object {
            // Hotfix patch hook
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        // Hotfix patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SellingPointGift> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 23677).isSupported && return
        parcel.writeLong(id)
        // A list [a, null] is written as 1 and 2, then 1 followed by a's fields, then 0. A null
        // list is written as a single 0.
        items?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                if (item != null) {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(code)
    }

    /** 是否已领取 */
    fun isReceived(): Boolean {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false,23674).let {
            if (it.isSupported) return@isReceived it.result as Boolean
            // Trimming first makes a whitespace-only code count as not received. Null gives false,
            // "  " trims to empty and gives false, and "A1" gives true.
            code?.trim().isNullOrEmpty().not()
        }
    }

    override fun hashCode(): Int {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false,23672).let {
            if (it.isSupported) return@hashCode it.result as Int
            var result = id.hashCode()
            // List hashing and equality work element by element, so the result depends on each
            // SellingPointGiftItem's own hashCode and equals.
            result = 31 * result + (items?.hashCode() ?: 0)
            result * 31 + (code?.hashCode() ?: 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        return PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false,23673).let {
            if (it.isSupported) return@equals it.result as Boolean
            if (this === other) return@equals true
            if (other !is SellingPointGift) return@equals false

            id == other.id
                    && items == other.items
                    && code == other.code
        }
    }

    override fun toString(): String {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false,23676).let {
            if (it.isSupported) return@toString it.result as String
            "SellingPointGift(id=$id, items=$items, code=$code)"
        }
    }
}
