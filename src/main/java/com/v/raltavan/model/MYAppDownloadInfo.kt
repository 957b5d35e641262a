/*
 * Holds one app's download listing, which Gson fills from JSON by mapping each key to the
 * same-named mutable property.
 */
package com.v.raltavan.model

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor.
 */
data class MYAppDownloadInfo (
    @SerializedName("app_icon")
    var app_icon: String = "",
    @SerializedName("app_name")
    var app_name: String = "",
    @SerializedName("app_install")
    var app_install: String = "",
    @SerializedName("app_install_origin")
    var app_install_origin: String = "",
    @SerializedName("app_size")
    var app_size: String = "",
    @SerializedName("score")
    var score: Float = 0f,
    @SerializedName("package_name")
    var package_name: String = ""
)
