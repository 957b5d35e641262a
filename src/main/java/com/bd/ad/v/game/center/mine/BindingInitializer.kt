/*
 * Supplies the personal homepage view binding as a Function0. Each invoke inflates a new
 * ActivityPersonalHomePageBinding from the activity's LayoutInflater, so callers should invoke it
 * once and keep the result.
 */
package com.bd.ad.v.game.center.mine

import com.bd.ad.v.game.center.databinding.ActivityPersonalHomePageBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BindingInitializer(private val activity: PersonalHomepageActivity) : Function0<ActivityPersonalHomePageBinding> {
    // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): ActivityPersonalHomePageBinding {
        // When the proxy is supported, its result is cast and returned instead of inflating; a
        // result of another type throws ClassCastException at the cast.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26129)
        if (result.isSupported) {
            return result.result as ActivityPersonalHomePageBinding
        }
        // 使用 activity 参数来获取 LayoutInflater
        return ActivityPersonalHomePageBinding.inflate(activity.layoutInflater)
    }

}
