/*
 * Carries share data parsed by Gson from share_id, title, description, url and icon; icon here is
 * a plain string, and every field may be null.
 */
package com.bd.ad.v.game.center.excitation.model

import com.google.gson.annotations.SerializedName

data class NewcomerShareInfo(
        @SerializedName("share_id")
        val shareId: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("icon")
        val icon: String? = null
) {

}
