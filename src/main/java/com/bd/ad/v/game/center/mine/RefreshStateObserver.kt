/*
 * Ends the pull-to-refresh on the personal homepage when the observed loading flag becomes false.
 * A true value does nothing here.
 */
package com.bd.ad.v.game.center.mine

import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RefreshStateObserver(private val activity: PersonalHomepageActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        handleRefreshState(loading)
    }
    
    fun handleRefreshState(loading: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(loading), this, changeQuickRedirect, false, 26131).isSupported) return
        // This covers loads that finish without new profile info, where PersonalInfoObserver's own
        // finishRefresh call would not run.
        if (!loading) {
            activity.binding.smartRefreshLayout.finishRefresh()
        }
    }

     // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
