/*
 * Decides which plugins the app uses and where each is downloaded from, keyed by plugin name.
 * Release builds merge a plugin list from remote settings with the built-in defaultPlugins list.
 * Other builds use a separate default map. The result is computed on first access and then reused
 * for the whole process, so later settings changes are not seen.
 */
package com.bd.ad.v.game.center.func.pluginslim

import android.text.TextUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.game.center.common.statistic.AppConstant
import com.bd.ad.v.game.center.func.pluginslim.settings.PluginSlimSettings
import com.bytedance.news.common.settings.SettingsManager

/**
 * 插件配置工具类
 */
object PluginInfoUtil {
    /**
     * Built-in entries used in release builds, both when settings are absent and as the
     * minimum-version backup for each name.
     */
    val defaultPlugins = arrayListOf(
        PluginInfo("ad_plugin", "https://cdn.example/apk_plugin/ad_133000.apk",133500),
        PluginInfo("common_plugin", "https://cdn.example/apk_plugin/" +
                "common_133500.apk",133500),
        PluginInfo("minigame_plugin", "https://cdn.example/apk_plugin/" +
                "minigame_132010.apk",133500, false),
        PluginInfo("cloudgame_plugin", "https://cdn.example/apk_plugin/" +
                "cloudgame_132010.apk",133500),
    )

    /**
     * Non-release builds skip the settings lookup entirely and return the map built by
     * buildPluginMap.
     */
    private val pluginMapLazy = lazy {
        if (!AppConstant.IS_RELEASE)
            getDefaultPluginMap()
        else {
            val pluginMap = hashMapOf<String, PluginInfo>()
            val settings = SettingsManager.obtain(PluginSlimSettings::class.java).dynamicPluginSettings
            val plugins = settings?.getPluginList()

            // If either the settings object or its list is null, every default is used as-is.
            if (settings == null || plugins == null) {
                defaultPlugins.forEach {
                    pluginMap[it.name] = it
                }
            } else {
                plugins.forEach {
                    // Settings entries named common_plugin are dropped, so in this branch that
                    // name is always filled by the default below.
                    if (!TextUtils.equals("common_plugin", it.name)) {
                        pluginMap[it.name] = it
                    }
                }
            }
            // Fall back to the built-in entry when the dynamic one is missing or older
            defaultPlugins.forEach { pluginConfig ->
                val dynamicPlugin = pluginMap[pluginConfig.name]

                // Example: settings give ad_plugin version 133000, default has 133500, so the
                // default replaces it; an equal version keeps the settings entry.
                if (dynamicPlugin != null && dynamicPlugin.version < pluginConfig.version) {
                    VLog.d("PluginInfoUtil", "修正${pluginConfig.name}插件为backup ${pluginConfig}")
                    pluginMap[pluginConfig.name] = pluginConfig
                } else if (dynamicPlugin == null) {
                    pluginMap[pluginConfig.name] = pluginConfig
                }
            }
            VLog.d("PluginInfoUtil", "final map == \n${pluginMap}")
            pluginMap
        }
    }

    /**
     * Each lambda fills a fresh PluginInfo; fields it leaves unset keep the PluginInfo constructor
     * defaults.
     */
    private fun buildPluginMap(vararg pluginInfoBuildInvokers: (PluginInfo) -> Unit): Map<String, PluginInfo> {
        val pluginMap = hashMapOf<String, PluginInfo>()
        pluginInfoBuildInvokers.forEach { invoker ->
            val pluginInfo = PluginInfo()
            invoker.invoke(pluginInfo)
            // A repeated name overwrites the earlier entry.
            pluginMap[pluginInfo.name] = pluginInfo
        }
        VLog.d("PluginInfoUtil", "createPluginInfo \n${pluginMap}")
        return pluginMap
    }

    @JvmStatic
    fun getPluginMap(): Map<String, PluginInfo> {
        return pluginMapLazy.value
    }

    private val defaultPluginMapLazy = lazy {
        buildPluginMap({
            it.name = "ad_plugin"
            it.url = "https://static.example/plugin/ad_1.33.00.apk"
        }, {
            it.name = "common_plugin"
            it.url =
                "https://static.example/plugin/common_zp_with_video.apk"
        }, {
            it.name = "minigame_plugin"
            it.url = "https://internal.example/plugin/minigame_1.32.01.apk"
            it.enabled = false
        }, {
            it.name = "cloudgame_plugin"
            it.url = "https://internal.example/plugin/cloudgame_1.32.01.apk"
        })
    }
    fun getDefaultPluginMap(): Map<String, PluginInfo> {
        return defaultPluginMapLazy.value
    }

    /**
     * A null name returns false without building the map; otherwise the first call triggers the
     * lazy computation.
     */
    fun containsPlugin(pluginName: String?): Boolean {
        return pluginName?.let { getPluginMap().containsKey(pluginName) } ?: false
    }
}
