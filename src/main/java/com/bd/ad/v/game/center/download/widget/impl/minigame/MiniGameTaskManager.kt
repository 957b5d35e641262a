/*
 * Opens a mini game through the float-ball launcher and tracks it while it runs. launchGame is the
 * entry point. startByBootMode records a first-time download start, then reads the game's
 * boot_mode to pick a loading activity or startMiniGame. startMiniGame queues a MiniGameLaunchInfo
 * in miniGameTasks and opens the game with a lifecycle callback. That callback creates and ends
 * MiniGameSession entries in sessionMap, and once launch finishes, scheduleCloseOf later takes the
 * queued task and reports the open and close.
 */
package com.bd.ad.v.game.center.download.widget.impl.minigame

import android.content.Context
import android.os.Bundle
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.applog.AppLogReporter
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.ThreadUtils
import com.bd.ad.game.center.common.statistic.FpsOptimizer
import com.bd.ad.v.game.center.download.listener.DownloadEventListener
import com.bd.ad.v.game.center.download.widget.CallbackDispatcher
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.download.widget.impl.ServiceLocator
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.event.game.GameOpenEvent
import com.bd.ad.v.game.center.feedback.GameStatisticsManager
import com.bd.ad.v.game.center.floating.act.FloatBallGameLauncher
import com.bd.ad.v.game.center.minigame.api.MiniGameServiceUtil
import com.bd.ad.v.game.center.minigame.api.callback.MiniGameLifeCycleCallback
import com.bd.ad.v.game.center.ui.MiniGameLoadingActivity
import com.bd.ad.v.game.center.ui.WxMiniGameLoadingActivity
import org.greenrobot.eventbus.EventBus

/**
 * Launches mini games and tracks their running sessions.
 */
object MiniGameTaskManager {

    /**
     * Resolved once when the object initialises; only markDownloadStarted uses it.
     */
    private val downloadStore: CallbackDispatcher =
        ServiceLocator.getInstance().get(ServiceLocator.callbackDispatcherKey)
    /**
     * Launches waiting for scheduleCloseOf. Each startMiniGame call adds one entry, so repeat
     * launches of the same app queue duplicates, which are then removed one at a time, oldest
     * first.
     */
    private val miniGameTasks: MutableList<MiniGameLaunchInfo> = mutableListOf()
    /**
     * Keyed by micro app id, null included. An entry exists from onEnter until onExit.
     */
    private val sessionMap = HashMap<String?, MiniGameSession>()
    private val listeners: MutableList<DownloadEventListener> = mutableListOf()

    @JvmStatic
    fun addListener(listener: DownloadEventListener?) {
        // Null is ignored, but the same listener added twice is notified twice.
        if (listener == null) {
            return
        }
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: DownloadEventListener?) {
        if (listener == null) {
            return
        }
        listeners.remove(listener)
    }

    @JvmStatic
    private fun startByBootMode(context: Context, model: GameDownloadModel) {
        // Runs before the appId check; it guards against a missing id itself.
        markDownloadStarted(model)
        val appId = model.microApplicationId
        if (appId == null) {
            VLog.d("MiniGameTaskManager", "openGame: appId is null,$model")
            return
        }

        val currentModel = GameModelManager.getInstance().getGameById(model.gameId)
        // Read from the manager's current copy of the game, not the passed model. Any missing link
        // yields "mmy", which falls to the else branch.
        val boodMode =
            currentModel?.gameInfo?.extraGameInfo?.launchParam?.microGameParams?.get("boot_mode") ?: "mmy"
        VLog.d("MiniGameTaskManager", "openGame==>${model.gameName},bootMode=$boodMode")
        when (boodMode) {
            "micro" -> MiniGameLoadingActivity.startActivity(context, model)
            "micro2" -> WxMiniGameLoadingActivity.startActivity(context, model)
            else -> startMiniGame(context, model, appId)
        }
    }

    @JvmStatic
    fun launchGame(context: Context, gameDownloadModel: GameDownloadModel) {
        // The ad SDK is initialised here only when FpsOptimizer is enabled.
        if (FpsOptimizer.isEnabled()) {
            AdServiceFacade.startAdSdkInit()
        }
        FloatBallGameLauncher.launchAction(context) { ctx ->
            startByBootMode(ctx, gameDownloadModel)
        }
    }

