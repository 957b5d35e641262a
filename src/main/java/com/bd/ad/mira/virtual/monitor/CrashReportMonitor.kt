package com.bd.ad.mira.virtual.monitor

import android.os.Bundle
import android.util.Log
import com.bd.ad.mira.virtual.gamelog.GameLogBroadcaster

/**
 * Reports crashes of the virtual engines and of the games they run as app events.
 */
class CrashReportMonitor private constructor() {

    /** Matches the engine's crash reporter: the crashed process and its exception. */
    fun redirect(process: String?, crash: Throwable?) {
        val bundle = Bundle()
        bundle.putString("process", process)
        bundle.putString("crash_stack", Log.getStackTraceString(crash))
        reportVmCrash(bundle)
    }

    /** The engine was asked to start a game before it was initialized. */
    fun reportLbNotInit() {
        val bundle = Bundle()
        bundle.putLong("report_time", System.currentTimeMillis())
        GameLogBroadcaster.logEvent("vm_lb_not_init", bundle)
    }

    fun reportVmCrash(bundle: Bundle) {
        Log.e(TAG, "vm crash: $bundle")
        GameLogBroadcaster.logEvent("vm_crash", bundle)
    }

    companion object {
        private const val TAG = "CrashReportMonitor"

        @JvmField
        val instance = CrashReportMonitor()
    }
}
