/*
 * Supplies one fixed row, inflated from item_related_game_choose_local_file, that is used as the
 * local-file entry in a list; it binds no data and only forwards clicks.
 */
package com.bd.ad.v.game.center.ugc.related

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.ui.ItemClickListener
import com.bd.ad.v.game.center.common.simple.SimpleViewHolder

class RelatedGameChooseLocalFileAdapter : RecyclerView.Adapter<SimpleViewHolder>() {

    var itemClickListener: ItemClickListener<Any>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_related_game_choose_local_file, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // No item data exists, so the click passes null as the item, and with a count of 1 the
            // position is always 0.
            itemClickListener?.onItemClick(it, null, position)
        }
    }

    override fun getItemCount(): Int = 1

}
