/*
 * Forwards the pull-to-refresh header's movement to the personal homepage. Of the five values
 * VRefreshHeader reports, only the current offset and the maximum drag height reach
 * activity.onHeaderMoving.
 */
package com.bd.ad.v.game.center.mine

import com.bd.ad.v.game.center.home.views.VRefreshHeader
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

// 可以将 HeaderMovingListener 看作是一个“头部移动监听器”，它专门用于监听头部视图的移动或滚动事件
class HeaderMovingListener(private val activity: PersonalHomepageActivity) : VRefreshHeader.HeaderMovingListener {
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // The Boolean is packed as a Byte, 1 or 0, before it goes into the proxy's argument array.
        if (PatchProxy.proxy(arrayOf<Any?>((if (isDragging) 1 else 0).toByte(), percent, offset, height, maxDragHeight), this, changeQuickRedirect, false, 26141).isSupported) return
        activity.onHeaderMoving(offset, maxDragHeight)
    }

     // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
