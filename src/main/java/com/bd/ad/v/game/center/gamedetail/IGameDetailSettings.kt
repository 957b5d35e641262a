/*
 * Declares a settings interface, annotated with the group name game_detail_settings, exposing a
 * nullable style JSON object and two boolean flags.
 */
package com.bd.ad.v.game.center.gamedetail

import com.bd.ad.game.center.common.settings.IVSettings
import com.bytedance.news.common.settings.api.annotation.a_2
import org.json.JSONObject

@a_2(a = "game_detail_settings")
interface IGameDetailSettings : IVSettings {
    fun getGameDetailStyle(): JSONObject?

    fun getImageUploadConfig(): Boolean

    fun isGameDetailUseCache(): Boolean
}
