/*
 * Passes each AppBarLayout scroll change on the personal homepage to
 * activity.onAppBarOffsetChanged. It keeps only verticalOffset; the layout argument goes only to
 * the proxy.
 */
package com.bd.ad.v.game.center.mine

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.appbar.AppBarLayout

// `OffsetChangedListener` 通常用于 `AppBarLayout` 控件中，它允许你在 `AppBarLayout` 的滚动位置发生变化时执行一些操作        
class OffsetChangedListener(private val activity: PersonalHomepageActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout, verticalOffset), this, changeQuickRedirect, false, 26142).isSupported) return
        // In AppBarLayout, verticalOffset is 0 when fully expanded and grows negative as the bar
        // collapses, for example -120 after scrolling 120 px up.
        activity.onAppBarOffsetChanged(verticalOffset)
    }

     // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
