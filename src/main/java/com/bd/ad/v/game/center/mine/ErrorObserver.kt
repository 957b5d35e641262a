/*
 * Shows or hides the network-error layout of the personal homepage from a nullable Boolean. Only
 * true makes it visible. False and null both hide it with GONE, so it takes no space.
 */
package com.bd.ad.v.game.center.mine

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ErrorObserver(private val activity: PersonalHomepageActivity) : Observer<Boolean?> {
    override fun onChanged(errorVisible: Boolean?) {
        updateErrorVisibility(errorVisible)
    }

    fun updateErrorVisibility(errorVisible: Boolean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(errorVisible), this, changeQuickRedirect, false, 26135).isSupported) return
        // Example: null gives errorVisible == true as false, which gives View.GONE; only an
        // explicit true gives View.VISIBLE.
        activity.binding.networkErrorLayout.networkErrorLayout.visibility = if (errorVisible == true) View.VISIBLE else View.GONE
    }

    //使用 if 表达式确保你处理了可空布尔值的所有可能情况，这避免了潜在的空指针异常。

     // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
