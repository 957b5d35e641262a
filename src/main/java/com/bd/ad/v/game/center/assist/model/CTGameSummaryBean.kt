/*
 * Summarises one game for Gson with its APK metadata, download bean and basic fields; apk and
 * download have no defaults, so every construction must supply them.
 */
package com.bd.ad.v.game.center.assist.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CTGameSummaryBean (

    @SerializedName("apk")
    var apk: CTApkBean,

    @SerializedName("download")
    var download: CTUrlDownloadBean,

    @SerializedName("icon")
    var icon: String = "",

    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("plugin_type")
    var pluginType: String = ""
): Serializable {
}
