/*
 * Connects SmartRefreshLayout's pull-to-refresh to the personal homepage by calling
 * activity.loadData on each refresh. The layout argument is passed only to the proxy.
 */
package com.bd.ad.v.game.center.mine

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RefreshListener(private val activity: PersonalHomepageActivity) : OnRefreshListener {
    //layout: RefreshLayout 是一个参数，它代表触发刷新动作的下拉刷新布局。
    override fun onRefresh(layout: RefreshLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout), this, changeQuickRedirect, false, 26140).isSupported) return
        // Nothing here ends the refresh; PersonalInfoObserver and RefreshStateObserver call
        // finishRefresh when data or a false loading value arrives.
        activity.loadData()
    }

     // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
