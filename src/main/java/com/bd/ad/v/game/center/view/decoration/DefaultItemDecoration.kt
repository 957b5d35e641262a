/*
 * Sets horizontal item spacing for a RecyclerView: 16dp before the first item, 16dp after the last
 * item, and 8dp between neighbors.
 */
package com.bd.ad.v.game.center.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.common.util.dp
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DefaultItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, patchRedirect, false, 32960).isSupported) {
            return
        }
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Example with 3 items: item 0 gets left 16dp and right 0; item 1 gets left 8dp; item 2
        // gets left 8dp and right 16dp.
        outRect.left = if (childAdapterPosition == 0) 16.dp else 8.dp
        outRect.right = if (childAdapterPosition == state.itemCount - 1) 16.dp else 0
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
