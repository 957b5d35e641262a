/*
 * setupWithViewPager2 registers a page callback and an adapter observer on the pager, then calls
 * rebuild. rebuild makes one dot for each adapter item and calls select, which colours and widens
 * the current page's dot and narrows all others. A page change calls only select, while inserts,
 * removals and full changes call rebuild. The adapter is captured at setup, so an adapter set on
 * the pager later is not observed until setup is called again.
 */
package com.bd.ad.v.game.center.home.launcher2.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one a page of a ViewPager2, the current page's dot wider and brighter. The dots
 * follow the pager's page changes and the number of its pages.
 */
class ViewPager2Indicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The pager and adapter are kept so that the next setup can unregister from them.
     */
    private var viewPager: ViewPager2? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    /**
     * Range changes and moves are not overridden; they leave the item count as it is, so the dots
     * stay.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = rebuild()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = rebuild()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = rebuild()
    }

    init {
        orientation = HORIZONTAL
    }

    /**
     * Calling this again first removes the callback and observer from the old pager and adapter,
     * so the indicator is never registered twice.
     */
    fun setupWithViewPager2(pager: ViewPager2) {
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        observedAdapter?.unregisterAdapterDataObserver(dataObserver)
        viewPager = pager
        pager.registerOnPageChangeCallback(pageCallback)
        // A pager with no adapter gets no observer and no dots.
        observedAdapter = pager.adapter?.also { it.registerAdapterDataObserver(dataObserver) }
        rebuild()
    }

    private fun rebuild() {
        removeAllViews()
        val count = viewPager?.adapter?.itemCount ?: 0
        val density = resources.displayMetrics.density
        for (i in 0 until count) {
            val dot = View(context)
            // At a density of 2.0 each dot is 8 by 8 px; only dots after the first get the 8 px
            // start margin, so the row has no leading gap.
            val params = LayoutParams((DOT_DP * density).toInt(), (DOT_DP * density).toInt())
            params.marginStart = if (i == 0) 0 else (GAP_DP * density).toInt()
            // The radius is larger than half of the dot's size and is clamped to half, so an
            // unselected dot draws as a circle and the wider selected dot as a pill.
            dot.background = GradientDrawable().apply { cornerRadius = DOT_DP * density }
            addView(dot, params)
        }
        // A fresh row starts on the pager's current page, or on 0 when there is no pager.
        select(viewPager?.currentItem ?: 0)
    }

    /**
     * A position outside 0 until childCount marks no dot as selected.
     */
    private fun select(position: Int) {
        val density = resources.displayMetrics.density
        for (i in 0 until childCount) {
            val dot = getChildAt(i)
            val selected = i == position
            (dot.background as? GradientDrawable)?.setColor(if (selected) Color.WHITE else UNSELECTED_COLOR)
            // Setting layoutParams again, and not only changing their width, requests a layout, so
            // the new width takes effect.
            dot.layoutParams = dot.layoutParams.apply {
                // At a density of 2.0 the selected dot is 20 px wide and all others are 8 px.
                width = ((if (selected) SELECTED_DP else DOT_DP) * density).toInt()
            }
        }
    }

    private companion object {
        const val DOT_DP = 4f
        const val SELECTED_DP = 10f
        const val GAP_DP = 4f
        /**
         * An ARGB int passed to GradientDrawable.setColor, with alpha 0x66.
         */
        const val UNSELECTED_COLOR = 0x66FFFFFF
    }
}
