/*
 * Answers provider calls about crash-reporting switches. call picks a reply by method name: one
 * name returns the async-init flag from IPhantomSettings, another returns the native crash and
 * native crash stack flags from the crash settings config, and any other name, or null, yields
 * null. A hotfix redirect via PatchProxy can replace the whole reply.
 */
package com.bd.ad.mira.engine.phantom.provider

import android.os.Bundle
import androidx.core.os.bundleOf
import com.bd.ad.mira.engine.phantom.IPhantomSettings
import com.bd.ad.v.game.center.common.provider.IVirtualProviderV2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager
import com.vellenor.crash.setting.ICrashSettingsConfig

class CrashStackProvider : IVirtualProviderV2 {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun call(method: String?, extras: Bundle?): Bundle? {
        val proxy =
            PatchProxy.proxy(arrayOf(method, extras), this, quickRedirect, false, 1173)
        if (proxy.isSupported) {
            return proxy.result as Bundle?
        }
        // Matches on the string hash first and then confirms exact equality, so a different name
        // sharing a hash falls through to the null return.
        when (method?.hashCode()) {
            -11734 -> if (method == "pt_game_npth_async_init") {
                val phantomSetting =
                    SettingsManager.obtain(IPhantomSettings::class.java)
                return bundleOf("pt_game_npth_async_init" to phantomSetting.getGameNpthAsyncInit())
            }
            993498623 -> if (method == "pt_game_npth_native_crash_stack") {
                // Either value is null when crashConfig is null, and the bundle still carries both
                // keys.
                return bundleOf(
                    "pt_game_npth_native_crash" to SettingsManager.obtain(ICrashSettingsConfig::class.java).crashConfig?.openNativeCrash,
                    "pt_game_npth_native_crash_stack" to SettingsManager.obtain(
                        ICrashSettingsConfig::class.java
                    ).crashConfig?.openNativeCrashStack
                )
            }
        }
        return null
    }
}
