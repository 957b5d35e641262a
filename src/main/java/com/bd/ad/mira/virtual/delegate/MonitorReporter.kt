/*
 * Reports the start and stop of the current game to MonitorManager with monitor type 6 or 7,
 * sending the package name read from PhantomRuntime at call time and no extra data.
 */
package com.bd.ad.mira.virtual.delegate

import com.bd.ad.mira.virtual.monitor.MonitorManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.runtime.PhantomRuntime

/**
 * 游戏状态监控上报委托器。
 *
 * 通过 [MonitorManager] 上报当前游戏包名。
 *
 * ## 上报事件
 *
 * | 方法                  | 监控类型 |
 * |-----------------------|----------|
 * | [reportGameStart]     | type=6   |
 * | [reportGameStop]      | type=7   |
 */
object MonitorReporter {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    /**
     * 以监控类型 6 上报当前游戏包名。
     */
    fun reportGameStart() {
        // If PatchProxy reports the call as supported, the method returns at once and nothing is
        // reported.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 2434).isSupported)
            return
        val packageName = PhantomRuntime.getInstance().packageName
        MonitorManager.getInstance().report(6, packageName, null)
    }

    /**
     * 以监控类型 7 上报当前游戏包名。
     */
    fun reportGameStop() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 2435).isSupported)
            return
        // The package name is read fresh at each call, so a stop report names whatever package the
        // runtime holds at that moment.
        val packageName = PhantomRuntime.getInstance().packageName
        MonitorManager.getInstance().report(7, packageName, null)
    }
}
