/*
 * Layout manager that refuses child requests to scroll into view and, after items are removed,
 * jumps to the removal point.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.base.log.VLog

/**
 * @description: 不让子 view 请求滚动到可见区域；条目移除后滚动到移除位置
 */
class SafeLinearLayoutManager(private val activity: GameDetailActivity2, context: Context) : LinearLayoutManager(context) {

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        // Returning false means focus or child rectangle requests never scroll the list.
        return false
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        VLog.v("GameDetailActivity2", "onItemsRemoved -> positionStart = $positionStart, itemCount = $itemCount")
        super.onItemsRemoved(recyclerView, positionStart, itemCount)
        // Jump to where the items were removed; for example, removing position 4 scrolls to 4.
        recyclerView.scrollToPosition(positionStart)
        // A 1 px smooth scroll moves the list through a scroll-state change, so listeners that act
        // on idle run again.
        recyclerView.smoothScrollBy(0, 1)
    }
}
