/*
 * Declares three getters for ad configuration JSON, each of which may return null.
 */
package com.bd.ad.v.game.center.common.magic

import com.bd.ad.game.center.common.settings.IVSettings
import com.bytedance.news.common.settings.api.annotation.a_2
import org.json.JSONObject

@a_2(a = "is_story_setting")
interface MagicAdSettings : IVSettings {
    fun getAdTrackerConfig(): JSONObject?
    fun getAdDislikeConfig(): JSONObject?
    fun getLandingPageConfig(): JSONObject?
}
