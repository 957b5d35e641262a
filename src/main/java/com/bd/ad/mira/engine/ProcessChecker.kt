/*
 * Stops the plugin process before work that needs it gone. stopPluginProcess asks the
 * PhantomRuntime context's ActivityManager for running app processes and, if a name ends with the
 * suffix a subclass supplies, calls that subclass's killProcess with the caller's enabled flag and
 * package. onProcessMatched is an optional hook run on a match.
 */
package com.bd.ad.mira.engine

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import com.vellenor.runtime.PhantomRuntime

abstract class ProcessChecker() {
    abstract fun getProcessSuffix(): String
    abstract fun killProcess(
        enabled: Boolean,
        pluginPkg: String
    )

    fun stopPluginProcess(enabled: Boolean, pkg: String) {
        if (isPluginProcessRunning()) killProcess(enabled, pkg)
    }

    // True if a running process name ends with the plugin process suffix
    @Suppress("DEPRECATION")
    private fun isPluginProcessRunning(): Boolean {
        val manager = PhantomRuntime.getInstance().context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses
            .asSequence()
            .filter { !TextUtils.isEmpty(it.processName) }
            .any {
                // any stops at the first match, so onProcessMatched runs at most once per check.
                if (it.processName.endsWith(getProcessSuffix())){
                    onProcessMatched()
                    true
                } else false
            }
    }
    open fun onProcessMatched() {}
}
