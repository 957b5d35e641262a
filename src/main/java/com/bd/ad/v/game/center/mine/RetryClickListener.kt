/*
 * Reloads the personal homepage when the bound view is clicked, by calling the same
 * activity.loadData that pull-to-refresh uses.
 */
package com.bd.ad.v.game.center.mine

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RetryClickListener(private val activity: PersonalHomepageActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 26144).isSupported) return
        // Reloading starts only if the proxy did not take over the click.
        activity.loadData()
    }

     // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
