/*
 * Wraps a GameItemViewHolder that shares this holder's binding and position. bindViews is
 * forwarded to it, so the item looks like a plain game entry, while clicks go to the base class's
 * default handler instead of the game's launch logic.
 */
package com.bd.ad.v.game.center.home.launcher2.holder

import com.bd.ad.v.game.center.databinding.LayoutHomeLauncher2ItemBinding
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class WrapperItemViewHolder(
    binding: LayoutHomeLauncher2ItemBinding,
    pageIndex: Int,
    indexInPage: Int,
    bean: HomeLauncher2Bean,
) : BaseLauncherItemViewHolder(binding, pageIndex, indexInPage, bean) {
    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }

    private val delegate = GameItemViewHolder(binding, pageIndex, indexInPage, bean)

    override fun onItemClick() {
        // A supported PatchProxy result skips the default handler.
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                        changeRedirect, false, 23507)
                        .isSupported) {
            return
        }

        handleDefaultClick()
    }

    override fun bindViews() {
        // Likewise, binding is skipped when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                        changeRedirect, false, 23506)
                        .isSupported) {
            return
        }

        delegate.bindViews()
    }
}
