/*
 * Holds one addon's type, download URL and version code, read by Gson from the JSON keys
 * addon_type, download_url and version_code. Only the version code can change after construction,
 * through setVersionCode. equals and hashCode both cover all three fields, so an instance's hash
 * changes whenever its version code does.
 */
package com.bd.ad.v.game.center.addon

import com.google.gson.annotations.SerializedName

data class AddonInfo(
    @SerializedName("addon_type")
    val type: AddonType,
    @SerializedName("download_url")
    private val url: String,
    @SerializedName("version_code")
    private var versionCode: Int,
) {
    fun getDownloadUrl(): String {
        return url
    }

    fun setVersionCode(versionCode: Int) {
        this.versionCode = versionCode
    }

    fun getVersionCode(): Int {
        return versionCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddonInfo) return false

        if (type != other.type) return false
        if (url != other.url) return false
        if (versionCode != other.versionCode) return false

        return true
    }

    /**
     * Combines the same three fields compared in equals, with the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + versionCode
        return result
    }

    override fun toString(): String {
        return "AddonInfo(type=$type, url=$url, versionCode=$versionCode)"
    }
}
