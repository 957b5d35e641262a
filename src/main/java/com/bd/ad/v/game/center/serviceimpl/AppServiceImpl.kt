/*
 * Implements IAppService by forwarding calls to app-wide singletons and static helpers: the game
 * model and task managers, the plugin and assist registries, anti-addiction logic, cloud-game
 * speed limiting, routing and HTTP APIs. The class keeps no state, and most methods are one-line
 * delegations. The methods that do more read a GameDownloadModel from GameModelManager, change it,
 * and pass it to GameTaskManager or a CallbackDispatcher. Network methods build an API from
 * VHttpUtils, apply SchedulerTransforms, and subscribe a BaseObserver whose onSuccess and onFail
 * go to the caller's callback. Navigation uses the top activity from VActivityManager when there
 * is one, and falls back to BackMainService on the application context.
 */
package com.bd.ad.v.game.center.serviceimpl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.game.center.ad.UuidCache
import com.bd.ad.game.center.virtual.provider.GameDurationProvider
import com.bd.ad.game.center.virtual.provider.GameHashProvider
import com.bd.ad.v.game.center.MainActivity
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic
import com.bd.ad.v.game.center.addiction.act.verify.CommonRealCerActivity
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.api.ExchangeAPI
import com.bd.ad.v.game.center.api.callback.BenefitCallback
import com.bd.ad.v.game.center.api.callback.ExchangeCallback
import com.bd.ad.v.game.center.api.callback.GameDeleteCallback
import com.bd.ad.v.game.center.api.callback.LoadCallback
import com.bd.ad.v.game.center.exchange.model.ExchangeOrder
import com.bd.ad.v.game.center.exchange.model.GameBenefit
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.api.service.IAppService
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.assist.AssistGameRegistry
import com.bd.ad.v.game.center.assist.GameCacheManager
import com.bd.ad.v.game.center.base.event.AppLogManager
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.LogDumpFileList
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.ThreadUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.RealNameCallback
import com.bd.ad.v.game.center.upgrade.AppUpgradeManager
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener
import com.bd.ad.v.game.center.download.bean.GameStatusInfo
import com.bd.ad.v.game.center.download.action.DownloadActionFactory
import com.bd.ad.v.game.center.download.silent.CloudGameSpeedLimiter
import com.bd.ad.v.game.center.download.widget.CallbackDispatcher
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.download.widget.impl.ServiceLocator
import com.bd.ad.v.game.center.download.widget.impl.cloud.CloudGameLauncher
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle
import com.bd.ad.v.game.center.exchange.ExchangeManager
import com.bd.ad.v.game.center.exchange.report.RewardEventReporter
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.PluginUtils
import com.bd.ad.v.game.center.virtual.BackMainService
import com.bd.ad.v.game.center.virtual.adblock.AdBlockListManager
import org.json.JSONObject

/**
 * Has no fields, so every call reads the current state of the singletons it delegates to.
 */
class AppServiceImpl : IAppService {
    override fun isMainActivityContext(context: Context?): Boolean {
        return context is MainActivity
    }

    override fun getMainActivityName(): String {
        return MainActivity::class.java.name
    }

    override fun getMainActivityClass(): Class<out Activity>? {
        return MainActivity::class.java
    }

    /**
     * True when either GameCacheManager or AssistGameRegistry knows the id; because the checks are
     * ORed, the registry is not asked once the cache matches.
     */
    override fun isHitCpToolTest(gameId: Long): Boolean {
        return GameCacheManager.getInstance().containsId(gameId) || AssistGameRegistry.getInstance().containsGameId(gameId)
    }

    override fun isTestUser(gameId: Long): Boolean {
        return AssistGameRegistry.getInstance().isTestUser(gameId)
    }

    override fun sendUpdateSkipAdTicketBroadcast(application: Application) {
        ExchangeManager.sendSkipAdTicketBroadcast(application)
    }

    override fun findAdBrandName(adPage: String?): String {
        return AdBlockListManager.getAdBrand(adPage)
    }

    /**
     * Only binds gameId to packageName in PluginGameRegistry; this method starts no activity or
     * process.
     */
    override fun openGame(gameId: Long, packageName: String) {
        PluginGameRegistry.getInstance().bindPackage(gameId, packageName)
    }