    private fun startMiniGame(context: Context, model: GameDownloadModel, appId: String) {
        val gameInfo = model.gameInfo?.extraGameInfo
        // "first" needs extra info present with isDevicePlayed false. Null extra info skips
        // straight to the hot or cold check.
        val bootMode = when {
            (!model.gameInfo.isOpen && gameInfo?.isDevicePlayed == false) -> "first"
            MiniGameServiceUtil.isMiniGameRunning(appId) -> "hot"
            else -> "cold"
        }
        miniGameTasks.add(
            MiniGameLaunchInfo(
                model = model,
                bootMode = bootMode
            )
        )

        MiniGameServiceUtil.openMiniGame(context,
            appId,
            Bundle().apply {
                putString("game_icon", model.gameInfo?.iconUrl)
                putString("game_name", model.gameName)
                putLong("v_game_id", model.gameId)
            },
            object : MiniGameLifeCycleCallback {
                override fun onEnter(microApplicationId: String?) {
                    // Prevents a second enter() on a live session, since onLaunchFinish with
                    // restart calls onEnter again.
                    if (!sessionMap.containsKey(microApplicationId)) {
                        findOrCreateSession(microApplicationId)?.enter()
                    }
                    // The callback id may differ from this launch's appId; statistics are recorded
                    // only for a match.
                    if (appId == microApplicationId) {
                        GameStatisticsManager.getInstance().recordGameStart(model)
                    }
                }

                override fun onExit(microApplicationId: String?) {
                    // remove returns the session, so exit() runs once and a repeated onExit does
                    // nothing.
                    sessionMap.remove(microApplicationId)?.apply { exit() }
                }

                override fun onProcessExit(microApplicationId: String) {
                    // The session is ended before the binder for that id is dropped.
                    onExit(microApplicationId)
                    MiniGameServiceUtil.removeMiniGameBinder(microApplicationId)
                }

                override fun onLaunchFinish(microApplicationId: String, restart: Boolean) {
                    // Uses this launch's appId rather than the callback's id.
                    scheduleCloseOf(appId)
                    if (restart) {
                        onEnter(microApplicationId)
                    }
                }
            })
        listeners.forEach {
            it.onMiniGameStart(model)
        }
    }

    private fun findOrCreateSession(microApplicationId: String?): MiniGameSession? {
        // Returns null when no game matches the id, so onEnter then skips enter().
        return sessionMap[microApplicationId] ?: run {
            val model =
                GameModelManager.getInstance().getGameByMicroAppId(microApplicationId) ?: return@run null
            MiniGameSession(model).also { sessionMap[microApplicationId] = it }
        }
    }

    private fun markDownloadStarted(model: GameDownloadModel) {
        // Acts only on status 0 with a non-empty id. It sets status 17 below, so a second call for
        // the same model returns here.
        if (model.status != 0 || model.microApplicationId.isNullOrEmpty()) {
            return
        }
        if (!GameModelManager.getInstance().hasGame(model.gameId)) {
            //小游戏没有安装过，就算下载开始
            model.gameInfo.downloadStartTime = System.currentTimeMillis()
            // playTime 1 and status 17 are set before listeners hear the restart.
            model.gameInfo.playTime = 1
            model.status = 17
            downloadStore.notifyDownloadRestart(model)
            AppLogReporter.reportDownloadStart(model)
        }
    }

    fun recordGameOpen(gameDownloadModel: GameDownloadModel) {
        val event = GameOpenEvent(gameDownloadModel.gameId, gameDownloadModel.gamePackageName)
        event.microApplicationId = gameDownloadModel.microApplicationId
        EventBus.getDefault().post(event)
        val gameLogInfo = gameDownloadModel.gameInfo.gameLogInfo
        AppLogReporter.reportGameOpen(gameLogInfo, gameDownloadModel.gameInfo.isOpen)
    }

    private fun scheduleCloseOf(microApplicationId: String) {
        // If getHash gives null for the id, nothing is reported and the queued task stays in
        // miniGameTasks.
        ThreadUtils.postDelayed {
            if (MiniGameServiceUtil.getHash(microApplicationId) == null) {
                return@postDelayed
            }
            // Only the first matching task is taken, so each queued launch is reported once with
            // its own bootMode and startTime.
            val gameInfo = miniGameTasks.firstOrNull {
                it.model.microApplicationId == microApplicationId
            }?.also {
                miniGameTasks.remove(it)
            }
            if (gameInfo != null) {
                recordGameOpen(gameInfo.model)
                MiniGameEventReporter.getHelper()
                    .reportTaskClose(gameInfo.model, gameInfo.bootMode, gameInfo.startTime)
                GameTaskManager.getInstance().dispatchGameOpen(gameInfo.model)
            }
        }
    }
}
