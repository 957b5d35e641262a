/*
 * Supplies a single divider row whose view is built in code, not from a layout. Its height and
 * color come only from the constructor arguments, which default to getDp(8) and the v_hex_f8f8f8
 * color resource.
 */
package com.bd.ad.v.game.center.ugc.related

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.common.simple.SimpleViewHolder
import com.bd.ad.v.game.center.common.util.asColor
import com.bd.ad.v.game.center.common.util.getDp

/**
 * 分隔条的适配器
 */
class RelatedGameDividerAdapter(
    private val dividerHeight: Int = getDp(8),
    private val dividerColor: Int = asColor(R.color.v_hex_f8f8f8)
) : RecyclerView.Adapter<SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = View(parent.context)
        // The width fills the parent, and dividerHeight is used as given for the row's height.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // The color is set again on each bind; nothing else depends on position.
        holder.itemView.setBackgroundColor(dividerColor)
    }

    override fun getItemCount(): Int = 1

}
