/*
 * Lays out a horizontal row of tab children and, once inflated, appends one indicator view that it
 * positions itself after the normal LinearLayout pass. The tabs are the children before the
 * indicator, and a tab click reports its index to the listener set with setOnTabClickListener. The
 * indicator's center is the first tab's middle plus horizontalBias times the distance from the
 * first tab's middle to the last tab's middle, and the indicator sits flush with the bottom edge.
 */
package com.bd.ad.v.game.center.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Row of tab views with an indicator under them. The indicator's horizontalBias places it from
 * the middle of the first tab (0) to the middle of the last one (1).
 */
class SimpleTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val indicator: View = View(context)

    private var onTabClickListener: OnTabClickListener? = null

    init {
        orientation = HORIZONTAL
        val density = resources.displayMetrics.density
        indicator.setBackgroundColor(Color.parseColor("#FFD400"))
        // The indicator is 16 by 3 density-independent pixels, so at a density of 3 it is 48 by 9
        // pixels.
        indicator.layoutParams = SimpleTabLayoutParams((16 * density).toInt(), (3 * density).toInt())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This loop runs before the indicator is added, so tabCount still counts every child. Each
        // click handler captures its own index and reads onTabClickListener only when clicked, so
        // a listener set later still takes effect.
        for (index in 0 until tabCount) {
            val tab = getTabView(index)
            tab.setOnClickListener { onTabClickListener?.onTabClick(index) }
        }
        addView(indicator)
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        onTabClickListener = listener
    }

    /**
     * Once added, the indicator is the last child, so it is subtracted only when this layout is
     * its parent.
     */
    val tabCount: Int
        get() = if (indicator.parent === this) childCount - 1 else childCount

    fun getTabView(position: Int): View = getChildAt(position)

    /** Distance in pixels between the middles of the two tabs. */
    fun getTabMiddleDistance(from: Int, to: Int): Int = middleOf(getTabView(to)) - middleOf(getTabView(from))

    val totalTabMiddleDistance: Int
        get() = if (tabCount < 2) 0 else getTabMiddleDistance(0, tabCount - 1)

    private fun middleOf(view: View): Int = (view.left + view.right) / 2

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (indicator.parent !== this || tabCount == 0) {
            return
        }
        val bias = (indicator.layoutParams as SimpleTabLayoutParams).horizontalBias
        // Example: tab middles at 50 and 350 with a bias of 0.5 give a center of 50 + 300 * 0.5 =
        // 200. With a single tab the total distance is 0, so the indicator stays under that tab.
        val center = middleOf(getTabView(0)) + (totalTabMiddleDistance * bias).toInt()
        val width = indicator.measuredWidth
        val height = indicator.measuredHeight
        // Child coordinates are local, so b - t is this view's height and the indicator's bottom
        // meets the layout's bottom. With an odd width the halves round down.
        indicator.layout(center - width / 2, b - t - height, center + width / 2, b - t)
    }

    fun interface OnTabClickListener {
        fun onTabClick(position: Int)
    }

    class SimpleTabLayoutParams(width: Int, height: Int) : LinearLayout.LayoutParams(width, height) {
        var horizontalBias: Float = 0f
    }
}
