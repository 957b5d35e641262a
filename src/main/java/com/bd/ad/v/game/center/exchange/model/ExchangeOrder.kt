/*
 * Carries one exchange order record. Gson reads it by the SerializedName keys, and Parcelable lets
 * it travel in intents and bundles. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order, with the nested SkuInfo preceded by a presence flag. equals, hashCode and toString
 * are written out over all twelve fields. Each of them, as well as createFromParcel and
 * writeToParcel, first calls PatchProxy.proxy and returns its result instead when the call is
 * reported as supported.
 */
package com.bd.ad.v.game.center.exchange.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * Constructor defaults (id -1, numeric fields 0, strings and sku null) apply whenever a caller
 * omits an argument.
 */
data class ExchangeOrder(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("order_no") val orderNo: String? = null,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("sku") val sku: SkuInfo? = null,
    @SerializedName("total_price") val totalPrice: Int = 0,
    @SerializedName("trade_time") val tradeTime: Long = 0,
    @SerializedName("consignee_name") val consignee_name: String? = null,
    @SerializedName("shipping_address") val shipping_address: String? = null,
    @SerializedName("phone_number") val phone_number: String? = null,
    @SerializedName("qq_number") val qq_number: String? = null,
    @SerializedName("code_name") val codeName: String? = null,
    @SerializedName("code_value") val codeValue: String? = null,
) : Parcelable {
    companion object {
        /**
         * The redirect slot passed to every PatchProxy.proxy call in this class, including the one
         * inside CREATOR.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExchangeOrder> {
            override fun createFromParcel(parcel: Parcel): ExchangeOrder {
                val result = PatchProxy.proxy(
                    arrayOf<Any>(parcel),
                    this, changeQuickRedirect, false, 8884
                )
                // Kotlin evaluates arguments left to right, so the reads follow writeToParcel:
                // int, string, int, sku flag (then the SkuInfo body when the flag is non-zero),
                // int, long, then six strings.
                return if (result.isSupported) result.result as ExchangeOrder else ExchangeOrder(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    sku = if (parcel.readInt() != 0) SkuInfo.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ExchangeOrder?> {
                // Backs the platform's typed-array reads; every slot starts null.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(other),
            this, changeQuickRedirect, false, 8887
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Field-by-field comparison over the same twelve fields hashCode uses, so equal orders
        // always hash alike; sku relies on SkuInfo's own equals.
        if (this === other) return true
        if (other !is ExchangeOrder) return false

        if (id != other.id) return false
        if (orderNo != other.orderNo) return false
        if (quantity != other.quantity) return false
        if (sku != other.sku) return false
        if (totalPrice != other.totalPrice) return false
        if (tradeTime != other.tradeTime) return false
        if (consignee_name != other.consignee_name) return false
        if (shipping_address != other.shipping_address) return false
        if (phone_number != other.phone_number) return false
        if (qq_number != other.qq_number) return false
        if (codeName != other.codeName) return false
        return codeValue == other.codeValue
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this, changeQuickRedirect, false, 8886
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // A fold with a multiplier of 31, where nulls count as 0. For example, id 1, orderNo null
        // and quantity 2 give 31*1+0 = 31, then 31*31+2 = 963.
        var hash = id
        hash = 31 * hash + (orderNo?.hashCode() ?: 0)
        hash = 31 * hash + quantity
        hash = 31 * hash + (sku?.hashCode() ?: 0)
        hash = 31 * hash + totalPrice
        // Long.hashCode xors the high and low 32 bits, so a tradeTime of 5 contributes 5.
        hash = 31 * hash + tradeTime.hashCode()
        hash = 31 * hash + (consignee_name?.hashCode() ?: 0)
        hash = 31 * hash + (shipping_address?.hashCode() ?: 0)
        hash = 31 * hash + (phone_number?.hashCode() ?: 0)
        hash = 31 * hash + (qq_number?.hashCode() ?: 0)
        hash = 31 * hash + (codeName?.hashCode() ?: 0)
        hash = 31 * hash + (codeValue?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this, changeQuickRedirect, false, 8888
        )
        return if (result.isSupported) {
            result.result as String
        } else "ExchangeOrder(id=$id, orderNo=$orderNo, quantity=$quantity, sku=$sku, totalPrice=$totalPrice, tradeTime=$tradeTime, consignee_name=$consignee_name, shipping_address=$shipping_address, phone_number=$phone_number, qq_number=$qq_number, codeName=$codeName, codeValue=$codeValue)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf(
                    dest,
                    flags
                ), this, changeQuickRedirect, false, 8889
            ).isSupported
        ) {
            return
        }
        // The order here must mirror createFromParcel; a new field has to be inserted at the same
        // position in both places.
        dest.writeInt(id)
        dest.writeString(orderNo)
        dest.writeInt(quantity)
        // The 1/0 flag lets createFromParcel tell a null sku apart from a written one; SkuInfo
        // writes its own fields right after the flag.
        if (sku != null) {
            dest.writeInt(1)
            sku.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(totalPrice)
        dest.writeLong(tradeTime)
        dest.writeString(consignee_name)
        dest.writeString(shipping_address)
        dest.writeString(phone_number)
        dest.writeString(qq_number)
        dest.writeString(codeName)
        dest.writeString(codeValue)
    }

}
