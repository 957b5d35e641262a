/*
 * Binds each GameSummaryBean shown by this BaseQuickAdapter to the data-binding item layout
 * item_talent_recommend_game. convert() passes the item to the binding's game variable, and
 * PatchProxy can take over the call first.
 */
package com.bd.ad.v.game.center.video.activity

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.databinding.ItemTalentRecommendGameBinding
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class RecommendGameAdapter :
    BaseQuickAdapter<GameSummaryBean, BaseDataBindingHolder<ItemTalentRecommendGameBinding>>(R.layout.item_talent_recommend_game) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemTalentRecommendGameBinding>,
        item: GameSummaryBean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(holder, item),
                this,
                changeQuickRedirect,
                false,
                15289
            ).isSupported
        ) {
            return
        }
        // dataBinding is null when the row has no binding, and then the row stays unbound.
        val holderBinding: ItemTalentRecommendGameBinding? = holder.dataBinding
        holderBinding?.setGame(item)
    }
}
