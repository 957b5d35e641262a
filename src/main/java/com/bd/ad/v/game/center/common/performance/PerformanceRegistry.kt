/*
 * Holds the three reporters created in init and forwards one call to them: startAll invokes onEnd
 * on every registered monitor, in the order memory, CPU, traffic.
 */
package com.bd.ad.v.game.center.common.performance

import com.bd.ad.v.game.center.common.performance.cpu.CpuReporter
import com.bd.ad.v.game.center.common.performance.memory.MemoryReporter
import com.bd.ad.v.game.center.common.performance.traffic.TrafficReporter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object PerformanceRegistry {
    private val monitors: MutableList<ApmCallback> = ArrayList()

    @JvmStatic
    fun startAll() {
        if(PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 10609).isSupported) {
            return
        }
        for (monitor in monitors) {
            monitor.onEnd()
        }
    }

    /**
     * Runs on first access to the object, so the list is filled before startAll iterates it.
     */
    init {
        monitors.add(MemoryReporter())
        monitors.add(CpuReporter())
        monitors.add(TrafficReporter())
    }

    var changeQuickRedirect: ChangeQuickRedirect? = null
}
