/*
 * Records a "profile" click on the personal homepage with the current tab name and content id.
 * Apart from ClickAgent and the proxy check, it takes no other action.
 */
package com.bd.ad.v.game.center.mine

import android.view.View
import com.bd.ad.v.game.center.mine.event.MineEventReporter
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ProfileClickListener(private val activity: PersonalHomepageActivity) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // ClickAgent runs before the proxy, which may skip the report.
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 26138).isSupported) return
        MineEventReporter.reportClick("profile", activity.tabName, activity.contentId)
    }

     // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
