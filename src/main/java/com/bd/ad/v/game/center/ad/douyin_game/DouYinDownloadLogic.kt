package com.bd.ad.v.game.center.ad.douyin_game

import com.bd.ad.v.game.center.view.DownloadButton

/**
 * Binds the download button of the Douyin game screen to the game it shows, so a tap downloads
 * or opens that game with the ad game it came from in its download record.
 */
class DouYinDownloadLogic(downloadButton: DownloadButton, activity: DouYinGameActivity) {

    init {
        activity.game?.let { downloadButton.bindGameModel(it.toDownloadModelWithGameLogInfo()) }
    }
}
