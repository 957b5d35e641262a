/*
 * Sets item offsets for non-triple cells in a GridLayoutManager grid of floating-ball items.
 * getItemOffsets resolves the child's position, preferring the adapter position and falling back
 * to the holder's layout position, and applySpacing then looks the item up through
 * BaseFloatBallAdapter. Items whose type GridSpanHelper.isTriple accepts get no offsets. For the
 * others, the column comes from GridSpanHelper.toZeroBased(index) modulo the span count. The first
 * column gets a wider left gap and the last column a wider right gap, both with a top gap, and
 * middle columns are left untouched.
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

class DoubleItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Converted to pixels once, when the decoration is built.
     */
    private val startGap: Int = DensityUtils.dp(12F)
    private val endGap: Int = DensityUtils.dp(4F)
    private val verticalGap: Int = DensityUtils.dp(8F)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (PatchProxy.proxy(
                arrayOf(outRect, view, parent, state), this,
                patchRedirect, false, 19441
            ).isSupported
        ) {
            return
        }

        val adapterIndex = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition returns -1 (NO_POSITION) when no adapter position is available,
        // which triggers the fallback below.
        if (adapterIndex >= 0) {
            this.applySpacing(outRect, parent, adapterIndex)

            return
        }

        val holderIndex = parent.getChildViewHolder(view).layoutPosition
        if (holderIndex >= 0) {
            this.applySpacing(outRect, parent, holderIndex)
        }
    }

    private fun applySpacing(rect: Rect, parent: RecyclerView, index: Int) {
        if (PatchProxy.proxy(
                arrayOf(rect, parent, index), this,
                patchRedirect, false, 19440
            ).isSupported
        ) {
            return
        }

        // A non-grid layout manager or a different adapter type produces no offsets.
        val manager = parent.getLayoutManager() as? GridLayoutManager
        if (manager == null) {
            return
        }

        val adapter = parent.getAdapter() as? BaseFloatBallAdapter
        if (adapter == null) {
            return
        }

        val item = adapter.getItemAt(index)
        // A null item, meaning nothing is at that index, leaves the rect unchanged.
        item?.run {
            if (GridSpanHelper.isTriple(this.type)) {
                return
            }

            val columns = manager.getSpanCount()
            // With a span count of 2, a zero-based value of 5 gives 5 % 2 = 1, which is the last
            // column.
            val itemOnRow = GridSpanHelper.toZeroBased(index) % columns
            if (itemOnRow == 0) {
                // Left cell: 12dp outside, 4dp inside, and 8dp on top.
                rect.set(this@DoubleItemDecoration.startGap, this@DoubleItemDecoration.verticalGap, this@DoubleItemDecoration.endGap, 0)

                return
            }

            // With three or more columns, middle cells return here without any offsets being set.
            if (itemOnRow != columns - 1) {
                return
            }

            // Mirror of the left cell, with 4dp inside and 12dp outside.
            rect.set(this@DoubleItemDecoration.endGap, this@DoubleItemDecoration.verticalGap, this@DoubleItemDecoration.startGap, 0)
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
