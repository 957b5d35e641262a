/*
 * Shows each CleanItem as a plain check box. setData replaces the whole list, and ticking a row
 * writes straight into that item's isSelected, so the caller's CleanItem objects always hold the
 * current choice; the listener only signals that something changed.
 */
package com.bd.ad.v.game.center.clean.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.clean.item.CleanItem
import com.bd.ad.v.game.center.utils.ApkSizeUtils

/**
 * The games of the space-cleaning page, one check row each showing the name and size. Checking a
 * row sets the item's isSelected and calls the check listener.
 */
class CleanSpaceAdapter : RecyclerView.Adapter<CleanSpaceAdapter.Holder>() {

    class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    private val items = ArrayList<CleanItem>()
    private var onCheckChanged: (() -> Unit)? = null

    fun setOnCheckChangedListener(listener: () -> Unit) {
        onCheckChanged = listener
    }

    fun setData(data: List<CleanItem>) {
        // The copy is taken before clear, so passing the adapter's own list back in does not empty
        // it.
        val copy = ArrayList(data)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val checkBox = CheckBox(parent.context)
        // 16 dp in pixels, so 48 at density 3.0.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        checkBox.setPadding(padding, padding, padding, padding)
        return Holder(checkBox)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A recycled row still carries its previous item's listener, which setting isChecked would
        // otherwise fire against that old item.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = "${item.model.name}  ${ApkSizeUtils.formatSize(item.totalSize)}"
        holder.checkBox.isChecked = item.isSelected
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            item.isSelected = checked
            onCheckChanged?.invoke()
        }
    }

    override fun getItemCount(): Int = items.size
}
