/*
 * Holds an ad card in a double large cell of the floating ball grid, using the Opt card binding.
 * Each bind keeps the item, sets its ad model's row and column from the adapter position, and
 * toggles the score row by the app score. It then passes the ad to a lazily created presenter that
 * wraps the card's views. recycle unbinds whatever ad the last successful bind stored.
 */
package com.bd.ad.v.game.center.floating.holder.double_

import android.view.View
import com.bd.ad.core.model.PositionInfo
import com.bd.ad.game.center.ad.floating.FloatingAdManager
import com.bd.ad.game.center.ad.floating.FloatingAdPresenter
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.common.util.invisible
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardOptBinding
import com.bd.ad.v.game.center.floating.FloatingBallLayout
import com.bd.ad.v.game.center.floating.adapter.FloatBallItemCallback
import com.bd.ad.v.game.center.floating.holder.BaseFloatBallViewHolder
import com.bd.ad.v.game.center.floating.model.FloatBallAdItem
import com.bd.ad.v.game.center.floating.model.FloatBallItemData

/**
 * 双大卡视图
 */
class FloatBallDoubleAdOptHolder(
    private val binding: ItemFloatBallDoubleAdCardOptBinding,
    private val provider: FloatingAdManager
) : BaseFloatBallViewHolder(binding.root), FloatBallItemCallback {

    /**
     * Null after binding any item that is not a FloatBallAdItem. In that case recycle skips
     * unbinding.
     */
    private var floatBallData: FloatBallAdItem? = null

    /**
     * Groups the card's views for the presenter. The two null slots have no view in this layout.
     */
    private val adViewAction = AdViewAction(
        binding.innerAdLayout,
        binding.adViewParent,
        binding.adVideoMediaView,
        null,
        binding.adCover,
        binding.adClickLayout,
        binding.tvAdName,
        binding.ivAdIcon,
        binding.ivAdLogo,
        binding.tvAdLogo,
        null,
        binding.adClickButton,
        binding.adExtraView
    )

    private val adBinder by lazy {
        FloatingAdPresenter(adViewAction, provider)
    }

    override fun onItemShown() {

    }

    override fun onItemHidden() {

    }

    override fun bind(data: FloatBallItemData, position: Int) {
        floatBallData = data as? FloatBallAdItem
        // An absent ad model stops the bind before the score row or presenter is updated.
        val ad = floatBallData?.getAdInfoModel() ?: return
        val rowIndex = FloatingBallLayout.getRowIndex(position)
        val columnIndex = FloatingBallLayout.getColumnIndex(position)
        ad.positionInfo = PositionInfo(rowIndex, columnIndex)
        // The score row is visible only when appScore is above 0. Otherwise it is made invisible.
        if (ad.adDescInfo.appScore > 0) {
            binding.llAdScore.visible()
            binding.tvAdScore.text = ad.adDescInfo.appScore.toString()
        } else {
            binding.llAdScore.invisible()
        }
        adBinder.bindAd(ad)
    }

    override fun recycle() {
        // Unbinds the same ad model bound last. It returns at once if bind never stored one.
        val ad = floatBallData?.getAdInfoModel() ?: return
        adBinder.unbindAd(ad)
    }

    override fun isItemEnabled(): Boolean {
        return true
    }

    override fun getItemType() = itemViewType

    override fun getItemView(): View {
        return itemView
    }

    override fun getItemPosition() = adapterPosition

}
