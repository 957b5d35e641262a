package com.v.raltavan.config

import com.bd.ad.v.game.center.common.magic.MagicAdSettings
import com.bytedance.news.common.settings.f
import org.json.JSONObject

/**
 * The ad tracker SDK's settings, from the server settings; empty when none were sent.
 */
object AdConfig {
    fun getTrackerSettings(): JSONObject =
        f.a(MagicAdSettings::class.java).getAdTrackerConfig() ?: JSONObject()
}
