/*
 * Called with the currently shown children keyed by adapter position, it reports exposure events
 * once per game, then tells the ShowEventHelper that the pass is done. Each game is flagged
 * isReported before its events are sent, so later passes skip it.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.util.SparseArray
import android.view.View
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.event.ShowEventHelper
import com.bd.ad.v.game.center.gamedetail2.adapter.GameDetailBeanWrapper
import java.io.Serializable

/**
 * @description: 上报 feed 页曝光
 */
class FeedShowReporter(private val helper: ShowEventHelper, private val activity: GameDetailActivity2) : (SparseArray<View>) -> Unit{

    @Suppress("UNCHECKED_CAST")
    override fun invoke(allShownChildren: SparseArray<View>) {
        val size = allShownChildren.size()
        for (i in 0 until size) {
            // The key is the adapter position and is reported as feed_rank.
            val index = allShownChildren.keyAt(i)
            // A missing item or a wrapper without a game skips this position.
            val wrapper = activity.adapter.getItemOrNull(index) as GameDetailBeanWrapper?
            val game = wrapper?.game
            if (game != null && !game.isReported) {
                game.isReported = true
                // Log info is looked up by game id and position and may be null, which leaves no
                // extra params.
                val extraParams = activity.viewModel.getGameLogInfo(game.id, index)?.toBundle()
                EventTracker.builder().event("detailpage_show").param("feed_rank", index as Serializable)
                    .params(extraParams)
                    .toAppLog().toThirdParty().withCommonParams().report()
                EventTracker.builder().event("game_show").params(extraParams)
                    .toThirdParty().toAppLog().withCommonParams().report()
                // event_url_show is sent only when the game has a firstOutSideActivity.
                game.firstOutSideActivity?.let {
                    EventTracker.builder().event("event_url_show").params(extraParams)
                        .param("feed_rank", index as Serializable)
                        .toThirdParty().toAppLog().withCommonParams().report()
                }
            }
        }
        // Called after every pass, even when nothing new was reported.
        helper.finishReport()
    }
}
