/*
 * Decides once per process whether the FPS V3 fling option is on, and hands out its settings bean,
 * caching both in lazy values. isEnabled and getConfig are the public entry points. Each first
 * asks PatchProxy, and when that reports isSupported its result replaces the method body;
 * otherwise the call goes through computeEnabled or loadConfig to the matching lazy. The three
 * redirect fields start as null and are only read by those PatchProxy calls.
 */
package com.bd.ad.game.center.common.statistic

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.AppUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.config.ConfigSwitch
import com.bd.ad.game.center.common.settings.FpsV3ConfigBean
import com.bd.ad.game.center.common.settings.IFpsV3Setting
import com.bd.ad.v.game.center.common.util.ProcessUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager

object FpsOptimizer {

    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    @JvmField
    var enabledQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    var configQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Runs on first access only and is then cached. The result is true only when there is an
     * application, this is the main process, ConfigSwitch.isEnabled() holds, FpsV3OptSettings
     * gives true, and the config's isFlingEnable is set. A supported PatchProxy result is cached
     * in the same way, so later changes to enabledQuickRedirect do not change it.
     */
    private val enabledLazy = lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, enabledQuickRedirect, false, 10768)
        if (result.isSupported) {
            return@lazy result.result as Boolean
        }
        val app =
            GlobalApplicationHolder.get()
        // With no application the option is off, and because the lazy caches that false, a first
        // call made before the holder is filled keeps it off for the rest of the process.
        val v3ProApiEnable = if (app != null) {
            val appProcess =
                ProcessUtils.getProcessName(app)
            (AppUtils.isMainProcess(appProcess)
                    && ConfigSwitch.isEnabled()
                    && SettingsManager.obtain(FpsV3OptSettings::class.java).getResult())
        } else {
            false
        }

        if (v3ProApiEnable) {
            // Read only after the switches above pass. The !! throws if the settings hold no bean,
            // and a lazy whose initializer throws is not cached, so the next access tries again.
            SettingsManager.obtain(IFpsV3Setting::class.java).fpsV3ConfigBean!!.isFlingEnable
        } else {
            false
        }
    }

    /**
     * Fetches the settings bean on first access without checking any switch, so getConfig can
     * return a config even while isEnabled is false.
     */
    private val configLazy = lazy<FpsV3ConfigBean?> {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            configQuickRedirect,
            false,
            10769
        )
        if (result.isSupported) {
            return@lazy result.result as FpsV3ConfigBean?
        }
        SettingsManager.obtain(IFpsV3Setting::class.java).fpsV3ConfigBean
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            null,
            quickRedirect,
            true,
            10773
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // computeEnabled runs twice, once for the log and once for the result, but the lazy behind
        // it computes only once.
        VLog.i("FpsV3Opt", "v3enable? ${computeEnabled()}")
        return computeEnabled()
    }

    @JvmStatic
    fun getConfig(): FpsV3ConfigBean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            null,
            quickRedirect,
            true,
            10772
        )
        if (result.isSupported) {
            return result.result as FpsV3ConfigBean
        }
        // A null config makes !! throw NullPointerException, so the settings must hold a bean
        // before this is called.
        return loadConfig()!!
    }

    /**
     * Adds a second redirect point before the cached lazy value is read; loadConfig follows the
     * same pattern for the config.
     */
    private fun computeEnabled(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10770)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            enabledLazy.value
        }
    }

    private fun loadConfig(): FpsV3ConfigBean? {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            quickRedirect,
            false,
            10771
        )
        return if (result.isSupported) {
            result.result as FpsV3ConfigBean?
        } else {
            configLazy.value
        }
    }

}
