package com.ss.ugc.android.editor.bottom.videoeffect

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The targets a video effect can apply to, in a row; the selected one is highlighted and a tap
 * is passed to the listener.
 */
class EffectRVAdapter(
    private val context: Context,
    private val listener: EffectItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface EffectItemClickListener {
        fun onItemSelected(effectItem: EffectItem?, position: Int)
    }

    private val items = ArrayList<EffectItem>()
    private var selected: EffectItem? = null

    fun setData(data: List<EffectItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setSelectedItem(item: EffectItem?) {
        selected = item
        notifyDataSetChanged()
    }

    fun getSelectedItem(): EffectItem? = selected

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(context).apply {
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val text = holder.itemView as TextView
        text.text = when {
            item.slot == null -> "全局"
            item.track?.mainTrack == true -> "主视频"
            else -> "画中画"
        }
        // An item is selected when it names the same track and clip as the selected one.
        val isSelected = selected?.let { it.track === item.track && it.slot === item.slot } ?: false
        text.setTextColor(if (isSelected) Color.WHITE else Color.GRAY)
        text.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemSelected(items[pos], pos)
            }
        }
    }
}
