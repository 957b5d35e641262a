/*
 * Turns each String item into a white, padded TextView chip built in code rather than from a
 * layout resource, and a tap on a chip hands that chip's text to the listener set through
 * setOnBulletClickListener.
 */
package com.bd.ad.v.game.center.video.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.utils.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The row of fast bullet chips under a video. A tap passes the chip's text to the listener.
 */
class FastBulletScreenAdapter : BaseQuickAdapter<String, BaseViewHolder>(0) {

    /**
     * The listener is read at tap time, so one set after binding still receives taps. While it is
     * null, taps do nothing.
     */
    private var onBulletClick: ((String) -> Unit)? = null

    fun setOnBulletClickListener(listener: (String) -> Unit) {
        onBulletClick = listener
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val chip = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            val h = DensityUtils.dpToPx(12f)
            val v = DensityUtils.dpToPx(6f)
            setPadding(h, v, h, v)
        }
        return BaseViewHolder(chip)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val chip = holder.itemView as TextView
        chip.text = item
        // The click listener is set again on each bind, so a recycled chip reports the item it
        // shows now and not the one it showed before.
        chip.setOnClickListener { onBulletClick?.invoke(item) }
    }
}
