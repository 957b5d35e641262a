/*
 * Holds one recently downloaded game's row. bind shows the name in a TextView added to the root,
 * and a tap passes that game's id to whatever listener setItemClickListener last stored.
 */
package com.bd.ad.v.game.center.floating.holder

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.databinding.ItemFloatLatestDownloadBinding
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo

/**
 * One recently downloaded game: its name; a tap reports the game id to the listener.
 */
class FloatLatestDownloadViewHolder(binding: ItemFloatLatestDownloadBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val nameView = TextView(binding.root.context).also {
        (binding.root as ViewGroup).addView(it)
    }
    private var itemClickListener: ((gameId: Long) -> Unit)? = null

    fun setItemClickListener(listener: ((gameId: Long) -> Unit)?) {
        itemClickListener = listener
    }

    fun bind(gameInfo: DownloadedGameInfo) {
        nameView.text = gameInfo.name
        // The listener is read at tap time, so one set after bind still gets taps; rebinding
        // replaces the captured game id.
        itemView.setOnClickListener { itemClickListener?.invoke(gameInfo.gameId) }
    }
}
