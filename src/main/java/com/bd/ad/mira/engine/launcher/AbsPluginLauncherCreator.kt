/*
 * Picks between two lazily created PluginHost instances: a primary one from createLauncher32 and a
 * secondary one from createLauncher64, both supplied by subclasses. pvpResult and
 * secondaryPvpResult each build their host on first read and return that same instance afterwards.
 * The flag-based and key-based lookups only route to one of these two getters. Every member first
 * calls PatchProxy with the shared changeQuickRedirect, and when it reports support, the patched
 * result is returned in place of the normal logic.
 */
package com.bd.ad.mira.engine.launcher

import android.content.Context
import com.bd.ad.mira.engine.Plugin64InfoHelper
import com.bd.ad.mira.engine.PvpResultProvider
import com.bd.ad.pvp.PluginHost
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

abstract class AbsPluginLauncherCreator(context: Context) : PvpResultProvider {

    /**
     * Stays uninitialized until pvpResult is first read; the isInitialized check in that getter
     * keeps it from being read early.
     */
    private lateinit var mPluginLauncher: PluginHost
    private lateinit var mPlugin64Launcher: PluginHost

    val context: Context = context

    override val secondaryPvpResult: PluginHost
        get() {
            // The argument array is empty because the getter takes no parameters; a supported
            // proxy result skips lazy creation, so the field can stay uninitialized.
            val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 972)
            if (proxy.isSupported) {
                return proxy.result as PluginHost
            }
            if (!this::mPlugin64Launcher.isInitialized) {
                mPlugin64Launcher = createLauncher64()
            }
            return mPlugin64Launcher
        }

    abstract fun createLauncher32(): PluginHost

    abstract fun createLauncher64(): PluginHost

    override fun getPvpResultWithFlags(support64: Boolean, logged: Boolean): PluginHost {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>((if (support64) 1 else 0).toByte(), (if (logged) 1 else 0).toByte()),
            this,
            changeQuickRedirect,
            false,
            967
        )
        if (proxy.isSupported) {
            return proxy.result as PluginHost
        }
        // The secondary host is chosen only for support64 true with logged false: (true, false)
        // gives secondary, (true, true) gives primary, and (false, either) gives primary.
        return if (support64) {
            if (!logged) secondaryPvpResult else pvpResult
        } else pvpResult
    }

    override fun getPvpResultForKey(isVirtualApp: Boolean, packageName: String): PluginHost {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>((if (isVirtualApp) 1 else 0).toByte(), packageName),
            this,
            changeQuickRedirect,
            false,
            971
        )
        if (proxy.isSupported) {
            return proxy.result as PluginHost
        }
        // Non-virtual apps get the primary host whatever the package name; for virtual apps the
        // secondary host is used only when Plugin64InfoHelper has plugin info for that package.
        if (!isVirtualApp) {
            return pvpResult
        }
        return if (isPlugin64Installed(packageName)) {
            secondaryPvpResult
        } else {
            pvpResult
        }
    }

    private fun isPlugin64Installed(pkgName: String): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any>(pkgName), this, changeQuickRedirect, false, 969)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else Plugin64InfoHelper.getInstance().getPluginInfo(pkgName) != null
    }

    override val pvpResult: PluginHost
        get() {
            val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 966)
            if (proxy.isSupported) {
                return proxy.result as PluginHost
            }
            if (!this::mPluginLauncher.isInitialized) {
                mPluginLauncher = createLauncher32()
            }
            return mPluginLauncher
        }

    companion object {
        /**
         * Lives in the companion, so one value is shared by all instances of every subclass.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
