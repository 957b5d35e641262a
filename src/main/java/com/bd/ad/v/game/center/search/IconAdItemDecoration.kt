package com.bd.ad.v.game.center.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spreads the icons of a horizontal row evenly over its width.
 */
class IconAdItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val count = state.itemCount
        val position = parent.getChildAdapterPosition(view)
        val itemWidth = view.layoutParams?.width ?: 0
        if (count <= 1 || position == RecyclerView.NO_POSITION || itemWidth <= 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // The free width is split into count - 1 gaps; each item takes its share of the gaps on
        // either side, so the first starts at the left edge and the last ends at the right one.
        val available = parent.width - parent.paddingLeft - parent.paddingRight
        val gap = ((available - itemWidth * count) / (count - 1)).coerceAtLeast(0)
        outRect.left = gap * position / count
        outRect.right = gap - gap * (position + 1) / count
    }
}
