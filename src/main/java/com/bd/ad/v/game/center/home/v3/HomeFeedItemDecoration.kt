package com.bd.ad.v.game.center.home.v3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the home feed grid: 8dp at the screen edges, 6dp between the two columns and under
 * each card. A card that spans the whole row gets only the edge spacing.
 */
class HomeFeedItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val edge = (EDGE_DP * density).toInt()
        val gap = (GAP_DP * density).toInt()
        val manager = parent.layoutManager as? GridLayoutManager
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        if (manager == null || params == null || params.spanSize >= manager.spanCount) {
            outRect.set(edge, 0, edge, gap)
            return
        }
        if (params.spanIndex == 0) {
            outRect.set(edge, 0, gap / 2, gap)
        } else {
            outRect.set(gap / 2, 0, edge, gap)
        }
    }

    private companion object {
        const val EDGE_DP = 8f
        const val GAP_DP = 6f
    }
}
