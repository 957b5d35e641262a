/*
 * A ProcessChecker for the process whose suffix is ":lbcore". When that process is matched, it
 * initializes GadaSdkts once, and kill requests become cancelTask calls on whichever PluginHost
 * the provider picks for the app. Each override defers to PatchProxy first and skips its own work
 * when the patch reports support.
 */
package com.bd.ad.mira.engine.launcher

import android.content.Context
import com.bd.ad.mira.engine.ProcessChecker
import com.bd.ad.mira.engine.PvpResultProvider
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.runtime.PhantomRuntime
import com.skps.tny.GadaSdkts

class PluginCoreInitializer(private val pluginLauncherCreator: PvpResultProvider) :
    ProcessChecker() {
    /**
     * Prevents repeated sdkInit on later matches; as a plain instance field it only dedupes calls
     * on this object.
     */
    private var initialized = false

    override fun killProcess(isVirtualApp: Boolean, packageName: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>((if (isVirtualApp) 1 else 0).toByte(), packageName),
                this,
                changeQuickRedirect2,
                false,
                976
            ).isSupported
        ) {
            return
        }
        // Goes through getPvpResultForKey, so a virtual app with 64-bit plugin info is cancelled
        // on the secondary host and anything else on the primary one.
        pluginLauncherCreator.getPvpResultForKey(isVirtualApp, packageName).cancelTask(packageName)
    }

    override fun onProcessMatched() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect2, false, 977).isSupported) {
            return
        }
        if (!initialized) {
            GadaSdkts.getInstance().sdkInit(
                PhantomRuntime.getInstance().getApplication() as Context,
                ""
            )
            initialized = true
        }
    }

    public override fun getProcessSuffix(): String {
        return ":lbcore"
    }

    companion object {
        @JvmField
        var changeQuickRedirect2: ChangeQuickRedirect? = null
    }
}
