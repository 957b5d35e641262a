/*
 * Handles the edit button on the personal homepage. With a network connection, it asks the page's
 * view model to request editing; otherwise it shows a no-network toast. In both cases it then
 * reports an "edit" click with the current tab name and content id.
 */
package com.bd.ad.v.game.center.mine

import android.view.View
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bd.ad.v.game.center.mine.event.MineEventReporter
import com.bd.ad.v.game.center.utils.PageToast
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class EditClickListener(private val activity: PersonalHomepageActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 26143).isSupported) return
        // Connectivity is checked with the clicked view's context, so when offline only the toast
        // is shown and no request is made.
        if (NetworkUtils2.isNetworkAvailable(v.context)) {
            activity.mViewModel.requestEdit()
        } else {
            PageToast.showToast(activity, "当前无网络")
        }
        //编辑
        MineEventReporter.reportClick("edit", activity.tabName, activity.contentId)
    }

    // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
