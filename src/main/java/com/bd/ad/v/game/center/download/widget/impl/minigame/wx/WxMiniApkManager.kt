/*
 * Launches a WeChat mini program through the WeChat OpenSDK and infers whether it actually opened
 * from the host app's own background and foreground events. launchMiniApk sends the request, and
 * on success onLaunchStarted records the id, the time and a MiniGameLaunchInfo. An onAppBackground
 * within 11 seconds moves the id to pendingForegroundAppId and reports the open. The next
 * onAppForeground reports the exit and the close. Listeners hear each step through
 * MiniApkStatusDispatcher.
 */
package com.bd.ad.v.game.center.download.widget.impl.minigame.wx

import android.content.Context
import android.os.SystemClock
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.download.widget.impl.minigame.MiniGameEventReporter
import com.bd.ad.v.game.center.download.widget.impl.minigame.MiniGameLaunchInfo
import com.bd.ad.v.game.center.download.widget.impl.minigame.MiniGameTaskManager
import com.bd.ad.v.game.center.download.widget.impl.minigame.wx.status.MiniApkStatusDispatcher
import com.bd.ad.v.game.center.download.widget.impl.minigame.wx.status.MiniApkStatusInfo
import com.bd.ad.v.game.center.feedback.GameStatisticsManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxMiniApkManager {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null
    /**
     * Keyed by mini program id; a relaunch of the same id replaces its entry, and only
     * onAppForeground removes one.
     */
    private val pendingModels: MutableMap<String, MiniGameLaunchInfo> = LinkedHashMap()
    private var lastOpenTimeMs: Long = 0
    /**
     * Set by a launch and cleared by every onAppBackground that gets past the empty check, whether
     * or not the open counts.
     */
    private var currentAppId: String? = null
    /**
     * Set only when a launch is confirmed; cleared by every onAppForeground call.
     */
    private var pendingForegroundAppId: String? = null

    fun launchMiniApk(context: Context, microApplicationId: String) {
        // When PatchProxy reports isSupported the method returns at once; the same guard opens
        // every method here.
        if (PatchProxy.proxy(arrayOf(context, microApplicationId), this, quickRedirect, false, 17949).isSupported) {
            return
        }
        val api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER")
        val req = WXLaunchMiniProgram.Req()
        req.userName = microApplicationId
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        // A false result goes to notifyStarted with code -1, which reaches callbacks as
        // onOpenMiniApkFailed; true leads to onLaunchStarted, whose notifyFailed with code 0
        // reaches them as onOpenMiniApkStart.
        val success = api.sendReq(req)
        VLog.d("WxMiniApkManager", "openMiniApk id:$microApplicationId,success:$success")
        if (success) {
            onLaunchStarted(microApplicationId)
        } else {
            MiniApkStatusDispatcher.notifyStarted(MiniApkStatusInfo(microApplicationId, -1))
        }
    }

    private fun onLaunchStarted(appId: String) {
        if (PatchProxy.proxy(arrayOf(appId), this, quickRedirect, false, 17947).isSupported) {
            return
        }
        currentAppId = appId
        lastOpenTimeMs = SystemClock.elapsedRealtime()
        MiniApkStatusDispatcher.notifyFailed(MiniApkStatusInfo(appId, 0))

        GameModelManager.getInstance().getGameByMicroAppId(appId)?.let { model ->
            val extraInfo = model.getGameInfo()?.extraGameInfo
            // "first" when the game has never been opened or played on this device
            val launchSource = if (!model.getGameInfo().isOpen && extraInfo != null && !extraInfo.isDevicePlayed) "first" else "cold"
            // Ids with no game model get no entry and no open record.
            pendingModels[appId] = MiniGameLaunchInfo(model, launchSource)
            MiniGameTaskManager.recordGameOpen(model)
        }
    }

    @JvmStatic
    fun onAppForeground() {
        if (PatchProxy.proxy(arrayOf(), null, quickRedirect, true, 17950).isSupported) {
            return
        }
        VLog.d("WxMiniApkManager", "onAppForeground: $pendingForegroundAppId")
        val appId = pendingForegroundAppId
        if (appId != null) {
            // Removing it stops a repeated foreground from reporting the exit twice; with no
            // stored info there is no exit report, but notifyClosed still goes out.
            val launchInfo = pendingModels.remove(appId)
            launchInfo?.let {
                GameModelManager.getInstance().getGameByMicroAppId(appId)?.let { model ->
                    MiniGameEventReporter.reportGameExit(model, it.startTime)
                }
            }
            MiniApkStatusDispatcher.notifyClosed(MiniApkStatusInfo(appId))
        }
        pendingForegroundAppId = null
    }

    @JvmStatic
    fun onAppBackground() {
        if (PatchProxy.proxy(arrayOf(), null, quickRedirect, true, 17948).isSupported) {
            return
        }
        VLog.d("WxMiniApkManager", "onAppBackground: $currentAppId")
        if (currentAppId.isNullOrEmpty()) {
            return
        }
        // Going to background long after the launch request is not counted as the mini program opening
        if (SystemClock.elapsedRealtime() - lastOpenTimeMs > 11000) {
            currentAppId = null
            return
        }
        pendingForegroundAppId = currentAppId
        currentAppId = null
        lastOpenTimeMs = 0L
        pendingForegroundAppId?.let { appId ->
            MiniApkStatusDispatcher.notifySucceeded(MiniApkStatusInfo(appId, 0))
            GameModelManager.getInstance().getGameByMicroAppId(appId)?.let { model ->
                GameStatisticsManager.getInstance().recordGameStart(model)
                GameTaskManager.getInstance().dispatchGameOpen(model)
                // Read without removing, so onAppForeground can still use startTime for the exit
                // report.
                pendingModels[appId]?.let { info ->
                    MiniGameEventReporter.reportGameOpen(model, info.openType, info.startTime)
                }
            }
            VLog.d("WxMiniApkManager", "onAppBackground onOpenMiniApkSucceed:$appId")
        }
    }
}
