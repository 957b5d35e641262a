package com.bd.ad.v.game.center.download.widget.impl.minigame.cloud

import android.content.Context
import android.os.SystemClock
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.minigame.MiniGameTaskManager
import com.bd.ad.v.game.center.download.widget.impl.minigame.micro.MicroGameDownloadHelper
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bytedance.stark.core.mmy.ErrorCode
import com.bytedance.stark.core.mmy.MiniApk

/**
 * Opens a micro cloud game's apk by its cloud id and records the launch, so the helper can report
 * when the apk takes over the screen and when the user comes back.
 */
object MicroCloudGameLauncher {
    private const val TAG = "MicroCloudGameLauncher"

    @JvmStatic
    fun launch(context: Context, model: GameDownloadModel) {
        val cloudId = model.cloudApplicationId
        if (cloudId.isNullOrEmpty()) {
            VLog.e(TAG, "launch: no cloud id, $model")
            return
        }
        val result = MiniApk.open(context, cloudId, "2") ?: ErrorCode.SUCCESS
        VLog.d(TAG, "launch id:$cloudId,result:$result")
        if (result != ErrorCode.SUCCESS) {
            return
        }
        val launchType =
            if (!model.gameInfo.isOpen && model.gameInfo?.extraGameInfo?.isDevicePlayed == false) "first" else "cold"
        MicroGameDownloadHelper.setOpenedCloudId(cloudId)
        MicroGameDownloadHelper.setCloudOpenedAt(SystemClock.elapsedRealtime())
        MicroGameDownloadHelper.cloudInfos[cloudId] = MiniCloudApkInfo(launchType)
        MiniGameTaskManager.recordGameOpen(model)
    }
}
