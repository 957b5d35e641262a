/*
 * Maps a download button's model status to an action string. On each click it stores that string
 * on the related game card, then copies the string and the model's game id into
 * FeedExposureTracker.ReportState.
 */
package com.bd.ad.v.game.center.home.v2.feed.action

import android.view.View
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.home.v2.feed.FeedExposureTracker
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2
import com.bd.ad.v.game.center.view.DownloadButton

class RelateGameClickHandler(private val relateGame: GameCardBean2) : DownloadButton.ButtonExtraClickListener {
    companion object ButtonTextResolver {
        /**
         * Any status not listed gives an empty string. For example, status 22 yields "reverse" and
         * status 34 yields "download".
         */
        fun resolveButtonAction(model: GameDownloadModel): String {
            return when (model.status) {
                0,
                2 -> "download"
                17, 19,
                11, 12 -> "open"
                22 -> {
                    "reverse"
                }
                34, 35 -> "download"
                else -> ""
            }
        }
    }

    override fun onClick(view: View?, model: GameDownloadModel?): Boolean {
        // The card and report state are touched only when a model is passed. False is returned
        // either way.
        model?.apply {
            this@RelateGameClickHandler.relateGame.videoPauseAction = ButtonTextResolver.resolveButtonAction(model)
            FeedExposureTracker.ReportState.lastVideoId = this@RelateGameClickHandler.relateGame.videoPauseAction
            FeedExposureTracker.ReportState.lastPlayDuration = this.gameId
        }
        return false
    }
}
