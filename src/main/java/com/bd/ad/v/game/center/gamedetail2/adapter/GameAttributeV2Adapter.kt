/*
 * Binds each GameAttributeItemModel to a data-bound list row. onItemViewHolderCreated attaches an
 * ItemGameAttributeV2Binding to each new row view, and convert later fetches that binding, sets
 * the item on it and colors the attribute text from item.color. Both overrides first ask
 * PatchProxy and return early when it reports isSupported.
 */
package com.bd.ad.v.game.center.gamedetail2.adapter

import android.graphics.Color

import androidx.databinding.DataBindingUtil

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.api.bean.GameAttributeItemModel
import com.bd.ad.v.game.center.databinding.ItemGameAttributeV2Binding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 游戏属性信息 布局
 */
class GameAttributeV2Adapter : BaseQuickAdapter<GameAttributeItemModel, BaseViewHolder>(R.layout.item_game_attribute_v2) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(holder: BaseViewHolder, item: GameAttributeItemModel) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, item), this, quickRedirect, false, 22451).isSupported) {
            return
        }
        // Null if the view was never bound, in which case the row is left unchanged.
        val binding: ItemGameAttributeV2Binding? = DataBindingUtil.getBinding(holder.itemView)

        binding?.let {
            it.item = item
            try {
                // An unparseable color string throws; the exception is swallowed and the text
                // keeps its current color, which may come from a recycled row.
                it.tvAttribute.setTextColor(Color.parseColor(item.color))
            } catch (e: Exception) {
                //ignore
            }
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(viewHolder, viewType), this, quickRedirect, false, 22452).isSupported) {
            return
        }
        // Binds once per new holder so that convert can find the binding later.
        DataBindingUtil.bind<ItemGameAttributeV2Binding>(viewHolder.itemView)
    }
}
