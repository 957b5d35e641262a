/*
 * Records a game_process_app_null tracking event for a registered game package, whatever the
 * method name, and always returns null.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry

/**
 * 上报游戏进程 app 为空的日志
 */
object GameProcessAppNullProvider : LegacyVirtualProvider {
    override fun call(method: String?, extras: Bundle?): Bundle? {
        if (extras != null) {

            val pkgName = extras.getString("packageName")
            // Nothing is reported when packageName is missing or not registered. hash and
            // open_from may be null and are sent as they are, and isMainProcess reads false when
            // absent.
            if (pkgName != null) {
                val hash = extras.getString("hash")
                val openFrom = extras.getString("open_from")
                val isMainProcess = extras.getBoolean("isMainProcess")

                val gameModel: GameDownloadModel? = PluginGameRegistry.getInstance().findGameModel(pkgName)
                if (gameModel != null) {
                    // Game id, name and version come from the registered model, not from the
                    // caller.
                    EventTracker.builder().event("game_process_app_null").param("game_id", gameModel.gameId).param("game_name", gameModel.gameName).param("pkg_name", pkgName).param("hash", hash).param("isMainProcess", isMainProcess).param("open_from", openFrom).param("version", gameModel.versionName).appendCommonParams().report()
                }
            }
        }
        return null
    }
}
