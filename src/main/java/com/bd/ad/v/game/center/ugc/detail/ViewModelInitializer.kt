/*
 * Produces the activity's UgcGameDetailViewModel through a ViewModelProvider built with
 * APIViewModelFactory, unless the hotfix proxy returns its own result.
 */
package com.bd.ad.v.game.center.ugc.detail

import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ViewModelInitializer(private val activity: UgcGameDetailActivity) : Function0<UgcGameDetailViewModel> {
    override fun invoke(): UgcGameDetailViewModel {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 30113)
        return if (proxy.isSupported) {
            proxy.result as UgcGameDetailViewModel
        } else {
            // The provider is scoped to the activity's ViewModelStore. Repeated calls on the same
            // store return the same instance, and the factory creates it only the first time.
            ViewModelProvider(
                activity.viewModelStore,
                APIViewModelFactory.getInstance()
            )[UgcGameDetailViewModel::class.java]
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
