package com.v.raltavan.model

import com.google.gson.annotations.SerializedName

/**
 * 广告返回payload
 */
data class MYPayLoadAdData(
    @SerializedName("ad_id")
    var ad_id: Long = 0,
    @SerializedName("avatar_url")
    var avatar_url: String = "",
    @SerializedName("creative_id")
    var creative_id: Long = 0,
    @SerializedName("filter_words")
    var filter_words: List<FilterWord?> = listOf(),
    @SerializedName("group_id")
    var group_id: Long = 0,
    @SerializedName("image_list")
    var image_list: List<MYImage?> = listOf(),
    @SerializedName("image_mode")
    var image_mode: Int = 0,
    @SerializedName("rit")
    var rit: Int = 0,
    @SerializedName("source")
    var source: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("video_info")
    var video_info: MYVideoInfo? = null,
    @SerializedName("web_url")
    var web_url: String = "",
    @SerializedName("download_url")
    var download_url: String = "",
    @SerializedName("app_download_info")
    var app_download_info: MYAppDownloadInfo? = null,
    @SerializedName("app_pkg_info")
    var app_pkg_info: MYAppPkgInfo? = null,
    @SerializedName("button_text")
    var button_text: String = "",
    @SerializedName("show_seconds")
    var show_seconds: Int = 0,
    @SerializedName("label")
    var label: String = "广告",
    @SerializedName("track_url_list")
    var track_url_list: List<String?> = ArrayList(),
    @SerializedName("click_track_url_list")
    var click_track_url_list: List<String?> = ArrayList(),
)
