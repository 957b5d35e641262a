/*
 * Swaps the process's package manager binder for a proxy so that getPackageInfo calls go through a
 * handler built by a PackageHookBase subclass. A single instance comes from getInstance, and the
 * init block registers the handler. registerWithServiceManager then installs the proxy into
 * ActivityThread and clears the system context's cached package manager. Listed plugin and game
 * processes are skipped entirely.
 */
package com.bd.ad.v.game.center.debug

import android.content.Context
import android.os.IInterface
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.ProcessUtils
import com.dalmelor.proxy.ServiceProxy
import com.dalmelor.proxy.methodProxy
import com.dalmelor.reflect.framework.ActivityThreadRef
import com.dalmelor.reflect.framework.ContextImplRef

class PackageManagerHook private constructor(private val context: Context) : ServiceProxy(
    ActivityThreadRef.packageManager?.get(),
    "package"
) {
    companion object {
        @Volatile
        private var instance: PackageManagerHook? = null

        /**
         * Uses double-checked locking on the companion with a volatile field. The first caller's
         * context is kept, and later contexts are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): PackageManagerHook {
            return instance ?: synchronized(this) {
                instance ?: PackageManagerHook(context).also {
                    instance = it
                }
            }
        }
    }

    private val hook = if ("DEV" == "RELEASE") {
        PackageInfoGuard(context)
    } else {
        LowSdkPackageInfoHook(context)
    }

    /**
     * Registers the handler at construction, so it is in place before registerWithServiceManager
     * exposes the proxy.
     */
    init {
        methodProxy("getPackageInfo", hook.createHandler())
    }

    override fun registerWithServiceManager() {
        if (isExcludedProcess()) {
            return
        }
        super.registerWithServiceManager()
        VLog.d("PackageManagerMonitor", "inject() called: ${ProcessUtils.getProcessName(context)}")
        val proxiedIPM = getProxy() as IInterface
        ActivityThreadRef.packageManager?.set(proxiedIPM)
        val activityThread = ActivityThreadRef.currentActivityThreadMethod?.call()
        val systemContext =
            ActivityThreadRef.systemContextMethod?.call(activityThread)
        // Clears the system context's cached package manager so it does not keep handing out the
        // object obtained before the proxy was installed.
        ContextImplRef.packageManager?.set(systemContext, null)
    }

    /**
     * The regexes must match the whole name. "app:game1.P01" and "app:platform.gameplugin2.P12"
     * are excluded, while "app:game12.P01" is not.
     */
    private fun isExcludedProcess(): Boolean {
        val processName = ProcessUtils.getProcessName(context)
        return processName.contains(":phantom")
                || ".*:game\\d\\.P\\d{2}".toRegex().matches(processName)
                || processName.contains(":lbcore")
                || ".*:platform\\.gameplugin\\d?\\.P\\d{2}".toRegex().matches(processName)
    }

}
