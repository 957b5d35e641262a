/*
 * Binds a list of strings to gift description rows, each showing one TextView. setPadding stores
 * horizontal padding that bindItem applies with fixed vertical padding of 6dp on top and 24dp at
 * the bottom. The stored values therefore affect only rows bound after setPadding is called.
 */
package com.bd.ad.v.game.center.gamedetail2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bd.ad.v.game.center.common.base.SimpleBindingAdapter
import com.bd.ad.v.game.center.databinding.ItemGameGiftDescBinding
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GameGiftDescAdapter(data: List<String>? = null) : SimpleBindingAdapter<String, ItemGameGiftDescBinding>(data) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both values stay 0 until setPadding runs.
     */
    private var paddingLeft = 0
    private var paddingRight = 0

    fun setPadding(left: Int, right: Int) {
        paddingLeft = left
        paddingRight = right
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, type: Int): ItemGameGiftDescBinding {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(inflater, parent, type), this, patchRedirect, false, 22485)
        if (proxy.isSupported) return proxy.result as ItemGameGiftDescBinding
        // The row is inflated without attaching it to the parent, leaving placement to the
        // adapter's host.
        return ItemGameGiftDescBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: ItemGameGiftDescBinding, item: String?, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(binding, item, position), this, patchRedirect, false, 22484).isSupported) {
            return
        }
        // Padding is set again on every bind, so a reused row always carries the current values.
        binding.tvGameGiftDesc.setPadding(paddingLeft, DensityUtils.dp2px(6f), paddingRight, DensityUtils.dp2px(24f))
        // A null or empty string hides the row with GONE, so no blank padded gap is left in the
        // list.
        if (!item.isNullOrEmpty()) {
            binding.tvGameGiftDesc.visibility = View.VISIBLE
            binding.tvGameGiftDesc.text = item
        } else {
            binding.tvGameGiftDesc.visibility = View.GONE
        }
    }
}
