/*
 * Injects the ad plugin into the current process and reports whether it is ready. injectAdPlugin
 * looks up the plugin registered as "ad_plugin" and injects only that one. When no such entry
 * exists, it injects every plugin instead. isAdPluginReady asks InjectUtil whether that same
 * plugin id has been initialised.
 */
package com.bd.ad.mira.ad.banner

import com.bd.ad.v.game.center.func.pluginslim.InjectUtil
import com.bd.ad.v.game.center.func.pluginslim.PluginInfo
import com.bd.ad.v.game.center.func.pluginslim.PluginInfoUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.runtime.g

/**
 * 广告插件加载器
 */
object BannerPluginLoader {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun injectAdPlugin() {
        if (PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 503).isSupported) return
        val pluginMap = PluginInfoUtil.getPluginMap()
        val pluginInfo: PluginInfo? = pluginMap["ad_plugin"]
        // A missing map entry does not skip injection. Instead the fallback branch injects all
        // plugins.
        if (pluginInfo != null) {
            BannerLogger.logInfo("获取到广告信息，单独进行广告插件注入")
            InjectUtil.initWithGameProcessAD(
                g.a().e(),
                g.a().a(),
                pluginInfo,
                true
            )
        } else {
            BannerLogger.logInfo("未获取到广告插件信息，尝试全部插件注入")
            InjectUtil.initAll(g.a().a(), true)
        }
    }

    @JvmStatic
    fun isAdPluginReady(): Boolean {
        return PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 504).let {
            if (it.isSupported) {
                it.result as Boolean
            } else {
                InjectUtil.isPluginInited("ad_plugin")
            }
        }
    }
}
