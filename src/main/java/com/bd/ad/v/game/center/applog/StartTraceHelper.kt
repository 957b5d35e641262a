/*
 * Sends an app_launch_trace event naming a startup method and how many milliseconds have passed
 * since its start time. Any failure is caught and logged.
 */
package com.bd.ad.v.game.center.applog

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.ProcessUtils

class StartTraceHelper {

    companion object {

        // 上报启动方法耗时，仅在主进程上报
        @JvmStatic
        fun reportStartTrace(methodName: String, startTime: Long) {
            // Catching Throwable keeps a reporting failure from propagating into the startup code
            // that called this.
            try {
                val application = VApplication.getInstance()
                // On Android, the main process name equals the package name, so other processes
                // return here.
                if (ProcessUtils.getCurrentProcessName(application) != application.packageName) {
                    return
                }

                EventTracker.newBuilder().event("app_launch_trace")
                    .addCommonParams()
                    .put("trace_method_name", methodName)
                    .put("trace_method_cost", System.currentTimeMillis() - startTime)
                    .build()
                    .send()
            } catch (error: Throwable) {
                VLog.e("StartTraceHelper", "启动数据上报异常！", error)
            }
        }
    }
}
