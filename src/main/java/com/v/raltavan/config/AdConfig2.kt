package com.v.raltavan.config

import com.bd.ad.v.game.center.common.magic.MagicAdSettings
import com.bytedance.news.common.settings.f
import org.json.JSONObject

/**
 * The in-app ads' dislike choices and the conversion-link switch, from the server settings.
 */
object AdConfig2 {
    /** The dislike config: {"dislike": [{"id": .., "name": ..}, ..]}; a missing list becomes empty. */
    fun getConfig(): JSONObject {
        val config = f.a(MagicAdSettings::class.java).getAdDislikeConfig() ?: JSONObject()
        if (config.optJSONArray("dislike") == null) {
            config.put("dislike", org.json.JSONArray())
        }
        return config
    }

    /** Whether conversion links are sent; off unless the tracker settings say "enable": 1. */
    @JvmStatic
    fun isEnabled(): Boolean =
        (f.a(MagicAdSettings::class.java).getAdTrackerConfig()?.optInt("enable", 0) ?: 0) == 1
}
