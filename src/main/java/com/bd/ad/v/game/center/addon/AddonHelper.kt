/*
 * Tracks whether the addon package is installed and reachable, and talks to it through
 * content-provider calls. init3 must run first: it records whether the addon's transfer service
 * resolves, whether the package is installed, and the package's version code. Until a package is
 * found, addonVersionCode stays -1 and callAddon2 returns null without calling out. getTaskId
 * serves the activity manager by querying a second provider, and isInGameLoadingActivity checks
 * whether the top activity is one of the game-loading screens.
 */
package com.bd.ad.v.game.center.addon

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.AppUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.common.provider.ProviderCaller2
import com.bd.ad.v.game.center.download.bean.Bit64ApkInfo
import com.bd.ad.v.game.center.ui.GameLoadingActivity
import com.bd.ad.v.game.center.ui.GameLoadingAdActivityGroup
import com.bd.ad.v.game.center.utils.PackageUtil
import android.content.Context

object AddonHelper: VActivityManager.AddonTaskProvider {
     private var pluginInstalled: Boolean = false
     private var serviceAvailable: Boolean = false
     @Volatile private var apkInfo: Bit64ApkInfo? = null
     /**
      * A value of -1 means no installed addon package has been found yet; callAddon2 uses this as
      * its gate.
      */
     private var addonVersionCode: Int = -1

    fun isInstalled(): Boolean {
        return pluginInstalled
    }

    fun isServiceAvailable(): Boolean {
        return serviceAvailable
    }

    fun getVersionCode(): Int {
        return addonVersionCode
    }

    fun setApkInfo(info: Bit64ApkInfo?) {
        apkInfo = info
    }

    fun getApkInfo(): Bit64ApkInfo? {
        return apkInfo
    }

    @JvmStatic
    fun init3(context: Context) {
        val intent = Intent().apply {
            setClassName(AppUtils.getAddonPackageName(), "com.beltaren.havefun.addon.AddonTransferService")
        }
        // The service counts as available only if the package manager resolves that explicit
        // component.
        serviceAvailable = context.packageManager.resolveService(intent, PackageManager.GET_META_DATA) != null

        val info = PackageUtil.getPackageInfo(AppUtils.getAddonPackageName())
        pluginInstalled = info != null
        // When the package is absent, pluginInstalled becomes false but the version code is not
        // reset. It stays -1 unless an earlier init3 call found the package.
        if (info != null) {
            addonVersionCode = info.versionCode
        }
    }

    fun getPluginInfo(): Bundle? {
        return callAddon2("getPluginInfo", null)
    }

    fun getVersionCodeFromBundle(bundle: Bundle?): Int {
        // A null bundle and a missing key both yield -1.
        return bundle?.getInt("plugin_version_code", -1) ?: -1
    }

    fun getPluginVersionCode(): Int {
        return getVersionCodeFromBundle(getPluginInfo())
    }

    @JvmStatic
    fun callAddon2(method: String, bundle: Bundle?): Bundle? {
        if (addonVersionCode < 0) {
            return null
        }
        val result = ProviderCaller2.callWithAuthority(
            "com.beltaren.havefun64.addon.provider",
            GlobalApplicationHolder.get(),
            "",
            method,
            bundle
        )
        // Every call is logged with its arguments and its result expanded through bundleToString.
        VLog.d("AddonHelper", "callAddon() called with: method = [$method], args = [$bundle], result = [${bundleToString(result)}]")
        return result
    }

    fun bundleToString(bundle: Bundle?): String? {
        if (bundle == null) {
            return null;
        }
        val sb = StringBuilder("Bundle{")
        // Each entry is appended as " key => value;", so a bundle holding a=1 prints as "Bundle{ a
        // => 1; }".
        bundle.keySet().forEach { key ->
            sb.append(" ").append(key).append(" => ").append(bundle.get(key)).append(";")
        }
        sb.append(" }")
        return sb.toString()
    }

    override fun getTaskId(): Int {
        // getPluginVersionCode makes a provider round-trip each time, so this check costs an extra
        // call whenever the service exists.
        if (serviceAvailable && AddonHelper.getPluginVersionCode() == -1){
            // The addon service exists but reports no plugin version: no task id
            return -1
        }

        // Unlike callAddon2, this call is not gated on addonVersionCode and passes a null method.
        // A null result or a missing key gives -1.
        val bundle2 = ProviderCaller2.callWithAuthority(
            "com.beltaren.havefun64.TaskInfoProvider",
            GlobalApplicationHolder.get(),
            "",
            null,
            null
        )
        return bundle2?.getInt("taskId", -1) ?: -1
    }

     @JvmStatic
     fun isInGameLoadingActivity(): Boolean {
        val activity = VActivityManager.getTopActivity()
        // The check matches when the top activity is either loading activity itself or is hosted
        // inside the loading activity group. A null top activity gives false.
        return activity?.javaClass == GameLoadingActivity::class.java
                || activity?.javaClass == GameLoadingAdActivityGroup::class.java
                || activity?.parent is GameLoadingAdActivityGroup
    }
}