    /**
     * Looks the model up by micro app id and returns null when no model matches.
     */
    override fun getMiniGameGameId(microApplicationId: String): Long? {
        val gameDownloadModel = GameModelManager.getInstance().getGameByMicroAppId(microApplicationId)
        return gameDownloadModel?.gameId
    }

    /**
     * Returns the matched game's name rather than a Boolean, or null when no model has that micro
     * app id.
     */
    override fun isMiniGameGameName(microApplicationId: String): String? {
        val gameDownloadModel = GameModelManager.getInstance().getGameByMicroAppId(microApplicationId)
        return gameDownloadModel?.gameName
    }

    override fun getGameShortInfo(gameId: Long): GameShortInfo? {
        return GameModelManager.getInstance().getApiBeanById(gameId)
    }

    override fun getGameShortInfo(gamePkg: String): GameShortInfo? {
        return GameModelManager.getInstance().getApiBeanByPackage(gamePkg)
    }

    override fun getRunningGameShortInfo(packageName: String): GameShortInfo? {
        return PluginGameRegistry.getInstance().findGameInfo(packageName)
    }

    /**
     * True if the running plugin model has isShowMmyAd set or AssistGameRegistry contains the
     * package; a package unknown to PluginGameRegistry yields null, which the == true comparison
     * treats as false.
     */
    override fun isShowMmyAd(packageName: String): Boolean {
        return if (PluginGameRegistry.getInstance().findGameModel(packageName)?.isShowMmyAd == true || AssistGameRegistry.getInstance().containsPackage(packageName)) true else false
    }

    override fun isCTShowMmyAd(packageName: String): Boolean {
        return GameCacheManager.getInstance().containsPackage(packageName)
    }

    /**
     * Reads the skip-ad flag only when the plugin model, its gameInfo and its skipAdConfigBean all
     * exist; any missing link yields false instead of throwing.
     */
    override fun isEnableSkipAd(gamePkg: String): Boolean {
        val pluginGameModel: GameDownloadModel? = PluginGameRegistry.getInstance().findGameModel(gamePkg)
        return if (pluginGameModel?.gameInfo != null && pluginGameModel.gameInfo!!.skipAdConfigBean != null) {
            pluginGameModel.gameInfo!!.skipAdConfigBean.enable
        } else false
    }

    override fun getLastHash(gamePkgName: String): String? {
        val gameShortInfo = getRunningGameShortInfo(gamePkgName)
        // Only a game found running in PluginGameRegistry and marked non-micro cloud gets the
        // per-package UUID. An unknown package falls through to GameHashProvider.
        return if (gameShortInfo != null && gameShortInfo.isNonMicroCloud) {
            UuidCache.getOrCreateUuid(gamePkgName)
        } else GameHashProvider.getHash(gamePkgName)
    }

    /**
     * Each call wraps the callback in a new GameDeletedListener before adding it to
     * GameTaskManager.
     */
    override fun registerGameDeleteCallback(gameDeletedCallback: GameDeleteCallback) {
        GameTaskManager.getInstance().addStatusListener(GameDeletedListener(gameDeletedCallback))
    }

    /**
     * Forwards game delete events to the registered callback.
     */
    internal class GameDeletedListener(private val gameDeletedCallback: GameDeleteCallback) : DownloadStatusListener {
        /**
         * Only onDelete is overridden; the other DownloadStatusListener events keep the
         * interface's default bodies.
         */
        override fun onDelete(gameShortInfo: GameShortInfo?) {
            gameDeletedCallback.onGameDeleted(gameShortInfo)
        }
    }

    override fun reportGameDuration(pkgName: String, gameDuration: Long) {
        GameDurationProvider.reportDuration(pkgName, gameDuration, "again")
    }

    /**
     * Re-initialisation is done by resuming every task held by GameTaskManager.
     */
    override fun reInitDownloadSdk() {
        GameTaskManager.getInstance().resumeAll()
    }

