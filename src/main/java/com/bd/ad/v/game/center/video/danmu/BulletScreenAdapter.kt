/*
 * Keeps its own copy of the bullets and builds a single-line white TextView for each one, binding
 * rows by position. setData replaces the whole list, addItem inserts one bullet, and updateItem
 * swaps one by id. A tap on a bullet passes the view, the position it was bound at and the bean to
 * the praise listener.
 */
package com.bd.ad.v.game.center.video.danmu

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bd.ad.v.game.center.common.danmu.DanmuAdapter
import com.bd.ad.v.game.center.common.danmu.DanmuViewHolder
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.video.model.BulletScreenBean

/**
 * Feeds a video's bullet screens to the DanmuLayout. Each bullet shows its text and, when
 * praised, its praise count; a tap passes it to the praise listener.
 */
class BulletScreenAdapter : DanmuAdapter<BulletScreenAdapter.BulletViewHolder>() {

    private val items = ArrayList<BulletScreenBean>()
    private var onPraiseClick: ((View, Int, BulletScreenBean) -> Unit)? = null

    class BulletViewHolder(val textView: TextView) : DanmuViewHolder(textView)

    fun setOnPraiseClickListener(listener: (View, Int, BulletScreenBean) -> Unit) {
        onPraiseClick = listener
    }

    /**
     * A null list clears every bullet.
     */
    fun setData(list: List<BulletScreenBean>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun addItem(position: Int, bean: BulletScreenBean) {
        // An out-of-range position is clamped: with 3 bullets, position 10 inserts at index 3 (the
        // end) and -2 inserts at index 0.
        val index = position.coerceIn(0, items.size)
        items.add(index, bean)
        notifyItemRangeInserted(index)
    }

    /** Replaces the bullet with the same id by the given one. */
    fun updateItem(bean: BulletScreenBean) {
        // A bean whose id is not in the list is ignored.
        val index = items.indexOfFirst { it.id == bean.id }
        if (index >= 0) {
            items[index] = bean
        }
    }

    fun getItem(position: Int): BulletScreenBean? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setSingleLine()
            val h = DensityUtils.dpToPx(8f)
            setPadding(h, 0, h, 0)
        }
        return BulletViewHolder(textView)
    }

    override fun onBindViewHolder(holder: BulletViewHolder, position: Int) {
        val bean = items.getOrNull(position) ?: return
        // The praise count is appended only for praised bullets with a positive count. For
        // example, content "nice" with count 3 shows "nice 3", and null content shows as an empty
        // string.
        holder.textView.text = if (bean.isPraise && bean.praiseCount > 0) {
            "${bean.content ?: ""} ${bean.praiseCount}"
        } else {
            bean.content ?: ""
        }
        // position is the one captured when this bind ran.
        holder.textView.setOnClickListener { v -> onPraiseClick?.invoke(v, position, bean) }
    }
}
