/*
 * Tells a caller whether a game package resolves to launch type 0 in HookTypeUtils, based on the
 * plugin type of its registered model. The method name is not checked.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import com.bd.ad.mira.utils.HookTypeUtils
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry

/**
 * 获取当前使用的是哪种包
 */
object GamePluginTypeProvider : LegacyVirtualProvider {

    override fun call(method: String?, extras: Bundle?): Bundle? {
        val bundle = Bundle()

        // A Bundle is always returned. Without extras or GamePkgName it is empty, so an absent
        // GamePluginTypeResult means no package was given.
        if (extras != null) {
            val pkgName = extras.getString("GamePkgName")

            if (pkgName != null) {
                val gameModel = PluginGameRegistry.getInstance().findGameModel(pkgName)
                // An unregistered package passes a null plugin type to getLaunchType.
                bundle.putBoolean("GamePluginTypeResult",
                    HookTypeUtils.getLaunchType(VApplication.getContext(), gameModel?.gameInfo?.pluginType) == 0)
            }
        }
        return bundle
    }
}
