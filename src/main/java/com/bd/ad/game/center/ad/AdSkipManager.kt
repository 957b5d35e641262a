package com.bd.ad.game.center.ad

import android.os.Bundle
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.api.bean.SkipAdConfigBean
import com.bd.ad.v.game.center.base.utils.MainThreadHandler

/**
 * Ad skipping asked for by a game process: skips the ad page the game shows and answers the
 * game's skip-ad config.
 */
object AdSkipManager {

    /** Runs the skip flow on the ad page of the game in "PkgName", on the main thread. */
    fun skipAd(extras: Bundle) {
        val pkgName = extras.getString("PkgName") ?: return
        MainThreadHandler.getMainHandler().post {
            val activity = SkipAdManager.findAdActivity(pkgName) ?: return@post
            SkipAdManager.handleSkipAd(SkipAdManager.buildReportBean(activity), activity)
        }
    }

    /** Gives the skip-ad config of the game's local info; null for an unknown game. */
    fun requestAdSkipBean(pkgName: String, callback: (SkipAdConfigBean?) -> Unit) {
        callback(AppServiceFacade.getGameShortInfo(pkgName)?.skipAdConfig)
    }
}