    /**
     * The request is keyed by package only, and gameId is used only after the response arrives.
     * When the returned list has entries, a download starts and onComplete fires; a missing or
     * empty list reports error -1 with a fixed message.
     */
    override fun getGamesInfoForAd(gamePkg: String, gameId: Long, gamesInfoForAdCallback: LoadCallback) {
        VHttpUtils.create(API::class.java).getGamesInfo(gamePkg, "", false, "", 0)
            .compose(SchedulerTransforms.observableTransformer<GameInfoBean>())
            .subscribe(object : BaseObserver<GameInfoBean>() {
                override fun onSuccess(gameInfoBean: GameInfoBean) {
                    if (gameInfoBean.data != null && gameInfoBean.data!!.list != null && gameInfoBean.data!!.list!!.size > 0) {
                        // Only the first summary is used, even when the list holds several.
                        val gameSummaryBean: GameSummaryBean = gameInfoBean.data!!.list!![0]
                        GameTaskManager.getInstance().startDownloadFromSummary(gameSummaryBean, gameId, isNeedUpdate(gameSummaryBean, gameId))
                        gamesInfoForAdCallback.onComplete()
                    } else {
                        gamesInfoForAdCallback.onError(-1, "gameInfoBean.getData().getList() is empty")
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    gamesInfoForAdCallback.onError(code, msg)
                }
            })
    }

    override fun isPluginOpening(context: Context, gamePkgName: String): Boolean {
        return PluginUtils.isPluginInstalled(VApplication.getInstance(), gamePkgName)
    }

    /**
     * 判断当前游戏版本号是否需要更新到最新版
     *
     * @param gameSummaryBean
     * @param curGameVersionCode 当前安装的游戏版本号
     * @return true：需要更新；false：不需要更新
     */
    private fun isNeedUpdate(gameSummaryBean: GameSummaryBean, curGameVersionCode: Long): Boolean {
        // Example: a current code of 0 or a missing apk gives false; apk.versionCode 12 against
        // current 10 gives true; 10 against 10 gives false, because only a strictly newer code
        // counts.
        if (curGameVersionCode <= 0 || gameSummaryBean.apk == null) return false
        return if (gameSummaryBean.apk.versionCode > curGameVersionCode) true else false
    }

    /**
     * SkuInfoResponseCallback unwraps the WrapperResponseModel, so the caller receives the
     * GameBenefit itself.
     */
    override fun getSkuInfo(skuId: Int, skuInfoCallback: BenefitCallback) {
        VHttpUtils.create(ExchangeAPI::class.java).getSkuInfo(skuId).compose(SchedulerTransforms.observableTransformer()).subscribe(SkuInfoResponseCallback(skuInfoCallback))
    }

    override fun submitOrder(priceId: Int, count: Int, submitOrderCallback: ExchangeCallback) {
        VHttpUtils.create(ExchangeAPI::class.java).submitOrder(priceId, count).compose(SchedulerTransforms.observableTransformer()).subscribe(SubmitOrderResponseCallback(submitOrderCallback))
    }

    override fun addGameIdAndGameNameToReport(build: EventTracker.EventBuilder, gameName: String?) {
        RewardEventReporter.addGameIdAndGameName(build, gameName)
    }

    /**
     * Ads are allowed globally exactly when HomeAdManager allows home ads.
     */
    override fun showAdInGlobalEnv(): Boolean {
        return HomeAdManager.getInstance().isHomeAdAllowed
    }

    override fun setCustomHeader(key: String, value: String) {
        AppLogManager.getInstance().setCustomHeader(key, value)
    }

    override fun backToMain() {
        BackMainService.start(VApplication.getContext())
    }

    /**
     * Starts BackMainService first. Only if a top activity exists is it then routed to the home
     * tab with from_game_call set; with no activity, only the service start happens.
     */
    override fun backHomeTabFromFloatBall() {
        BackMainService.start(VApplication.getContext())
        val activity = VActivityManager.getTopActivity()
        // The local function captures activity and is called only inside let, so the cast on the
        // next line always sees a non-null activity.
        fun backToHomeTab() {
            Router.open(activity as Context, "//main/main", Bundle().apply {
                putString("index_name", "home")
                putBoolean("from_game_call", true)
            })
        }
        activity?.let { backToHomeTab() }
    }

    override fun openGameDetailAct(toGameId: Long, toUgcThreadId: Long, isAutoDownload: Boolean, logJson: String?, isAutoShow: Boolean) {
        val curActivity = VActivityManager.getTopActivity()
        // A null or empty logJson gives a null source, so no scene or reports are set and null is
        // put as the parcelable extra. Otherwise the parsed info is tagged GAME_MENU, given a
        // reports map if it had none, and records is_menu_download plus menu_show_way as "auto" or
        // "click".
        val source: GameLogInfo? = (if (logJson.isNullOrEmpty()) null else GameLogInfo.fromJson(logJson))?.apply {
            setSource(GameShowScene.GAME_MENU)
            if (reports == null) {
                this.setReports(HashMap<String, String>())
            }
            reports?.put("is_menu_download", isAutoDownload.toString())
            reports?.put("menu_show_way", if (isAutoShow) "auto" else "click")
        }
        // With a top activity, the event scene is set before the detail page opens, so the opened
        // page runs under GAME_MENU; toUgcThreadId is used only in the fallback branch.
        if (curActivity != null) {
            EventContext.setCurrentScene(GameShowScene.GAME_MENU.value)
            Router.open(
                curActivity as Context,
                "vgame://game/detail",
                Bundle().apply {
                    putLong("game_id", toGameId)
                    putBoolean("auto_download", isAutoDownload)
                    putBoolean("clk_include_reserve_game", true)
                    putParcelable("extra_game_log_info", source)
                    putBoolean("from_game_call", true)
                }
            )
        } else {
            // 确保进入游戏中心
            BackMainService.start(VApplication.getContext())
            // The fallback starts CommonRealCerActivity from the application context with the same
            // source and auto-download flag, and is the only path that receives toUgcThreadId.
            CommonRealCerActivity.start(VApplication.getContext(), toGameId, toUgcThreadId, isAutoDownload, source)
        }
    }

    /**
     * On success only getData() of the wrapper is forwarded; failures pass code and message
     * through unchanged.
     */
    internal class SkuInfoResponseCallback(private val callback: BenefitCallback) : BaseObserver<WrapperResponseModel<GameBenefit>>() {
        public override fun onSuccess(gameBenefitWrapperResponseModel: WrapperResponseModel<GameBenefit>) {
            callback.onSuccess(gameBenefitWrapperResponseModel.getData())
        }

        public override fun onFail(code: Int, msg: String?) {
            callback.onFail(code, msg)
        }
    }

    /**
     * Mirrors SkuInfoResponseCallback for orders: the ExchangeOrder is unwrapped on success, and
     * code and message are forwarded on failure.
     */
    internal class SubmitOrderResponseCallback(private val callback: ExchangeCallback) : BaseObserver<WrapperResponseModel<ExchangeOrder>>() {
        public override fun onSuccess(exchangeOrderWrapperResponseModel: WrapperResponseModel<ExchangeOrder>) {
            callback.onSuccess(exchangeOrderWrapperResponseModel.getData())
        }

        public override fun onFail(code: Int, msg: String?) {
            callback.onFail(code, msg)
        }
    }

    /**
     * A play time of zero or less is dropped; a positive value is posted to GameModelManager as a
     * "playTime" field in an UpdateBundle for gameId.
     */
    override fun updateGamePlayTime(gameId: Long, playTime: Long) {
        if (playTime > 0) {
            val bundle = UpdateBundle.obtain(gameId)
            bundle.put("playTime", playTime)
            GameModelManager.getInstance().postUpdate(bundle)
        }
    }

    override fun setVLogDumpFileList(provider: LogDumpFileList) {
        LogHolder.setLogger(provider)
    }

    override fun onCloudGamePlay(gameId: Long) {
        CloudGameSpeedLimiter.onCloudGamePlay(gameId)
    }

    /**
     * Does nothing when gameId has no model. Otherwise statusInfo is written to the in-memory
     * gameLogInfo and extra game info when they exist, and is also sent through updateGameField
     * under "extra_cloudGameStatusInfo".
     */
    override fun handleGameClick(context: Context, gameId: Long, statusInfo: String) {
        val gameDownloadModel = GameModelManager.getInstance().getGameById(gameId)
        if (gameDownloadModel != null) {
            if (gameDownloadModel.gameInfo != null) {
                val gameLogInfo = gameDownloadModel.gameInfo!!.gameLogInfo
                if (gameLogInfo != null) {
                    gameLogInfo.setStatusInfo(statusInfo)
                }

                gameDownloadModel.gameInfo!!.run {
                    val extraGameInfo = getExtraGameInfo()
                    if (extraGameInfo != null) {
                        extraGameInfo.setCloudGameStatusInfo(statusInfo)
                    }
                }
            }

            GameModelManager.getInstance().updateGameField(gameId, "extra_cloudGameStatusInfo", statusInfo)
            // handleGameEntry runs after the status writes, so it receives a model that already
            // carries statusInfo.
            GameTaskManager.getInstance().handleGameEntry(context, gameDownloadModel)
        }
    }

    override fun changeToDownloadPauseStatus(gameId: Long) {
        val gameDownloadModel = GameModelManager.getInstance().getGameById(gameId)
        if (gameDownloadModel != null) {
            // Executes the action that DownloadActionFactory builds for 2 on the model, then logs
            // the returned code together with the model.
            val code: Int = DownloadActionFactory.create(2).execute(gameDownloadModel)
            VLog.d("AppServiceImpl", "updateGameModelStatus: code:$code, gameDownloadModel:$gameDownloadModel")
            // Only a result of -1 triggers the status and download-update notifications; any other
            // code is only logged.
            if (code == -1) {
                val gameStatusInfo = GameStatusInfo.from(gameDownloadModel)
                // The dispatcher comes from ServiceLocator and may be absent; in that case neither
                // notification is sent.
                val dispatcher: CallbackDispatcher? = ServiceLocator.getInstance().get(ServiceLocator.callbackDispatcherKey)
                if (dispatcher != null) {
                    dispatcher.notifyStatusChanged(gameStatusInfo)
                }
                dispatcher?.notifyDownloadUpdate(gameDownloadModel)
            }
        }
    }

    /**
     * The result is reported through UpgradeMessageCallback, where success does nothing and
     * failure shows a toast.
     */
    override fun checkUpgrade(activity: Activity) {
        AppUpgradeManager.getInstance().checkUpdate(activity, UpgradeMessageCallback(), 13503, 1)
    }

    internal class UpgradeMessageCallback : AppUpgradeManager.UpgradeCallback {
        public override fun onSuccess() {
        }

        public override fun onFailure(msg: String) {
            // The toast is posted through ThreadUtils to the main thread, whatever thread reports
            // the failure.
            ThreadUtils.runOnMainThread { ToastUtils2.showToast(msg) }
        }
    }

    override fun onCloudGamePlayEvent(code: Int?, jsonObject: JSONObject?) {
        CloudGameSpeedLimiter.onCloudGamePlayEvent(code, jsonObject)
    }

    /**
     * Stopping a cloud game restores speed limiting through resumeLimitSpeed.
     */
    override fun onCloudGameStop() {
        CloudGameSpeedLimiter.resumeLimitSpeed()
    }

    override fun canOpenAsCloudGame(gameId: Long): Boolean {
        return CloudGameLauncher.canOpenAsCloudGame(gameId)
    }

    /**
     * The lambda is wrapped in InputRealCallbackAdapter, because AntiAddictionLogic takes a
     * RealNameCallback, not a Kotlin function.
     */
    override fun setInputRealCallBack(callback: () -> Unit) {
        AntiAddictionLogic.getInstance().setRealNameCallback(InputRealCallbackAdapter(callback))
    }

    /**
     * A gameId with no model passes null to checkGameOpenOrDownload; the Boolean returned is that
     * check's answer as is.
     */
    override fun gameOpenOrDownloadClick(activity: Activity, gameId: Long): Boolean {
        val gameDownloadModel = GameModelManager.getInstance().getGameById(gameId)
        return AntiAddictionLogic.getInstance().checkGameOpenOrDownload(activity, gameDownloadModel)
    }

    /**
     * The played duration is reported to AntiAddictionLogic as usage, tagged with reportFrom.
     */
    override fun reducePlayTime(playDur: Long, reportFrom: String) {
        AntiAddictionLogic.getInstance().reportUsage(playDur, reportFrom)
    }

    /**
     * This adapts the Kotlin lambda to the RealNameCallback interface taken by setRealNameCallback.
     */
    internal class InputRealCallbackAdapter(private val callback: () -> Unit) : RealNameCallback {
        override fun onComplete() {
            callback.invoke()
        }
    }
}
