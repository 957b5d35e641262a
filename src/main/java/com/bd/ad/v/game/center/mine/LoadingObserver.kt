/*
 * Toggles the pbLoading progress view of the personal homepage from a non-null Boolean: true makes
 * it VISIBLE and false sets GONE. onChanged only forwards the value to updateLoadingVisibility,
 * which can also be called directly to set the state.
 */
package com.bd.ad.v.game.center.mine

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

//loadingVisible（一个布尔值）改变时，onChanged 方法就会被调用，并且这个方法里的代码会根据新的值来更新UI。
class LoadingObserver(private val activity: PersonalHomepageActivity) : Observer<Boolean> {
    override fun onChanged(loadingVisible: Boolean) {
        updateLoadingVisibility(loadingVisible)
    }

    //在LoadingObserver中，你可以根据传入的布尔值来更新UI的进度条显示状态。
    fun updateLoadingVisibility(loadingVisible: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(loadingVisible), this, changeQuickRedirect, false, 26134).isSupported) return
        // GONE rather than INVISIBLE, so the progress view takes no space while hidden.
        activity.binding.pbLoading.visibility = if (loadingVisible) View.VISIBLE else View.GONE
    }

     // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
