/*
 * Runs a one-shot, two-stage ad startup: start() waits first for the ad plugin to be installed and
 * then for the ad SDK to report success, recording progress in status. Control moves start →
 * initPlugin → checkPluginAndSdk → finishInit. A stage that is already done is passed through at
 * once; otherwise PluginInstallListener and MsdkInitCallback re-enter the next private step later.
 * The started and finished flags make start a no-op after its first call and let finishInit's body
 * run once. Each stage reports to HomeAdInitReporter, and getInitResult turns the current status
 * into a code and message pair.
 */
package com.bd.ad.game.center.ad

import android.os.SystemClock
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.report.HomeAdInitReporter
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.v.game.center.ad.init.AdSdkManager
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil
import com.bd.ad.v.game.center.func.pluginslim.callback.ResultCallback
import java.util.concurrent.atomic.AtomicBoolean

object AdInitializer {
    private val started = AtomicBoolean(false)
    private val finished = AtomicBoolean(false)

    private var pluginListener: ResultCallback? = null

    /**
     * Set once in start. The sdk-stage report measures time from this value, while the success
     * report uses AdSdkManager's own initStartTime instead.
     */
    private var startTime = 0L

    // 1040001: not ready, 1040003: waiting for plugin, 1040004: waiting for sdk, 1010000: success
    var status: Int = 1040001
        private set

    fun start() {
        if (!started.compareAndSet(false, true)) return
        if (finished.get()) return

        AdLogger.info("ad_core", "start init")
        startTime = SystemClock.elapsedRealtime()
        HomeAdInitReporter.reportHomeAdInit("init_start", 0)
        initPlugin()
    }

    private fun initPlugin() {
        status = 1040003
        HomeAdInitReporter.reportHomeAdInit("plugin", 0)
        if (InjectUtil.isPluginInited("ad_plugin")) {
            AdLogger.info("ad_core", "plugin installed")
            checkPluginAndSdk()
            return
        }

        if (pluginListener == null) {
            pluginListener = PluginInstallListener()
        }

        InjectUtil.addListener(pluginListener)
    }

    private fun checkPluginAndSdk() {
        // This is also reached from the install callback, so the plugin is checked again; if it is
        // absent, status stays 1040003 and nothing schedules a retry.
        if (!InjectUtil.isPluginInited("ad_plugin")) {
            HomeAdInitReporter.reportHomeAdInit("empty plugin", 0)
            return
        }

        status = 1040004
        HomeAdInitReporter.reportHomeAdInit("sdk", SystemClock.elapsedRealtime() - startTime)

        if (AdServiceFacade.isRealInitSuccess()) {
            AdLogger.info("ad_core", "msdk success")
            finishInit()
            return
        }
        AdServiceFacade.addInitCallback(MsdkInitCallback())
        AdServiceFacade.startAdSdkInit()
    }

    private fun finishInit() {
        // Both the immediate path and MsdkInitCallback can arrive here; the compare-and-set keeps
        // status and the success report from being set twice.
        if (!finished.compareAndSet(false, true)) return

        status = 1010000
        val costTime = SystemClock.elapsedRealtime() - AdSdkManager.getInstance().initStartTime
        HomeAdInitReporter.reportHomeAdInit("success", costTime)
        AdLogger.info("ad_core", "init success")
    }

    fun isInitialized(): Boolean {
        return status == 1010000
    }

    fun getInitResult(): Pair<Int, String> {
        val message = when (status) {
            1010000 -> "init success"
            1040003 -> "no_plugin"
            1040004 -> "sdk_init_fail"
            else -> "init_not_ready"
        }
        return Pair(status, message)
    }

    fun addCallback(callback: AdInitSuccessCallback) {
        AdServiceFacade.addInitCallback(callback)
    }

    class PluginInstallListener : ResultCallback {
        private val notified = AtomicBoolean(false)

        override fun onResult(success: Boolean, pluginName: String?) {
            if (!success) return
            if ("ad_plugin" != pluginName) return
            // The listener may receive results more than once; only the first successful ad_plugin
            // result moves init forward.
            if (!notified.compareAndSet(false, true)) return
            AdLogger.info("ad_core", "plugin installed in callback")
            AdInitializer.checkPluginAndSdk()

        }
    }

    class MsdkInitCallback : AdInitSuccessCallback {
        private val successNotified = AtomicBoolean(false)
        override fun initSuccess() {
            if (!successNotified.compareAndSet(false, true)) return
            AdLogger.info("ad_core", "msdk success in callback")
            AdInitializer.finishInit()

        }
    }
}
