package com.bd.ad.v.game.center.floating.holder

import android.view.ViewGroup
import android.widget.TextView
import com.bd.ad.v.game.center.databinding.ItemFloatBallTopViewBinding
import com.bd.ad.v.game.center.floating.model.FloatBallData
import com.bd.ad.v.game.center.floating.model.FloatBallItemData
import com.bd.ad.v.game.center.floating.viewmodel.FloatBallViewModel

/**
 * The header row of the floating-ball list: the game's title, dimmed while the list loads. A tap
 * reloads the game's task list.
 */
class FloatBallExcitationHolder(
    binding: ItemFloatBallTopViewBinding,
    private val viewModel: FloatBallViewModel?
) : BaseFloatBallViewHolder(binding.root) {

    private val titleView = TextView(binding.root.context).also {
        (binding.root as ViewGroup).addView(it)
    }

    init {
        itemView.setOnClickListener { viewModel?.reloadGameTask() }
    }

    override fun bind(data: FloatBallItemData, position: Int) {
        val header = data as? FloatBallData ?: return
        titleView.text = header.title
        itemView.alpha = if (header.loading) 0.5f else 1f
    }
}
