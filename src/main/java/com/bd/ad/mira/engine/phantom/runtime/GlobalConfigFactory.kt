/*
 * Builds the engine's global config from a package name. The flags depend on whether custom hooks
 * are enabled, and both the base and 64-bit package names are derived from the input.
 */
package com.bd.ad.mira.engine.phantom.runtime

import com.bd.ad.mira.utils.HookSettings
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.export.i.IPTSdkConfig

object GlobalConfigFactory {
    @JvmStatic
    fun buildGlobalConfig(packageName: String): IPTSdkConfig.GlobalConfig {
        // Every "64" is removed to get the base name. For example, "com.example.game64" gives base
        // "com.example.game" and 64-bit name "com.example.game64", and passing the base name
        // yields the same pair.
        val patchProxyResult = PatchProxy.proxy(arrayOf(packageName), null, changeQuickRedirect, true, 1098)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as IPTSdkConfig.GlobalConfig
        }

        // The 64-bit companion package is the base package name with a "64" suffix.
        return IPTSdkConfig.Builder()
                .setFlags(if (HookSettings.isCustomHookEnabled()) 9441592 else 0)
                .setPackageName(packageName.replace("64", ""))
                .set64BitPackageName(packageName.replace("64", "") + "64")
                .build()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
