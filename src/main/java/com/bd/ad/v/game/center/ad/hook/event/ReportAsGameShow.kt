/*
 * Logs a game-show event for an ad once CsjAdGameSummary delivers a game summary whose package
 * name matches the ad's download package. The private listener is tied to both the view group's
 * attach state and the summary source. release unregisters it from both, so detaching the view or
 * getting a match stops further summaries.
 */
package com.bd.ad.v.game.center.ad.hook.event

import android.view.View
import android.view.ViewGroup
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.game.center.ad.AdEventLogger
import com.bd.ad.v.game.center.ad.hook.CsjAdGameSummary
import com.bd.ad.v.game.center.model.GameSummaryBean

object ReportAsGameShow {
    fun reportAsGameShow(adViewGroup: ViewGroup, model: AdInfoModel) {
    }

    private class AttachStateChangeWithGameSummary(val model: AdInfoModel, val adViewGroup: ViewGroup) : View.OnAttachStateChangeListener, CsjAdGameSummary.OnNewGameSummaryGet {
        fun attach() {
        }

        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            release()
        }

        private fun release() {
            CsjAdGameSummary.getInstance().removeOnNewGameSummaryGet(this)
            adViewGroup.removeOnAttachStateChangeListener(this)
        }

        override fun onNewGet(gameSummaryBean: GameSummaryBean) {
            // An ad without download info can never match, so listening stops at the first
            // summary.
            if (model.adAppDownloadInfo == null) {
                release()
                return
            }
            // A summary that does not match leaves the listener registered for later summaries.
            if (model.adAppDownloadInfo!!.packageName == gameSummaryBean.packageName) {
                AdEventLogger.logGameShow(gameSummaryBean, model)
                release()
            }
        }
    }
}
