/*
 * Pairs a download model with the time it was last opened, for Gson.
 */
package com.bd.ad.v.game.center.assist.model

import com.google.gson.annotations.SerializedName

class CTOpenRecordBean(
    @SerializedName("ct_download_model")
    val downloadModel: CTDownloadModel,
    @SerializedName("ct_last_open_time")
    val lastOpenTime: Long) {

}
