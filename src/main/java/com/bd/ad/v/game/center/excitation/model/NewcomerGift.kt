/*
 * Carries a gift record parsed by Gson; the JSON key instruction is read into cdKeyDes, while
 * every other key matches its property in snake case.
 */
package com.bd.ad.v.game.center.excitation.model

import com.bd.ad.v.game.center.model.IconBean
import com.google.gson.annotations.SerializedName

data class NewcomerGift(
        @SerializedName("sku_id")
        val skuId: Long? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("delivery_type")
        val deliveryType: String? = null,
        @SerializedName("image")
        val image: IconBean? = null,
        @SerializedName("cd_key")
        val cdKey: String? = null,
        @SerializedName("instruction")
        val cdKeyDes: String? = null
){

}
