/*
 * Reuses the review page of the older detail screen. Once the parent has built its view, it is
 * given the reports and the detail held by the activity's GameDetailViewModel2.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.model.ReportsBean

/**
 * The review page of the detail dialog: the review list of the game the dialog's host already
 * loaded.
 */
class GameReviewFragment : com.bd.ad.v.game.center.gamedetail.GameReviewFragment() {

    companion object {
        @JvmStatic
        fun newInstance(scene: Int, gameId: Long): GameReviewFragment {
            val fragment = GameReviewFragment()
            val bundle = Bundle()
            bundle.putInt("position", scene)
            bundle.putLong("game_id", gameId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity()).get(GameDetailViewModel2::class.java)
        val gameId = arguments?.getLong("game_id", -1L) ?: -1L
        // getGameLogInfo looks up the entry at this position first and falls back to a search by
        // id only when the position is out of range, -1 included. If position 2 holds a different
        // game, it returns null and no reports are set.
        val position = arguments?.getInt("position", -1) ?: -1
        viewModel.getGameLogInfo(gameId, position)?.reports?.let { setReports(ReportsBean(it)) }
        setGameDetail(viewModel.getGameDetail(gameId))
    }
}
