/*
 * Prepares the record of a game download before it goes ahead. If log info is missing, it reports
 * an event and builds basic log info. It marks the download as silent when the handler finds
 * enough space, and it sets the download type. An update for a game that GameModelManager does not
 * hold gets flagged for native update. Models that are not GameDownloadModel pass through
 * untouched, and -1 is returned either way.
 */
package com.bd.ad.v.game.center.download.interceptor

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.interceptor.DownloadInterceptor
import com.bd.ad.v.game.center.download.silent.SilentDownloadHandler
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.ss.android.download.api.download.DownloadModel

class SilentDownloadInterceptor : DownloadInterceptor {
    companion object

    /**
     * Fetched once, when the interceptor is built, and reused for every intercept call.
     */
    private val silentDownloader: SilentDownloadHandler =
        VApplication.getLogic<SilentDownloadHandler>(SilentDownloadHandler::class.java)

    override fun intercept(model: DownloadModel): Int {
        if (model is GameDownloadModel) {
            val gameInfo = model.gameInfo
            // Same object as gameInfo under its declared type, so writes through either name land
            // on one record.
            val downloadedGameInfo: DownloadedGameInfo = gameInfo
            if (gameInfo.gameLogInfo == null) {
                VLog.e(
                    "【静默下载】",
                    "【gameLogInfo为null】: $model, source=${EventContext.getSource()}, from=${EventContext.getFrom()}"
                )
                EventTracker.newBuilder().eventName("game_log_info_empty")
                    .put("game_id", model.gameId)
                    .put("game_name", model.gameName)
                    .put("pkg_name", model.gamePackageName)
                    .toAppLog().toThirdParty().report()
                // Rebuilt from the game's own summary, so the steps below have log info to write
                // to.
                gameInfo.gameLogInfo = GameLogInfo.newInstance().fillBasicInfo(model.gameInfo.toGameSummaryBean())
            }
            // Read after the fill above, so it sees any log info just created.
            val gameLogInfo = downloadedGameInfo.gameLogInfo

            // Both the game record and its log info get the silent flag, so the two stay in step.
            if (silentDownloader.checkEnoughSpace(model.gameId)) {
                downloadedGameInfo.silentDownload = true
                gameLogInfo?.silentDownload = true
            }

            // Re-download wins over update: a re-download that is also an update is logged as
            // re_download.
            if (gameInfo.isReDownload) {
                gameLogInfo?.downloadType = "re_download"
            } else if (model.isUpdate) {
                gameLogInfo?.downloadType = "update"
            }

            // An update for a game that GameModelManager does not know is flagged for native
            // update.
            if (model.isUpdate && !GameModelManager.getInstance().hasGame(model.gameId)) {
                downloadedGameInfo.needNativeUpdate = true
            }
        }
        return -1
    }

    /**
     * Smaller than the 20 returned by GameUpgradeInterceptor.
     */
    override fun getPriority(): Int {
        return 10
    }


}
