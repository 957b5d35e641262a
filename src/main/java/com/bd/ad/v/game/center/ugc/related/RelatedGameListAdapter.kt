/*
 * A generic list adapter: the caller supplies how to get a name from an item and what to do on a
 * tap, so the same rows serve any item type. setItems copies the given list into the adapter's own
 * and redraws every row.
 */
package com.bd.ad.v.game.center.ugc.related

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.common.simple.SimpleViewHolder
import com.bd.ad.v.game.center.databinding.ItemRelatedGameBinding

/**
 * Rows of game names for the related-game pages; a tap hands the row's item to onItemClick.
 */
class RelatedGameListAdapter<T>(
    private val nameOf: (T) -> String?,
    private val onItemClick: (T) -> Unit
) : RecyclerView.Adapter<SimpleViewHolder>() {

    private val items = ArrayList<T>()

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(ItemRelatedGameBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val item = items[position]
        // If the row view carries no data binding, getBinding gives null and the name is left
        // unset.
        DataBindingUtil.getBinding<ItemRelatedGameBinding>(holder.itemView)?.tvGameName?.text = nameOf(item)
        // The listener is set again on each bind, so a recycled row hands over the item now at its
        // position.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
