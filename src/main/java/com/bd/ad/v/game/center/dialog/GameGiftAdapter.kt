/*
 * Binds a selling point's gift items into rows of icon, count and name. Each icon is loaded from
 * its URL, with the gift drawable used as both the placeholder and the error image.
 */
package com.bd.ad.v.game.center.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.common.base.SimpleBindingAdapter
import com.bd.ad.v.game.center.common.util.asDrawable
import com.bd.ad.v.game.center.databinding.ItemDialogGameGiftBinding
import com.bd.ad.v.game.center.home.model.SellingPointGiftItem
import com.bd.ad.v.game.center.utils.BindingAdapter

class GameGiftAdapter(data: List<SellingPointGiftItem>? = null) :
    SimpleBindingAdapter<SellingPointGiftItem, ItemDialogGameGiftBinding>(data) {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemDialogGameGiftBinding {
        return ItemDialogGameGiftBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: ItemDialogGameGiftBinding, item: SellingPointGiftItem?, position: Int) {
        val defaultImg = asDrawable(R.drawable.ic_game_gift)

        BindingAdapter.loadImageWithOptions(
            binding.ivIcon,
            item?.image?.url,
            defaultImg,
            defaultImg,
            null,null
        )

        // A null item or count sets the text to null, which leaves the field empty.
        binding.tvNum.text = item?.num?.toString()
        binding.tvName.text = item?.name
    }
}
