/*
 * Logs a game-show event when a game summary from CsjAdGameSummary matches the ad's download
 * package name.
 */
package com.bd.ad.v.game.center.ad.hook.event

import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.game.center.ad.AdEventLogger
import com.bd.ad.v.game.center.ad.hook.CsjAdGameSummary
import com.bd.ad.v.game.center.model.GameSummaryBean

class ReportAsGameShowV2(val model: AdInfoModel) : CsjAdGameSummary.OnNewGameSummaryGet {
    fun tryReport() {
    }

    override fun onNewGet(gameSummaryBean: GameSummaryBean) {
        // With no download info the left side is null, so it matches no non-null package name.
        if (model.adAppDownloadInfo?.packageName == gameSummaryBean.packageName) {
            AdEventLogger.logGameShow(gameSummaryBean, model)
        }
        // This is reached whether or not the package names matched.
        stopReport()
    }

    fun stopReport() {
    }
}
