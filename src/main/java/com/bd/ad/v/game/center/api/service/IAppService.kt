/*
 * Declares the app-level operations that other modules reach through one service interface, built
 * on IService. They cover main-activity lookup and navigation, game launch and game-info lookup,
 * play-time and duration reporting, ad and skip-ad checks, download and upgrade control, benefit
 * orders, and cloud-game lifecycle hooks. Some results come back through callback objects instead
 * of return values. No required order of calls is stated in the declarations themselves.
 */
package com.bd.ad.v.game.center.api.service

import android.app.Activity
import android.app.Application
import android.content.Context
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.api.callback.BenefitCallback
import com.bd.ad.v.game.center.api.callback.ExchangeCallback
import com.bd.ad.v.game.center.api.callback.GameDeleteCallback
import com.bd.ad.v.game.center.api.callback.LoadCallback
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.LogDumpFileList
import com.bytedance.news.common.service.manager.IService
import org.json.JSONObject

/**
 * Many lookups return nullable types, so callers must handle a null result.
 */
interface IAppService : IService {
    /* 判断所在的上下文是否是主Activity */
    fun isMainActivityContext(context: Context?): Boolean

    /* 获取主Activity的ClassName */
    fun getMainActivityName(): String
    /* 获取主Activity的Class */
    fun getMainActivityClass(): Class<out Activity>?

    fun backToMain()

    fun setCustomHeader(key: String, value: String)

    fun openGame(gameId: Long, packageName: String)

    /* 根据包名或者gameId获取游戏信息*/
    fun getGameShortInfo(gamePkgName: String): GameShortInfo?
    fun getGameShortInfo(gameId: Long): GameShortInfo?
    fun getRunningGameShortInfo(gamePkg: String): GameShortInfo?

    fun updateGamePlayTime(gameId: Long, playTime: Long)

    fun reducePlayTime(playDur: Long, reportFrom: String)

    fun getLastHash(gamePkgName: String): String?
    fun findAdBrandName(adPage: String?): String?
    fun handleGameClick(
        context: Context,
        gameId: Long, 
        statusInfo: String
    )

    fun isPluginOpening(context: Context, gamePkgName: String): Boolean
    /* 检查更新 */
    fun checkUpgrade(activity: Activity)
    fun backHomeTabFromFloatBall()

    fun isEnableSkipAd(gamePkg: String): Boolean
    fun reInitDownloadSdk()
    /**
     * getSkuInfo, submitOrder and getGamesInfoForAd return nothing and hand their results to the
     * passed callback instead.
     */
    fun getSkuInfo(game_id: Int, callback: BenefitCallback)
    fun submitOrder(amount: Int, skuDetails: Int, callback: ExchangeCallback)
    fun getGamesInfoForAd(pkgName: String, ttGameId: Long, callback: LoadCallback)
    fun isHitCpToolTest(gameId: Long): Boolean

    fun addGameIdAndGameNameToReport(
        eventBuilder: EventTracker.EventBuilder, clickModeName: String?
    )
    fun changeToDownloadPauseStatus(gameId: Long)
    /**
     * Both mini-game lookups are keyed by the micro application id string and may return null.
     */
    fun getMiniGameGameId(microApplicationId: String): Long?
    fun isMiniGameGameName(microApplicationId: String): String?
    fun isShowMmyAd(packageName: String): Boolean
    fun isCTShowMmyAd(packageName: String): Boolean
    fun showAdInGlobalEnv(): Boolean

    /**
     * Takes a callback object to register, unlike the setters below, which take a single value.
     */
    fun registerGameDeleteCallback(callback: GameDeleteCallback)
    fun canOpenAsCloudGame(gameId: Long): Boolean

    fun isTestUser(gameId: Long): Boolean
    fun setVLogDumpFileList(logList: LogDumpFileList)

    /**设置进游戏input命令回调**/
    fun setInputRealCallBack(callback: () -> Unit)

    fun gameOpenOrDownloadClick(activity: Activity, gameId: Long): Boolean

    /**
     * 打开游戏详情页面
     *
     * @param toGameId 目标游戏id
     * @param toUgcThreadId 目标话题id
     * @param isAutoDownload 是否自动下载
     * @param logJson 上报字段json
     * @param isAutoShow 是否自动展示
     */
    fun openGameDetailAct(
        toGameId: Long,
        toUgcThreadId: Long,
        isAutoDownload: Boolean,
        logJson: String?,
        isAutoShow: Boolean
    )

    fun sendUpdateSkipAdTicketBroadcast(application: Application)

    fun reportGameDuration(pkgName: String, gameDuration: Long)

    /**
     * Play is tied to a game id, but stop takes no id, so the stop signature does not say which
     * game ended.
     */
    fun onCloudGamePlay(gameId: Long)

    fun onCloudGameStop()

    /**
     * Both the code and the JSON payload are nullable, so implementations must accept either being
     * absent.
     */
    fun onCloudGamePlayEvent(code: Int?, jsonObject: JSONObject?)
}
