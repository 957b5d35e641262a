/*
 * Describes one video for Gson parsing. Each @SerializedName maps a snake_case JSON key onto a
 * mutable property. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor. Gson can build the object through it, and any key absent from the JSON
 * keeps its default.
 */
package com.v.raltavan.model

import com.google.gson.annotations.SerializedName

/**
 * The defaults are zero numbers, empty strings and empty mutable lists, except type, which starts
 * as "vertical". The group id comes as both a Long and a string field, filled separately from
 * their own keys.
 */
data class MYVideoInfo(
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("effective_inspire_time")
    var effective_inspire_time: Int = 0,
    @SerializedName("effective_play_time")
    var effective_play_time: Int = 0,
    @SerializedName("width")
    var width: Int = 0,
    @SerializedName("height")
    var height: Int = 0,
    @SerializedName("effective_play_track_url_list")
    var effective_play_track_url_list: MutableList<String> = mutableListOf(),
    @SerializedName("play_track_url_list")
    var play_track_url_list: MutableList<String> = mutableListOf(),
    @SerializedName("playover_track_url_list")
    var playover_track_url_list: MutableList<String> = mutableListOf(),
    @SerializedName("schema")
    var schema: String = "",
    @SerializedName("type")
    var type: String = "vertical",
    @SerializedName("video_group_id")
    var video_group_id: Long = 0L,
    @SerializedName("video_group_id_str")
    var video_group_id_str: String = "",
    @SerializedName("video_id")
    var video_id: String = "",
    @SerializedName("play_auth_token")
    var play_auth_token: String ="",
    @SerializedName("play_biz_token")
    var play_biz_token :String = "",
    @SerializedName("video_model_json")
    var video_model_json : String = ""
)
