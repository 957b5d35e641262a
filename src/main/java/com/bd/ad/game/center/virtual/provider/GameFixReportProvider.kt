/*
 * Reports a "report_game_fix" event when a game asks the host to record a custom fix. Only that
 * method name is handled, and call always returns null. The event is sent only when the bundle has
 * both pkg_name and hash and the package is registered; hash decides whether to report but is not
 * itself sent.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.common.util.VCommonParams
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry

/**
 * 游戏自定义修复问题上报
 */
object GameFixReportProvider : LegacyVirtualProvider {
    override fun call(method: String?, extras: Bundle?): Bundle? {
        when (method) {
            "report_game_fix" -> reportGameFix(extras)
        }
        return null
    }

    private fun reportGameFix(bundle: Bundle?) {
        if (bundle != null) {
            val pkgName = bundle.getString("pkg_name")
            val hash = bundle.getString("hash")
            if (pkgName != null && hash != null && PluginGameRegistry.getInstance()
                    .findGameModel(pkgName) != null
            ) {
                val reason = bundle.getString("reason")
                val data = bundle.getString("data")
                EventTracker.builder().event("report_game_fix")
                    .param("pkg_name", pkgName)
                    .param("reason", reason)
                    .param("data", data)
                    .param("phone", VCommonParams.getDeviceBrand() + " - " + VCommonParams.getDeviceType())
                    .appendCommonParams().report()
            }
        }
    }
}
