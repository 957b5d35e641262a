package com.bd.ad.v.game.center.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.common.util.dp

/**
 * Spacing for vertical gift lists: 12dp between neighbouring items, none above the first.
 */
class DefaultItemDecorationGameGift : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position <= 0) 0 else 12.dp
    }
}
