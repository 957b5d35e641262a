/*
 * RecyclerView adapter that shows a list of AreaItem rows. Each row shows the item text, its
 * selected state and its group label. A tap on a row hands that item to the listener given to
 * setItemClickListener. replaceItems swaps in a whole new list, scrolls back to the top and
 * redraws. dataList is public and mutable, so changes made to it from outside are not shown until
 * a notify call is made.
 */
package com.bd.ad.v.game.center.area

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.area.model.AreaItem

class AreaAdapter(
    private val rv: RecyclerView,
    val dataList: MutableList<AreaItem> = ArrayList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until a listener is set, and until then taps do nothing.
     */
    private var itemClickListener: ((item: AreaItem) -> Unit)? = null

    fun setItemClickListener(itemClickListener: (item: AreaItem) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Holds no view references, so onBindViewHolder looks up its TextViews on every bind.
     */
    private class AreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Refills the same list object rather than replacing it, so outside references to dataList see
     * the new items.
     */
    fun replaceItems(list: List<AreaItem>) {
        dataList.clear()
        dataList.addAll(list)
        rv.scrollToPosition(0)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_area, parent, false)
        return AreaViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // The !! means item_area must contain tv_area, or binding throws.
        holder.itemView.findViewById<TextView>(R.id.tv_area)!!.apply {
            text = item.text
            isSelected = item.selected
        }
        // A null group shows as an empty label.
        holder.itemView.findViewById<TextView>(R.id.tv_group)!!.text = item.group?.toString() ?: ""
        // The listener is read at tap time, so a listener set after binding still receives taps on
        // rows that are already shown.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
    }

    override fun getItemCount(): Int = dataList.size
}
