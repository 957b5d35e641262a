/*
 * Binds a launcher item styled as a card and sends clicks to the base class's default handler. The
 * icon and name come from the item, the recommend badge and the card background are always shown,
 * and the gift badge depends on the item's missions.
 */
package com.bd.ad.v.game.center.home.launcher2.holder

import androidx.core.view.isVisible
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.common.util.asColor
import com.bd.ad.v.game.center.databinding.LayoutHomeLauncher2ItemBinding
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.model.GameMissionsBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class CardItemViewHolder(
    binding: LayoutHomeLauncher2ItemBinding,
    pageIndex: Int,
    indexInPage: Int,
    bean: HomeLauncher2Bean,
) : BaseLauncherItemViewHolder(binding, pageIndex, indexInPage, bean) {
    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }

    override fun bindViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                        changeRedirect, false, 23504)
                        .isSupported) {
            return
        }

        // item is dereferenced with !!, so binding needs a non-null item.
        item!!.bindGameIcon(binding.ivIcon)

        binding.ivRecommend.isVisible = true
        binding.ivTop.isVisible = false

        val summaryBean = item!!.gameSummaryBean
        val missions = summaryBean?.missions
        // A null summary or an empty mission list hides the badge without calling hasMission. Both
        // branches set visibility and image, so the result depends only on this item and not on
        // what the views showed before.
        if (!missions.isNullOrEmpty() && GameMissionsBean.hasMission(missions)) {
            with(binding.ivLeftBottom) {
                isVisible = true
                setImageResource(R.drawable.ic_home_launcher_gift)
            }
        } else {
            with(binding.ivLeftBottom) {
                isVisible = false
                setImageDrawable(null)
            }
        }

        item!!.bindGameName(binding.tvName)

        binding.viewNameRedDot.isVisible = false

        binding.viewFlash.isVisible = false

        // Unlike the plain game holder, the card view is shown here and given a fixed background
        // color.
        binding.cardView.isVisible = true
        binding.cardView.setCardBackgroundColor(R.color.v_hex_black_33.asColor())

        binding.pbLoading.run {
            isVisible = false
            isIndeterminate = false
        }

        binding.pbDownload.isVisible = false
    }

    override fun onItemClick() {
        // A supported PatchProxy result skips the default click handling.
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                        changeRedirect, false, 23505)
                        .isSupported) {
            return
        }

        handleDefaultClick()
    }
}
