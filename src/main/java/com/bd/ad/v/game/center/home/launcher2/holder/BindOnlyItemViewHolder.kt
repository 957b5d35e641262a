/*
 * Binds a launcher item by handing its views to a GameItemViewHolder built on the same binding and
 * position, while leaving clicks with no effect.
 */
package com.bd.ad.v.game.center.home.launcher2.holder

import com.bd.ad.v.game.center.databinding.LayoutHomeLauncher2ItemBinding
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BindOnlyItemViewHolder(
    binding: LayoutHomeLauncher2ItemBinding,
    pageIndex: Int,
    indexInPage: Int,
    bean: HomeLauncher2Bean,
) : BaseLauncherItemViewHolder(binding, pageIndex, indexInPage, bean) {
    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Shares this holder's binding, so whatever the delegate binds lands on this item's own views.
     */
    private val delegate = GameItemViewHolder(binding, pageIndex, indexInPage, bean)

    override fun bindViews() {
        // When PatchProxy reports the call as supported, binding is skipped entirely.
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                        changeRedirect, false, 23508)
                        .isSupported) {
            return
        }

        delegate.bindViews()
    }

    // Clicks are ignored for this item.
    override fun onItemClick() {
    }
}
