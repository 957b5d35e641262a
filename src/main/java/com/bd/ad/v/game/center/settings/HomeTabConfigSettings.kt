/*
 * Declares the home tab settings: two nullable config objects, a live tab flag and a video preload
 * limit. The implementation refreshes them through updateSettings.
 */
package com.bd.ad.v.game.center.settings

import com.bd.ad.game.center.common.settings.IVSettings
import com.bytedance.news.common.settings.api.annotation.a_2

@a_2(a = "home_tab_settings")
interface HomeTabConfigSettings : IVSettings {

    /**
     * 获取首页tab配置
     */
    fun getHomeTabConfig(): HomeTabConfig?

    /**
     * 是否展示直播tab
     */
    fun isShowLiveTab(): Boolean

    /**
     * 预加载视频tab item限制
     */
    fun videoTabPreloadLimit(): Int

    /**
     * 获取home_feed刷新配置
     */
    fun getHomeRefreshConfig(): HomeRefreshConfig?

}
