/*
 * Reacts to a nullable Boolean on the personal homepage. A null value is ignored. A true value
 * shows a toast saying the profile is under review. A false value opens ModifyUserInfoActivity for
 * a result with request code 1. Both actions happen only while the activity is at least RESUMED,
 * so a value that arrives while the page is merely STARTED does nothing.
 */
package com.bd.ad.v.game.center.mine

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bd.ad.v.game.center.user.edit.ModifyUserInfoActivity
import com.bd.ad.v.game.center.utils.PageToast
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

//跳转到修改信息页面的操作。那么，AuditStateObserver 应该持有 Activity 的引用，因为你需要这个引用来启动另一个 Activity。
class AuditStateObserver(private val activity: PersonalHomepageActivity) : Observer<Boolean?> {
    override fun onChanged(isAuditing: Boolean?) {
        handleAuditState(isAuditing)
    }
    
    fun handleAuditState(isAuditing: Boolean?) {
        // If the proxy reports the call as supported, the rest of the body is skipped and nothing
        // is shown or started.
        if (PatchProxy.proxy(arrayOf<Any?>(isAuditing), this, changeQuickRedirect, false, 26132).isSupported) return
        if (isAuditing == null) {
            return
        }
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (isAuditing) {
                PageToast.showToast(activity, "资料审核中，请稍候")
            } else {
                // The result from the edit page returns to the activity under request code 1, so
                // that code and the activity's result handling must stay in step.
                activity.startActivityForResult(Intent(activity, ModifyUserInfoActivity::class.java), 1)
            }
        }
    }

     // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        /**
         * Passed as the redirect argument to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
