/*
 * Binds each rule string to the row's text view through data binding; a holder without a binding
 * leaves its row unfilled.
 */
package com.bd.ad.v.game.center.mine.coupons.activity

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.databinding.ItemSkipAdCouponBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/** One paragraph of the skip-ad coupon rules per row. */
class SkipAdCouponDetailAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemSkipAdCouponBinding>>(R.layout.item_skip_ad_coupon) {

    override fun convert(holder: BaseDataBindingHolder<ItemSkipAdCouponBinding>, item: String) {
        val binding = holder.dataBinding ?: return
        binding.tvContent.text = item
        // Flushes any pending binding expressions now, within this bind call, instead of on the
        // next frame.
        binding.executePendingBindings()
    }
}
