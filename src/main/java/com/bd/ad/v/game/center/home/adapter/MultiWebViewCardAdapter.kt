/*
 * Adapter for a list of BannerBean items in which each row is an ItemMultiWebCardViewBinding and
 * only its banner image is filled from the item.
 */
package com.bd.ad.v.game.center.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.base.SimpleBindingAdapter
import com.bd.ad.v.game.center.func.login.databinding.ItemMultiWebCardViewBinding
import com.bd.ad.v.game.center.game.upcoming.bean.BannerBean
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Both overrides are hooks of SimpleBindingAdapter: createBinding builds a row and bindItem fills
 * it. The class keeps no state of its own apart from the static changeQuickRedirect.
 */
class MultiWebViewCardAdapter : SimpleBindingAdapter<BannerBean, ItemMultiWebCardViewBinding>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemMultiWebCardViewBinding {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(inflater, parent, viewType), this, changeQuickRedirect, false, 10129)
        if (result.isSupported) {
            return result.result as ItemMultiWebCardViewBinding
        }
        // attachToParent is false, so the inflated row is not added to parent here; parent only
        // supplies the layout parameters.
        return ItemMultiWebCardViewBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: ItemMultiWebCardViewBinding, banner: BannerBean?, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(binding, banner, position), this, changeQuickRedirect, false, 10130).isSupported) {
            return
        }
        // banner is nullable and is passed to BindingAdapter.setImageBean unchanged. Only the image view
        // is bound.
        BindingAdapter.setImageBean(binding.ivBanner, banner)
    }
}
