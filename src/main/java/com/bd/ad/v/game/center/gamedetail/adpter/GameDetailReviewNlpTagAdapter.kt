package com.bd.ad.v.game.center.gamedetail.adpter

import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.databinding.ItemGameTagReviewDetailBinding
import com.bd.ad.v.game.center.gamedetail.model.GameDetailReviewTagBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The review tags drawn from the review texts, one chip a tag, the selected one in the selected
 * state. Style 1 (the detail page) adds each tag's review count to its name.
 */
class GameDetailReviewNlpTagAdapter(data: MutableList<GameDetailReviewTagBean>?, private val style: Int) :
    BaseQuickAdapter<GameDetailReviewTagBean, BaseViewHolder>(R.layout.item_game_tag_review_detail, data) {

    override fun convert(holder: BaseViewHolder, item: GameDetailReviewTagBean) {
        val binding = DataBindingUtil.getBinding<ItemGameTagReviewDetailBinding>(holder.itemView)
            ?: DataBindingUtil.bind<ItemGameTagReviewDetailBinding>(holder.itemView)!!
        val count = item.commentCount
        binding.tagTextView.text = if (style == 1 && !count.isNullOrEmpty()) "${item.name} $count" else item.name
        holder.itemView.isSelected = item.isSelected
    }
}
