/*
 * Gson fills this award entry from the JSON keys icon, type and num; every field is nullable and
 * defaults to null.
 */
package com.bd.ad.v.game.center.excitation.model

import com.bd.ad.v.game.center.model.IconBean
import com.google.gson.annotations.SerializedName

data class NewcomerAwardItem(
        @SerializedName("icon")
        val icon: IconBean? = null,

        @SerializedName("type")
        val type: Int? = null,

        @SerializedName("num")
        val num: Int? = null
){

}
