/*
 * Asks LocalGameManager for local games, converts those not held by GameModelManager into
 * PackageInfo, stores them as result.localGameList, and continues the chain. Continuation happens
 * inside the queryGames callback, so the next handler runs only when that callback fires. This may
 * be after run returns, and localGameList stays unset until then.
 */
package com.bd.ad.v.game.center.home.launcher2.chain

import android.content.pm.PackageInfo
import android.os.SystemClock
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.localgame.bean.LocalGame
import com.bd.ad.v.game.center.localgame.manager.LocalGameManager
import com.bd.ad.v.game.center.utils.PackageUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * forceRefresh defaults to true and is passed unchanged to queryGames.
 */
class LocalGameHandler(result: HomeLauncherResult, next: LauncherChainHandler? = null, private val forceRefresh: Boolean = true) :
    LauncherChainHandler(result, next) {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23032).isSupported) {
            return
        }

        val start = SystemClock.elapsedRealtime()

        LocalGameManager.instance.queryGames(forceRefresh) { gameList: List<LocalGame> ->
            if (PatchProxy.proxy(arrayOf(gameList), this, changeQuickRedirect, false, 23031).isSupported) {
                return@queryGames
            }

            // 获取本地对应数据
            val localPackages: MutableList<PackageInfo> = mutableListOf<PackageInfo>()
            for (game in gameList) {
                // Games held by GameModelManager are skipped, and games with no PackageInfo are
                // dropped. For example, three games where one is held and one lacks package info
                // give a single entry.
                if (!GameModelManager.getInstance().containsPackage(game.packageName)) {
                    PackageUtil.getPackageInfo(game.packageName)?.let { packageInfo ->
                        localPackages.add(packageInfo)
                    }
                }
            }

            result.localGameList = localPackages


            // The logged time runs from before queryGames, so it includes the wait for the
            // callback.
            VLog.d(
                "【启动器】_V2",
                "启动区获取本地应用耗时：${SystemClock.elapsedRealtime() - start} ms"
            )
            runNext()
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
