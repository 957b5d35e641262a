/*
 * Holds fixed encoding bitrates per output resolution, each a multiple of 1024 * 1024, with
 * SerializedName keys for Gson.
 */
package com.ss.ugc.android.editor.core.utils

import com.google.gson.annotations.SerializedName

object BitrateConfig {
    @SerializedName("bps_for_1080p")
    val bitrate1080p = 16 * 1024 * 1024

    @SerializedName("bps_for_720p")
    val bitrate720p = 10 * 1024 * 1024

    @SerializedName("bps_for_480p")
    private val bitrate480p = (4.5 * 1024 * 1024).toInt()

    @SerializedName("bps_for_2k")
    val bitrate2k = 21 * 1024 * 1024

    @SerializedName("bps_for_2k")
    val bitrate2kAlt = 21 * 1024 * 1024

    @SerializedName("bps_for_4k")
    private val bitrate4k = 24 * 1024 * 1024
}
