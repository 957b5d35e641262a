/*
 * Handles a game process launch notice by storing the package's hash and adding the process to
 * ProcessMonitor. When the package maps to a known game model, it also reports a
 * game_process_launch event. The returned Bundle always exists, but it carries isLaunchFromApp
 * only when the extras held a packageName.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import com.bd.ad.mira.virtual.monitor.GameProcessLauncher
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry

/**
 * 上报 game_process_launch 埋点
 */
object GameProcessLaunchProvider : LegacyVirtualProvider {
    override fun call(method: String?, extras: Bundle?): Bundle? {
        val bundle = Bundle()
        extras?.let {
            // Without a packageName, the let block exits early and an empty Bundle is returned.
            val pkgName = it.getString("packageName") ?: return@let
            val hash = it.getString("hash")
            GameHashProvider.putHash(pkgName, hash)
            ProcessMonitor.getInstance().onProcessAdded(pkgName)

            // This pending-launch result is read once and used twice: for the returned
            // isLaunchFromApp flag and for the open_from field (app or other).
            val isLaunchFromAppClick =
                GameProcessLauncher.LaunchTimeoutManager.instance.consumePending(pkgName)

            bundle.putBoolean("isLaunchFromApp", isLaunchFromAppClick)

            // 获取游戏模型并上报埋点
            val gameModel = PluginGameRegistry.getInstance().findGameModel(pkgName)
            gameModel?.let { model ->
                val is32Bit = model.is32Bit
                EventTracker.getInstance().event("game_process_launch")
                    .put("game_id", model.gameId)
                    .put("game_name", model.gameName)
                    .put("pkg_name", pkgName)
                    .put("hash", hash)
                    .put("open_from", if (isLaunchFromAppClick) {
                        "app"
                    } else {
                        "other"
                    })
                    .put("version", model.versionName)
                    .put("os_type", if (is32Bit) "32" else "64")
                    .build()
                    .report()
            }
        }

        return bundle
    }
}
