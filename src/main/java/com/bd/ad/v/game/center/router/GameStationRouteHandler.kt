/*
 * Handles the game_station function in one of two ways, depending on whether VActivityManager
 * already contains MainActivity. If it does (a hot start), a new GameStationOpener opens the game
 * station at once. Otherwise (a cold start), it only sets splashImgTag on the AdGameBase logic to
 * from_douyin and opens nothing here.
 */
package com.bd.ad.v.game.center.router

import android.content.Context
import android.net.Uri

import com.bd.ad.v.game.center.MainActivity
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.logic.adgame.AdGameBase
import com.bd.ad.v.game.center.logic.launch.GameStationOpener
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object GameStationRouteHandler : UriRouteHandler() {
    override val functionName: String
        get() = "game_station"

    override fun handle(context: Context, uri: Uri) {
        if (PatchProxy.proxy(arrayOf(context, uri), this, quickRedirect, false, 28244).isSupported) return

        VLog.d("GameStationOpenHandler", "handleRouter -> context = $context, uri = $uri")
        if (VActivityManager.contains(MainActivity::class.java)) {
            VLog.d("GameStationOpenHandler", "handleRouter -> 热启动")
            GameStationOpener().open(null)
        } else {
            VApplication.getLogic<AdGameBase>(AdGameBase::class.java).splashImgTag = "from_douyin"
            VLog.d("GameStationOpenHandler", "handleRouter -> 冷启动")
        }
    }

    var quickRedirect: ChangeQuickRedirect? = null
}
