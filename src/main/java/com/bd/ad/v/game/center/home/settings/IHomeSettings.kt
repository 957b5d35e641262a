package com.bd.ad.v.game.center.home.settings

import com.bd.ad.game.center.common.settings.IVSettings
import com.bytedance.news.common.settings.api.annotation.a_2

import org.json.JSONObject

/** 主页Settings */
@a_2(a = "home_settings")
interface IHomeSettings : IVSettings {

    /** 推荐流不感兴趣配置 */
    fun getHomeFeedDislikeConfig(): JSONObject?

    /** 推荐流通用配置 */
    fun homeCommonConfig(): HomeCommonConfig?
}
