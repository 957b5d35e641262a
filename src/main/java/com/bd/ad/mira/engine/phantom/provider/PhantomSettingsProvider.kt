/*
 * Reports three switches from IPhantomSettings in one bundle, under the event service, event
 * broadcast and assets fix keys. The method name and extras are ignored, so every call gets the
 * same three keys unless a hotfix redirect through PatchProxy supplies the result.
 */
package com.bd.ad.mira.engine.phantom.provider

import android.os.Bundle
import androidx.core.os.bundleOf
import com.bd.ad.mira.engine.phantom.IPhantomSettings
import com.bd.ad.v.game.center.common.provider.IVirtualProviderV2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager

class PhantomSettingsProvider : IVirtualProviderV2 {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun call(method: String?, extras: Bundle?): Bundle? {
        val proxy =
            PatchProxy.proxy(arrayOf(method, extras), this, quickRedirect, false, 1172)
        if (proxy.isSupported) {
            return proxy.result as Bundle?
        }
        // Obtained on each call rather than kept in a field.
        val phantomSetting =
            SettingsManager.obtain(IPhantomSettings::class.java)
        return bundleOf(
            "pt_event_service" to phantomSetting.getServiceMonitorABResult(),
            "pt_event_broadcast" to phantomSetting.getBroadcastMonitorABResult(),
            "pt_assets_fix" to phantomSetting.getFixAssetsABResult()
        )
    }
}
