/*
 * Shows or hides the whole tabbed area of the personal homepage from one Boolean. The pinned tab
 * bar and its divider, the top tab labels and indicator, the ViewPager and the AppBarLayout all
 * get the same visibility. True means VISIBLE and false means GONE, so the area collapses entirely
 * when hidden.
 */
package com.bd.ad.v.game.center.mine

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class TabVisibilityObserver(private val activity: PersonalHomepageActivity) : Observer<Boolean> {

    override fun onChanged(attrCaKey: Boolean) {
        updateTabVisibility(attrCaKey)
    }

    fun updateTabVisibility(attrCaKey: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(attrCaKey), this, changeQuickRedirect, false, 26133).isSupported) return
        // Computing the value once keeps all seven views consistent; a view added to the tab area
        // needs its own line below.
        val visibility = if (attrCaKey) View.VISIBLE else View.GONE
        activity.binding.clTabTop.visibility = visibility //置顶tab
        activity.binding.divider.visibility = visibility //顶部线
        activity.binding.tvTabPostTop.visibility = visibility
        activity.binding.tvTabVideoTop.visibility = visibility
        activity.binding.viewTabIndicatorTop.visibility = visibility
        activity.binding.viewPager.visibility = visibility
        activity.binding.appBarLayout.visibility = visibility
    }

   
    // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
