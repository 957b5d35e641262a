/*
 * Tracks games opened through the MiniApk SDK and cloud games, and turns the host app's later
 * background and foreground transitions into status callbacks, statistics and event reports.
 * openMiniApk opens a game and, on success, records its id, an elapsedRealtime timestamp and
 * launch info in microInfos. onAppBackground only acts if that open happened within 11 seconds: it
 * moves the id into the foreground slot, fires background callbacks and records a game start. The
 * next onAppForeground reports the return, removes the launch info and clears the slot. The cloud
 * path works the same way, but its id, timestamp and cloudInfos entries are filled from outside
 * through the public setters and map.
 */
package com.bd.ad.v.game.center.download.widget.impl.minigame.micro

import android.content.Context
import android.os.SystemClock
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.device.DeviceIdListener
import com.bd.ad.v.game.center.common.device.VDeviceHelper
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.download.widget.impl.minigame.MiniGameEventReporter
import com.bd.ad.v.game.center.download.widget.impl.minigame.MiniGameLaunchInfo
import com.bd.ad.v.game.center.download.widget.impl.minigame.MiniGameTaskManager
import com.bd.ad.v.game.center.download.widget.impl.minigame.cloud.MiniCloudApkInfo
import com.bd.ad.v.game.center.download.widget.impl.minigame.cloud.status.CloudApkStatusDispatcher
import com.bd.ad.v.game.center.download.widget.impl.minigame.cloud.status.CloudApkStatusInfo
import com.bd.ad.v.game.center.download.widget.impl.minigame.micro.status.MiniApkStatusDispatcher
import com.bd.ad.v.game.center.download.widget.impl.minigame.micro.status.MiniApkStatusInfo
import com.bd.ad.v.game.center.feedback.GameStatisticsManager
import com.bytedance.stark.core.mmy.ErrorCode
import com.bytedance.stark.core.mmy.MiniApk

object MicroGameDownloadHelper {

    private const val TAG = "MiniApkManager"

    /**
     * Set by onOpenSuccess and consumed by onAppBackground; openedAt is an elapsedRealtime value
     * in ms, reset to 0 once consumed.
     */
    private var openedMicroId: String? = null
    private var openedCloudId: String? = null
    private var openedAt: Long = 0

    /**
     * Compared against SystemClock.elapsedRealtime() in onAppBackground, so values given to
     * setCloudOpenedAt must use that clock for the 11 s window to hold.
     */
    private var cloudOpenedAt: Long = 0
    /**
     * Filled by onAppBackground and read then cleared by the next onAppForeground, so one
     * background/foreground pair reports once.
     */
    private var foregroundMicroId: String? = null
    private var foregroundCloudId: String? = null

    /**
     * Keyed by micro app id: written on open success, read on background, removed on foreground;
     * cloudInfos is only read and removed here.
     */
    private val microInfos = mutableMapOf<String, MiniGameLaunchInfo>()
    val cloudInfos = mutableMapOf<String, MiniCloudApkInfo>()

    fun setOpenedCloudId(openedCloudId: String?) {
        this.openedCloudId = openedCloudId
    }

    fun setCloudOpenedAt(cloudOpenedAt: Long) {
        this.cloudOpenedAt = cloudOpenedAt
    }

    @JvmStatic
    fun init() {
        val deviceId = VDeviceHelper.getInstance().deviceId
        // 设备id为空时，等待设备id更新后再初始化sdk
        if (deviceId.isNullOrEmpty()) {
            val listener = object : DeviceIdListener {
                override fun onDeviceUpdate(
                    did: String,
                    previousDeviceId: String?,
                    isCompleted: Boolean
                ) {
                    initSdkInternal(did)
                }
            }
            VDeviceHelper.getInstance().addDeviceIdListener(listener)
        } else {
            initSdkInternal(deviceId)
        }
    }

    private fun initSdkInternal(deviceId: String) {
        // Wall-clock start, used only for the cost logged below.
        val start = System.currentTimeMillis()
        MiniApk.init(deviceId)
        MiniApk.setDebug(false)
        VLog.d(
            TAG,
            "initSdkInternal cost: ${System.currentTimeMillis() - start}"
        )
    }

    /**
     * 打开小游戏apk
     */
    fun openMiniApk(
        context: Context,
        microApplicationId: String
    ) {
        // A null result from MiniApk.open is treated as success.
        val openResult = MiniApk.open(context, microApplicationId, "2") ?: ErrorCode.SUCCESS
        VLog.d(TAG, "openMiniApk id:${microApplicationId},result:${openResult}")
        when (openResult) {
            ErrorCode.SUCCESS -> {
                onOpenSuccess(microApplicationId)
            }
            else -> {
                // Failure records no state, so a later onAppBackground has no opened id to act on.
                MiniApkStatusDispatcher.dispatchOpenFailed(
                    MiniApkStatusInfo(
                        microApplicationId,
                        openResult
                    )
                )
            }
        }
    }

