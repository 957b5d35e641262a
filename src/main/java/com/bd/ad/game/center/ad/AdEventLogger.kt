/*
 * Builds analytics events for game display and menu scrolling, and fills a caller's Bundle with
 * game identity. Each entry first lets the PatchProxy hook take over, and returns early when the
 * hook reports the call as supported. fillGameInfo edits the caller's Bundle in place. logGameShow
 * and logMenuScroll each assemble an EventTracker builder, add the common parameters and send it.
 */
package com.bd.ad.game.center.ad

import android.os.Bundle
import android.text.TextUtils
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.LaunchCountUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object AdEventLogger {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null;
    /**
     * A null Bundle or a null or empty package name leaves the Bundle untouched. game_name and
     * game_id are added only when AppServiceFacade returns short info for the package, so pkg_name
     * can end up as the only key written.
     */
    fun fillGameInfo(extra: Bundle?, pkgName: String?) {
        val proxy =
            PatchProxy.proxy(arrayOf<Any?>(extra, pkgName), this, changeQuickRedirect, false, 3173)
        if (proxy.isSupported) {
            return
        }
        if (extra == null || pkgName.isNullOrEmpty()) {
            return
        }
        extra.putString("pkg_name", pkgName)
        AppServiceFacade.getGameShortInfo(pkgName)?.let {
            extra.putString("game_name", it.name)
            extra.putLong("game_id", it.gameId)
        }
    }



    /**
     * 上报游戏展示埋点
     */
    fun logGameShow(gameDownloadModel: GameSummaryBean?, adInfo: AdInfoModel) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(gameDownloadModel, adInfo), this, changeQuickRedirect, false, 3174
        )
        if (proxy.isSupported) return
        // Only a null game model stops the event, because adInfo cannot be null by its type.
        if (gameDownloadModel == null) return
        // A null installType is sent as "install" and a null gameType as "normal", and status is
        // always "play".
        val builder =
            EventTracker.builder().setEventName("game_show")
                .addBundle(GameLogInfo.newInstance().fillBasicInfo(gameDownloadModel).toBundle())
                .addParam("pkg_name", gameDownloadModel.packageName)
                .addParam("game_name", gameDownloadModel.name)
                .addParam(
                    "install_type",
                    if (gameDownloadModel.installType == null) "install" else gameDownloadModel.installType
                )
                .addParam("game_id", gameDownloadModel.id)
                .addParam("ad_type", adInfo.adType)
                .addParam(
                    "meta_type",
                    gameDownloadModel.metaType
                )
                .addParam(
                    "game_type",
                    if (gameDownloadModel.gameType == null) "normal" else gameDownloadModel.gameType
                )
                .addParam("status", "play")
                .addParam("show_cnt", adInfo.showCount)
                .addParam("launch_cnt", LaunchCountUtil.getLaunchCount())
        // Both position parameters are added together or not at all, depending only on whether
        // positionInfo is present.
        if (adInfo.positionInfo != null) {
            builder.addParam("g_position", adInfo.positionInfo!!.gPosition)
                .addParam("c_position", adInfo.positionInfo!!.cPosition)
        }
        // A null or empty source calls clearSource instead of leaving the builder's existing
        // source in place.
        if (!TextUtils.isEmpty(adInfo.source)) {
            builder.setSource(adInfo.source)
        } else {
            builder.clearSource()
        }
        builder.prepare().addCommonParams().send()
    }

    /**
     * The numbers are sent as strings, so depth 3, launchInterval 1500 and scrollCnt 2 become "3",
     * "1500" and "2". A null bundle adds nothing extra, and unlike logGameShow this path never
     * calls prepare.
     */
    fun logMenuScroll(depth: Int, launchInterval: Long, scrollCnt: Int, bundle: Bundle?) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(
                depth,
                launchInterval,
                scrollCnt,
                bundle
            ), this, changeQuickRedirect, false, 3175
        )
        if (proxy.isSupported) return
        EventTracker.builder().setEventName("game_menu_scroll")
            .addParam("depth", depth.toString()).addParam(
                "launch_interval_ms", launchInterval.toString()
            ).addParam("scroll_cnt", scrollCnt.toString()).let {
                if (bundle == null) {
                    it
                } else {
                    it.addBundle(bundle)
                }
            }.addCommonParams().send()
    }
}
