/*
 * Supplies the personal homepage's PersonalHomepageViewModel as a Function0. It fetches the view
 * model from the activity's ViewModelStore using the shared APIViewModelFactory.
 */
package com.bd.ad.v.game.center.mine

import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.mine.viewModel.PersonalHomepageViewModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ViewModelInitializer(private val activity: PersonalHomepageActivity) : Function0<PersonalHomepageViewModel> {
    // 代码中使用的是 @JvmField 注解，这个注解主要用于Kotlin与Java的互操作，当从Kotlin代码调用Java代码或从Java代码调用Kotlin代码时，这个注解会非常有用。
    // 这个注解告诉Kotlin编译器生成一个静态字段，该字段在Java代码中可以直接访问，而不需要通过getter和setter方法。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): PersonalHomepageViewModel {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26146)
        if (result.isSupported) {
            return result.result as PersonalHomepageViewModel
        }
        // ViewModelProvider.get returns the instance already in the activity's store when one
        // exists, so repeated invokes and configuration changes reuse one view model; the factory
        // creates it only the first time.
        return ViewModelProvider(activity.viewModelStore, APIViewModelFactory.getInstance()).get(
            PersonalHomepageViewModel::class.java
        )
    }
}