    private fun onOpenSuccess(id: String) {
        openedMicroId = id
        // elapsedRealtime is monotonic, so the 11 s check in onAppBackground is unaffected by
        // clock changes.
        openedAt = SystemClock.elapsedRealtime()
        MiniApkStatusDispatcher.dispatchOpenSuccess(MiniApkStatusInfo(id, ErrorCode.SUCCESS))

        GameModelManager.getInstance().getGameByMicroAppId(id)?.run {
            // "first" only when isOpen is false and isDevicePlayed is exactly false; a null
            // extraGameInfo or isDevicePlayed gives "cold".
            val launchType =
                if (gameInfo.isOpen.not() && gameInfo?.extraGameInfo?.isDevicePlayed == false) "first"
                else "cold"

            // 保存launchType，在前后台切换上报时需要
            microInfos[id] = MiniGameLaunchInfo(this, launchType = launchType)

            // 上报进入游戏
            MiniGameTaskManager.recordGameOpen(this)
        }
    }


    /**
     * 前台后台事件上报
     */
    @JvmStatic
    fun onAppForeground() {
        VLog.d(TAG, "onAppForeground: $foregroundMicroId")
        // remove makes the foreground report happen at most once per launch; the foreground
        // callback is dispatched even when no launch info was stored.
        foregroundMicroId?.let { id ->
            microInfos.remove(id)?.let {
                val gameModel = GameModelManager.getInstance().getGameByMicroAppId(id)
                gameModel?.run {
                    MiniGameEventReporter.reportForeground(this, it.launchTime)
                }
            }
            MiniApkStatusDispatcher.dispatchForeground(MiniApkStatusInfo(id))
        }
        foregroundMicroId = null

        VLog.d(TAG, "onAppForeground: $foregroundCloudId")
        foregroundCloudId?.let { id ->
            cloudInfos.remove(id)?.let {
                val gameModel = GameModelManager.getInstance().getGameByCloudId(id)
                gameModel?.run {
                    MiniGameEventReporter.reportForeground(this, it.launchTime)
                }
            }
            CloudApkStatusDispatcher.dispatchForeground(CloudApkStatusInfo(id))
        }
        foregroundCloudId = null
    }

    @JvmStatic
    fun onAppBackground() {
        VLog.d(TAG, "onAppBackground: $openedMicroId")
        // An empty id counts as none. Example: opened at 5000 ms and backgrounded at 14000 gives
        // delta 9000, so events fire; backgrounded at 17000 gives 12000, so the id is dropped with
        // no events.
        openedMicroId?.takeIf { it.isNotEmpty() }?.let {
            val delta = SystemClock.elapsedRealtime() - openedAt
            if (delta > 11000) {
                // 小游戏打开超过11s，本次事件忽略
                openedMicroId = null
                return@let
            }
            // Moving the id and clearing openedMicroId stops a second background from repeating
            // the events and lets onAppForeground find it.
            foregroundMicroId = openedMicroId
            openedMicroId = null
            openedAt = 0
            foregroundMicroId?.let { id ->
                MiniApkStatusDispatcher.dispatchBackground(
                    MiniApkStatusInfo(
                        id,
                        ErrorCode.SUCCESS
                    )
                )
                // If no game model matches, only the background callback and log happen.
                GameModelManager.getInstance().getGameByMicroAppId(id)?.let { model ->
                    GameStatisticsManager.getInstance().recordGameStart(model)
                    // 上报进入游戏
                    GameTaskManager.getInstance().dispatchGameOpen(model)

                    // The entry is read but not removed here; onAppForeground still needs its
                    // launchTime.
                    microInfos[id]?.let { launchInfo ->
                        MiniGameEventReporter.reportBackground(
                            model,
                            launchInfo.launchType,
                            launchInfo.launchTime
                        )
                    }

                }
                VLog.d(TAG, "onAppBackground onOpenMiniApkSucceed:${id}")

            }
        }

        VLog.d(TAG, "onAppBackground: $openedCloudId")
        // Same flow as above, with the id and time from setOpenedCloudId and setCloudOpenedAt.
        openedCloudId?.takeIf { it.isNotEmpty() }?.let {
            val delta = SystemClock.elapsedRealtime() - cloudOpenedAt
            if (delta > 11000) {
                // 小游戏打开超过11s，本次事件忽略
                openedCloudId = null
                return@let
            }
            foregroundCloudId = openedCloudId
            openedCloudId = null
            cloudOpenedAt = 0
            foregroundCloudId?.let { id ->
                CloudApkStatusDispatcher.dispatchBackground(
                    CloudApkStatusInfo(
                        id,
                        ErrorCode.SUCCESS
                    )
                )
                GameModelManager.getInstance().getGameByCloudId(id)?.let { model ->
                    GameStatisticsManager.getInstance().recordGameStart(model)
                    // 上报进入游戏
                    GameTaskManager.getInstance().dispatchGameOpen(model)

                    // cloudInfos entries are filled outside this object; without one, no
                    // background report is sent.
                    cloudInfos[id]?.let { cloudInfo ->
                        MiniGameEventReporter.reportBackground(
                            model,
                            cloudInfo.launchType,
                            cloudInfo.launchTime
                        )
                    }

                }
                VLog.d(TAG, "onAppBackground onOpenMicroCloudApkSucceed:${id}")

            }
        }


    }
}
