/*
 * Makes ViewPager2 harder to swipe by reading its inner RecyclerView through reflection and
 * multiplying that RecyclerView's touch slop. A drag must then travel farther before paging
 * starts.
 */
package com.bd.ad.v.game.center.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/** Hotfix patch redirect. */
private var quickRedirect: ChangeQuickRedirect? = null

/**
 * 降低ViewPager2内RecycleView的滑动敏感度（将其 touch slop 放大 sensitivity 倍）。
 */
fun ViewPager2.reduceDragSensitivity(sensitivity: Int = 3) {
    val patchRedirect = PatchProxy.proxy(arrayOf(this, sensitivity), null, quickRedirect, true, 19244)
    if (patchRedirect.isSupported) {
        return
    }
    // getDeclaredField throws NoSuchFieldException if this private field name is not present in
    // the library.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView").apply {
        isAccessible = true
    }
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop").apply {
        isAccessible = true
    }
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // Multiplies the current value, so repeated calls compound: a slop of 8 with sensitivity 3
    // becomes 24, then 72. A sensitivity of 0 sets it to 0.
    touchSlopField.set(recyclerView, touchSlop * sensitivity)
}
