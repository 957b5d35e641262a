/*
 * Handles taps on the personal homepage avatar. When the loaded user info has an avatar URL, it
 * opens ImagePreview with a one-item list starting at index 0. It then reports an "avatar" click
 * with the activity's tab name and content id.
 */
package com.bd.ad.v.game.center.mine

import android.view.View
import com.bd.ad.v.game.center.mine.event.MineEventReporter
import com.bd.ad.vmatisse.matisse.ImagePreview
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AvatarClickListener(private val activity: PersonalHomepageActivity) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // ClickAgent is called before the proxy check, so it sees the click even when the body is
        // skipped.
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 26136).isSupported) return
        // 使用安全调用操作符，确保不会发生空指针异常
        activity.userInfo?.account?.avatar?.let { avatarUrl ->
            ImagePreview.show(activity, arrayListOf(avatarUrl), 0)
            // The report sits inside let, so no event is sent when user info, account or avatar is
            // null.
            MineEventReporter.reportClick("avatar", activity.tabName, activity.contentId)
        }
    }

    // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
