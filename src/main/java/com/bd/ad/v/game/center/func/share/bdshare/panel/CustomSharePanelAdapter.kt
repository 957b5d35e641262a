/*
 * Adapts a fixed list of share items to a RecyclerView and builds each cell in code as a centred
 * TextView sized from the screen width. Binding puts the item's b() in the label and its c() as
 * the drawable above the text. A click passes the item to the listener's a().
 */
package com.bd.ad.v.game.center.func.share.bdshare.panel

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ug.sdk.share.api.panel.a_2
import com.bytedance.ug.sdk.share.impl.ui.panel.c_2

/**
 * One horizontal row of share items; a click goes to the panel listener.
 */
class CustomSharePanelAdapter(
    private val activity: Activity,
    private val listener: c_2.a_2?,
    private val screenWidth: Int,
    private val items: List<a_2>
) : RecyclerView.Adapter<CustomSharePanelAdapter.ItemHolder>() {

    class ItemHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val label = TextView(activity)
        label.gravity = Gravity.CENTER_HORIZONTAL
        // At most five items share the screen width; more scroll.
        val width = screenWidth / minOf(maxOf(items.size, 1), MAX_VISIBLE)
        label.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ItemHolder(label)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.label.text = item.b()
        holder.label.setCompoundDrawablesWithIntrinsicBounds(0, item.c(), 0, 0)
        holder.label.setOnClickListener { listener?.a(item) }
    }

    override fun getItemCount(): Int = items.size

    private companion object {
        const val MAX_VISIBLE = 5
    }
}
