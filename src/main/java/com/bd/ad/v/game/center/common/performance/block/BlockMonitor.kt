/*
 * Watches how long each message dispatch takes and reports the ones slower than a threshold. The
 * threshold and an enable flag are read from the Keva repo at startup and replaced, then
 * persisted, when a config arrives in a(config). Foreground state is kept current through the
 * activity life callbacks. startMonitoring registers this object and hands i.b a listener whose
 * a() gates timing on enabled plus foreground. Its a(msg) and b(msg) overrides share
 * dispatchStartTime, so a start must be recorded before an end can be measured.
 */
package com.bd.ad.v.game.center.common.performance.block

import android.app.Activity
import android.os.SystemClock
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.performance.base.BaseMonitor
import com.bytedance.apm.config.e
import com.bytedance.apm.core.ActivityLifeObserver
import com.bytedance.apm.e_2
import com.bytedance.apm.f_2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.keva.Keva
import com.bytedance.monitor.collector.i
import kotlin.jvm.JvmStatic

/**
 * @功能描述 APM线程卡顿监测模块
 */
object BlockMonitor : BaseMonitor(), e_2 {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    /**
     * Persisted values survive restarts: the fields below read them on init and a(config) writes
     * them back.
     */
    private val settings = Keva.getRepo("v_settings")

    // 卡顿阈值
    private var blockThreshold = settings.getLong("block_threshold", 2_500L)
    /**
     * Defaults to false, so the gate in a() stays closed until a config enables it.
     */
    private var blockMonitorEnable = settings.getBoolean("block_monitor_enable", false)

    // 当前页面是否前台
    private var foreground = ActivityLifeObserver.getInstance().isForeground

    // 当前线程消息分发开始时刻
    private var dispatchStartTime = -1L

    /**
     * 启动 block 卡顿监测
     */
    @JvmStatic
    fun startMonitoring() {
        if (PatchProxy.proxy(
                arrayOf(),
                null,
                quickRedirect,
                true,
                10618
            ).isSupported
        ) {
            return
        }
        // Subscribes to the activity life callbacks, which drive the foreground flag through
        // onFront and onBackground.
        ActivityLifeObserver.getInstance().register(BlockMonitor)
        f_2.a(BlockMonitor)
        i.b(object : com.bytedance.monitor.collector.a_2() {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null

            // Returns true only when monitoring is enabled and the app is in the foreground,
            // unless a patch supplies the result.
            override fun a(): Boolean {
                val patchRet = PatchProxy.proxy(
                    arrayOf(),
                    this,
                    quickRedirect,
                    false,
                    10617
                )
                if (patchRet.isSupported) {
                    return patchRet.result as Boolean
                }
                return blockMonitorEnable && foreground
            }

            override fun a(msg: String?) {
                if (PatchProxy.proxy(
                        arrayOf(msg),
                        this,
                        quickRedirect,
                        false,
                        10616
                    ).isSupported
                ) {
                    return
                }
                // -1 means no dispatch is open, so the start is taken once and a second start
                // before an end keeps the first time.
                if (!d && dispatchStartTime == -1L) {
                    dispatchStartTime = SystemClock.elapsedRealtime()
                }
                // Calls the base implementation after timing so its own handling still runs.
                super.a(msg)
            }

            override fun b(msg: String?) {
                if (PatchProxy.proxy(
                        arrayOf(msg),
                        this,
                        quickRedirect,
                        false,
                        10615
                    ).isSupported
                ) {
                    return
                }
                // Example: a start at 10000 ms and an end at 12600 ms give 2600, above the 2500
                // default, so one event is logged and sent; exactly 2500 is not reported.
                if (d && dispatchStartTime > 0) {
                    val interval = SystemClock.elapsedRealtime() - dispatchStartTime
                    if (interval > blockThreshold) {
                        VLog.e("BlockMonitor", "dispatchEnd【发生一次卡顿】: $interval")
                        EventTracker.obtain()
                            .event("v_apm_block")
                            .put("interval", interval)
                            .put("threshold", blockThreshold)
                            .toMonitor()
                            .send()
                    }
                    // Resetting to -1 reopens the start check in a(msg); without it no later
                    // dispatch would be timed.
                    dispatchStartTime = -1L
                }
                super.b(msg)
            }
        })
    }

    /**
     * 当前 activity 切换到前台事件
     */
    override fun onFront(activity: Activity?) {
        // Read by the gate in a(), so dispatches are timed only while this is true.
        foreground = true
    }

    /**
     * 当前 activity 切换到后台事件
     */
    override fun onBackground(activity: Activity?) {
        foreground = false
    }

    /**
     * Applies a new config: each value is stored only when it differs from the current one, which
     * avoids redundant writes. A null config is ignored.
     */
    override fun a(config: e?) {
        if (PatchProxy.proxy(
                arrayOf(config),
                this,
                quickRedirect,
                false,
                10619
            ).isSupported
        ) {
            return
        }
        config?.run {
            if (blockThreshold != f()) {
                blockThreshold = f()
                settings.storeLong("block_threshold", blockThreshold)
            }
            if (blockMonitorEnable != h()) {
                blockMonitorEnable = h()
                settings.storeBoolean("block_monitor_enable", blockMonitorEnable)
            }
            // Logs the config's values, which equal the fields once any changes above are applied.
            VLog.i("BlockMonitor", "onRefresh: blockThreshold=${f()}, isBlockEnableUpload=${h()}")
        }
    }
}
