package com.bd.ad.v.game.center.video.controller

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bd.ad.v.game.center.databinding.FragmentVideoTabBinding
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.video.model.VideoChannelBean

/**
 * The channel tab strip over the video tab's pager. A tap on a tab moves the pager; a page change
 * highlights its tab. pause() marks a drag in progress; resume() then re-highlights the pager's
 * current page unless an onPageChanged has already done so.
 */
class VideoNavigatorController(
    private val context: Context,
    private val binding: FragmentVideoTabBinding
) {
    private val tabContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private val scrollView = HorizontalScrollView(context).apply {
        isHorizontalScrollBarEnabled = false
        addView(tabContainer)
    }
    private val tabs = ArrayList<TextView>()
    private var viewPager: ViewPager2? = null
    private var selected = -1
    private var paused = false

    /** Builds one tab per channel; smoothScroll is used when a tab moves the pager. */
    @JvmOverloads
    fun bind(channels: List<VideoChannelBean>, viewPager: ViewPager2, smoothScroll: Boolean = true) {
        this.viewPager = viewPager
        if (scrollView.parent == null) {
            (binding.root as? ViewGroup)?.addView(
                scrollView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(44f),
                    Gravity.TOP
                )
            )
        }
        tabContainer.removeAllViews()
        tabs.clear()
        channels.forEachIndexed { index, channel ->
            val tab = TextView(context).apply {
                text = channel.name
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(Color.WHITE)
                val h = DensityUtils.dpToPx(12f)
                setPadding(h, 0, h, 0)
                gravity = Gravity.CENTER
                setOnClickListener { viewPager.setCurrentItem(index, smoothScroll) }
            }
            tabContainer.addView(
                tab,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            tabs.add(tab)
        }
        val current = selected
        selected = -1
        selectTab(if (current in tabs.indices) current else viewPager.currentItem)
    }

    /** Highlights the tab at position and scrolls it into view. */
    fun selectTab(position: Int) {
        if (position !in tabs.indices) {
            return
        }
        tabs.forEachIndexed { index, tab ->
            val isSelected = index == position
            tab.alpha = if (isSelected) 1f else 0.6f
            tab.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        selected = position
        val tab = tabs[position]
        scrollView.post {
            scrollView.smoothScrollTo(tab.left - (scrollView.width - tab.width) / 2, 0)
        }
    }

    fun onPageChanged(position: Int) {
        paused = false
        if (position != selected) {
            selectTab(position)
        }
    }

    fun pause() {
        paused = true
    }

    /** Ends a pause and highlights the pager's current page. */
    fun resume() {
        if (!paused) {
            return
        }
        paused = false
        viewPager?.let { selectTab(it.currentItem) }
    }
}
