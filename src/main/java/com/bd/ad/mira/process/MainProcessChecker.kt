/*
 * Holds a main-process flag set from outside and, separately, derives main-process status from the
 * current process name; setMainProcess has no effect on isMainProcess.
 */
package com.bd.ad.mira.process

import com.vellenor.runtime.PhantomRuntime

object MainProcessChecker {
    private var mainProcess = false
    fun setMainProcess(mainProcess: Boolean) {
        this.mainProcess = mainProcess
    }

    fun getMainProcess(): Boolean {
        return mainProcess
    }

    // Sub-processes carry a ":suffix" in their process name.
    fun isMainProcess(): Boolean {
        val currentProcessName = PhantomRuntime.getInstance().getCurrentProcessName()
        // A null name counts as not main; for example app:remote gives false while app gives true.
        return currentProcessName != null && !currentProcessName.contains(":")
    }
}
