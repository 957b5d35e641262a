package com.bd.ad.v.game.center.download.silent.model

import com.google.gson.Gson

/**
 * Parses the stored silent download setting (JSON); null for empty or malformed input.
 */
class SilentDownloadConfigParser {
    private val gson = Gson()

    fun a(json: String?): SilentDownloadConfig? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, SilentDownloadConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
