/*
 * Shows a list of title/content rows for a game's extra details, choosing each row's look and tap
 * action from the item's type. Each item's type value is reported as its view type, and bindItem
 * reads it back to decide the row's look. Rows of type 1 or 2 get a 12dp right arrow and a click
 * listener that opens the permission screen or routes to the item's url; all other rows get
 * neither.
 */
package com.bd.ad.v.game.center.gamedetail.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.SimpleBindingAdapter
import com.bd.ad.v.game.center.databinding.VItemDetailOtherInfoBinding
import com.bd.ad.v.game.center.game.permission.GamePermissionActivity
import com.bd.ad.v.game.center.gamedetail.model.ExtraGameInfo
import com.bd.ad.v.game.center.utils.ViewUtils
import com.bd.ad.v.game.center.base.router.Router

class ExtraInfoAdapter : SimpleBindingAdapter<ExtraGameInfo, VItemDetailOtherInfoBinding> {
    constructor(data: List<ExtraGameInfo>? = null) : super(data)

    companion object {
        private const val ItemType_Normal = 0
        private const val ItemType_Permission = 1
        private const val ItemType_Url = 2
    }

    /**
     * Passes the item's type value through unchanged, so values other than 0, 1 or 2 still reach
     * bindItem. A null item falls back to the normal row type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as ExtraGameInfo?
        return if (item != null) {
            item.type
        } else {
            ItemType_Normal
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup,
        viewType: Int
    ): VItemDetailOtherInfoBinding {
        return VItemDetailOtherInfoBinding.inflate(inflater, group, false)
    }

    /**
     * Writes title and content on every bind, then sets the arrow and click listener for this
     * position. Each branch sets both the drawable and the listener, so a recycled row never keeps
     * the arrow or tap action of the item it showed before.
     */
    override fun bindItem(binding: VItemDetailOtherInfoBinding, info: ExtraGameInfo?, position: Int) {
        binding.tvInfoTitle.text = info?.title
        binding.tvInfoContent.text = info?.content
        when (getItemViewType(position)) {
            ItemType_Normal -> {
                // Clears any arrow and tap action left over from an earlier permission or url row.
                binding.tvInfoContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.root.setOnClickListener(null)
            }
            ItemType_Permission -> {
                val drawable = ViewUtils.getDrawable(R.drawable.ic_arrow_right)
                // The bounds are set by hand because setCompoundDrawablesRelative draws with the
                // drawable's own bounds. This forces a 12dp square instead of the image's
                // intrinsic size.
                drawable?.setBounds(0, 0, ViewUtils.dpToPx(12f), ViewUtils.dpToPx(12f))
                binding.tvInfoContent.setCompoundDrawablesRelative(null, null, drawable, null)
                binding.root.setOnClickListener(PermissionClickListener(info))
            }
            ItemType_Url -> {
                val drawable = ViewUtils.getDrawable(R.drawable.ic_arrow_right)
                drawable?.setBounds(0, 0, ViewUtils.dpToPx(12f), ViewUtils.dpToPx(12f))
                binding.tvInfoContent.setCompoundDrawablesRelative(null, null, drawable, null)
                binding.root.setOnClickListener(UrlClickListener(info))
            }
            else -> {
                binding.tvInfoContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.root.setOnClickListener(null)
            }
        }
    }

    /**
     * Captures the item at bind time, so a tap acts on the row's bound data even if it is null.
     */
    private class PermissionClickListener(val info: ExtraGameInfo?) : View.OnClickListener {
        override fun onClick(v: View) {
            GamePermissionActivity.start(v.context, info?.gamePermissionBeanList)
        }
    }

    private class UrlClickListener(val info: ExtraGameInfo?) : View.OnClickListener {
        override fun onClick(v: View) {
            Router.open(v.context, info?.url)
        }
    }
}
