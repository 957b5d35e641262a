package com.bd.ad.v.game.center.search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.databinding.ItemSugSearchAdIconBinding

/**
 * Holder of one icon slot in the search suggestion ad row.
 */
class IconAdViewHolder(val binding: ItemSugSearchAdIconBinding?) : RecyclerView.ViewHolder(binding!!.root)
