/*
 * Holds one link entry parsed by Gson from url, image, title and sub_title; all four fields are
 * nullable, so callers must handle missing values.
 */
package com.bd.ad.v.game.center.excitation.model

import com.bd.ad.v.game.center.api.bean.ImageBean
import com.google.gson.annotations.SerializedName

data class NewcomerLink(
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("image")
        val image: ImageBean? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("sub_title")
        val subTitle: String? = null
){

}
