package com.bd.ad.v.game.center.download.widget.impl.cloud

import android.app.Activity
import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.cloudgame.api.CloudGameItem
import com.bd.ad.v.game.center.cloudgame.api.ICloudGameService
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bytedance.news.common.service.manager.ServiceManager

/**
 * Opens cloud games: a game with a cloud id that is not installed on the device is played in the
 * cloud game page.
 */
object CloudGameLauncher {
    private const val TAG = "CloudGameLauncher"

    @JvmStatic
    fun isCloudGame(model: GameDownloadModel?): Boolean =
        model != null && model.isCloudGame && !model.isGameInstalled

    @JvmStatic
    fun canOpenAsCloudGame(gameId: Long): Boolean =
        isCloudGame(GameModelManager.getInstance().getGameById(gameId))

    /** Starts the cloud game page from context, or from the top activity when context is none. */
    @JvmStatic
    fun launch(context: Context?, model: GameDownloadModel) {
        val activity = context as? Activity ?: VActivityManager.getTopActivity()
        val service = ServiceManager.getService(ICloudGameService::class.java)
        if (activity == null || service == null) {
            VLog.e(TAG, "launch: no activity or cloud game service, $model")
            return
        }
        val item = CloudGameItem(model.gamePackageName, model.gameInfo?.iconUrl, model.gameName).apply {
            gameId = model.gameId
            cloudGameId = model.cloudApplicationId ?: model.gamePackageName
            ageRequire = model.gameInfo?.extraGameInfo?.ageRequire ?: 0
            bootMode = model.gameInfo?.bootMode
            installType = "cloud"
        }
        service.startCloudGame(activity, item, null)
    }
}
