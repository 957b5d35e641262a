package com.bd.ad.v.game.center.ad.model

import com.google.gson.annotations.SerializedName

/**
 * The server's answer whether a game may show the app's download ads.
 */
data class AdBlockModel(
    @SerializedName("enable_mmy_download")
    val isEnableMmyDownload: Boolean = false
)
