/*
 * Process checker for the ":phantom" process. It kills a package by asking the launcher creator
 * for the result tied to the force flag and package name, then cancelling that package's task.
 * PatchProxy can take over the call first.
 */
package com.bd.ad.mira.engine.phantom

import com.bd.ad.mira.engine.PvpResultProvider
import com.bd.ad.mira.engine.ProcessChecker
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PhantomProcessLauncher(pluginLauncherCreator: PvpResultProvider) : ProcessChecker() {

    private val launcherCreator: PvpResultProvider = pluginLauncherCreator

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun killProcess(force: Boolean, packageName: String) {
        // The Boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf((if (force) 1 else 0).toByte(), packageName), this, changeQuickRedirect, false, 1094).isSupported) {
            return
        }

        launcherCreator.getPvpResultForKey(force, packageName)
            .cancelTask(packageName)
    }

    override fun getProcessSuffix(): String {
        return ":phantom"
    }
}
