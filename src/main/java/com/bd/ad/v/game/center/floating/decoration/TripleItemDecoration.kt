/*
 * Sets item offsets for non-triple cells in a GridLayoutManager grid of floating-ball items, for a
 * layout of up to three columns. getItemOffsets prefers the child's adapter position and falls
 * back to the holder's layout position, and applySpacing then fetches the item from
 * BaseFloatBallAdapter. Triple-type items get no offsets. For the others, the column is
 * GridSpanHelper.toZeroBased(index) modulo the span count. The outer columns get leftGap on their
 * outside edge, the middle column gets half of leftGap on each side, and every spaced cell gets
 * topGap above it.
 */
package com.bd.ad.v.game.center.floating.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.floating.GridSpanHelper
import com.bd.ad.v.game.center.floating.adapter.BaseFloatBallAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class TripleItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Converted to pixels once, when the decoration is built.
     */
    private val leftGap: Int = DensityUtils.dp(12F)
    private val topGap: Int = DensityUtils.dp(8F)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (PatchProxy.proxy(
                arrayOf(outRect, view, parent, state), this,
                patchRedirect, false, 19444
            ).isSupported
        ) {
            return
        }

        // A value of -1 (NO_POSITION) means no adapter position is available, so the layout
        // position is tried next.
        val adapterIndex = parent.getChildAdapterPosition(view)
        if (adapterIndex >= 0) {
            this.applySpacing(outRect, parent, adapterIndex)
            return
        }
        val holderIndex = parent.getChildViewHolder(view).layoutPosition
        if (holderIndex >= 0) {
            this.applySpacing(outRect, parent, holderIndex)
        }
    }

    private fun applySpacing(rect: Rect, parent:RecyclerView, index: Int) {
        if (PatchProxy.proxy(
                arrayOf(rect, parent, index), this,
                patchRedirect, false, 19443
            ).isSupported
        ) {
            return
        }

        // Without a GridLayoutManager and a BaseFloatBallAdapter, no offsets are set.
        val manager = parent.getLayoutManager() as? GridLayoutManager
        if (manager == null) {
            return
        }

        val adapter = parent.getAdapter() as? BaseFloatBallAdapter
        if (adapter == null) {
            return
        }

        val item = adapter.getItemAt(index)
        item?.run {
            if (GridSpanHelper.isTriple(this.type)) {
                return
            }

            val columns = manager.getSpanCount()
            val itemPosition = GridSpanHelper.toZeroBased(index)
            // Integer division, and the width may still be 0 before the first layout.
            val itemUnit = parent.width / columns
            // The width cancels out, so this always equals leftGap; a leftGap of 36px gives a gap
            // of 18px.
            val itemAdGap = itemUnit - (itemUnit - this@TripleItemDecoration.leftGap)
            val gap = itemAdGap / 2
            // Only remainders 0, 1 and 2 are handled, so with more than three columns the cells
            // beyond the third get no offsets. With two columns, the second column gets the middle
            // spacing.
            when (itemPosition % columns) {
                0 -> rect.set(this@TripleItemDecoration.leftGap, this@TripleItemDecoration.topGap, 0, 0)
                1 -> rect.set(gap, this@TripleItemDecoration.topGap, gap, 0)
                2 -> rect.set(0, this@TripleItemDecoration.topGap, this@TripleItemDecoration.leftGap, 0)
            }
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
