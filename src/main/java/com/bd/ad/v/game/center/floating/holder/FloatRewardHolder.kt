package com.bd.ad.v.game.center.floating.holder

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskMissionModel
import com.bd.ad.v.game.center.databinding.ItemFloatBallRewardBinding
import com.bd.ad.v.game.center.floating.viewmodel.FloatBallViewModel

/**
 * One mission of the floating ball's reward list: its gift name and state. A tap hands the
 * mission to the view model, which claims a ready reward.
 */
class FloatRewardHolder(
    binding: ItemFloatBallRewardBinding,
    private val viewModel: FloatBallViewModel?
) : RecyclerView.ViewHolder(binding.root) {

    private val titleView = TextView(binding.root.context).also {
        (binding.root as ViewGroup).addView(it)
    }

    /** Status 0 is in progress, 1 claimable and 2 claimed; a claimed mission is dimmed. */
    fun bind(mission: VirtualFloatTaskMissionModel, position: Int, count: Int) {
        titleView.text = mission.gift_pack?.name ?: ""
        itemView.alpha = if (mission.status == 2) 0.5f else 1f
        itemView.setOnClickListener { viewModel?.onMissionClick(mission, position) }
    }
}
