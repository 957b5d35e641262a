/*
 * Describes an image read from JSON by its url, uri and pixel size.
 */
package com.v.raltavan.model

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

data class MYImage(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("uri")
    val uri: String ?= null,
) {
    /**
     * True only when both sides are positive and url is non-empty; uri is never checked.
     */
    val isValid: Boolean
        get() = height > 0 && width > 0 && !TextUtils.isEmpty(this.url)
}
