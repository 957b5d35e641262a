/*
 * Shows one ad card in the floating ball grid. bind keeps the item only if it is a
 * FloatBallAdItem, stamps the card's grid row and column onto its ad model, shows or hides the
 * score row, then passes the model to a presenter built from the card's views and the ad manager.
 * recycle unbinds that same stored model, so it relies on the ad kept by the latest bind.
 */
package com.bd.ad.v.game.center.floating.holder.tripple

import android.view.View
import com.bd.ad.core.model.PositionInfo
import com.bd.ad.game.center.ad.floating.FloatingAdManager
import com.bd.ad.game.center.ad.floating.FloatingAdPresenter
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.common.util.invisible
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.databinding.ItemFloatBallTripleAdCardBinding
import com.bd.ad.v.game.center.floating.FloatingBallLayout
import com.bd.ad.v.game.center.floating.adapter.FloatBallItemCallback
import com.bd.ad.v.game.center.floating.holder.BaseFloatBallViewHolder
import com.bd.ad.v.game.center.floating.model.FloatBallAdItem
import com.bd.ad.v.game.center.floating.model.FloatBallItemData
import com.bytedance.hotfix.base.ChangeQuickRedirect

class FloatBallTripleAdHolder(
    private val binding: ItemFloatBallTripleAdCardBinding,
    private val adProvider: FloatingAdManager
) : BaseFloatBallViewHolder(binding.root), FloatBallItemCallback {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds the ad from the last bind, or null when that item was not an ad; recycle reads it to
     * unbind the right model.
     */
    private var currentAd: FloatBallAdItem? = null
    private val adBinder: Lazy<FloatingAdPresenter>
    /**
     * Maps the card's views onto the presenter's view slots; the video patch slot and the unnamed
     * positional slot get null.
     */
    private val adViewAction = AdViewAction(
        ttNativeAdView = binding.innerAdLayout,
        adViewParent = binding.adViewParent,
        ttMediaView = binding.adVideoMediaView,
        adVideoPatchLayout = null,
        adCover = binding.adCover,
        adClickLayout = binding.adClickLayout,
        textAdName = binding.tvAdName,
        ivAdIcon = binding.ivAdIcon,
        ivAdLogo = binding.ivAdLogo,
        tvAdLogo = binding.tvAdLogo,
        null,
        btnDown = binding.adClickButton,
        ivDislike = binding.adExtraView,
    )

    init {
        // The presenter is created on first use, which happens only once an ad model is present,
        // so holders bound to non-ad items never build one.
        adBinder = lazy { FloatingAdPresenter(adViewAction, adProvider) }
    }

    override fun bind(data: FloatBallItemData, position: Int) {
        currentAd =
            if (data is FloatBallAdItem)
                data
            else
                null
        currentAd?.getAdInfoModel()?.let {
            // The row and column come from the adapter position and are stored on the model before
            // bindAd, so the presenter receives this position.
            val row = FloatingBallLayout.getRowIndex(position)
            val col = FloatingBallLayout.getColumnIndex(position)
            it.positionInfo = PositionInfo(row, col)
            // A score of zero or below hides the score row instead of showing it.
            if (it.adDescInfo.appScore > 0) {
                binding.llAdScore.visible()
                binding.tvAdScore.text = it.adDescInfo.appScore.toString()
            } else {
                binding.llAdScore.invisible()
            }
            adBinder.value.bindAd(it)
        }
    }

    override fun recycle() {
        // When the last bind was not an ad, currentAd is null and nothing is unbound.
        currentAd?.getAdInfoModel()?.let { adBinder.value.unbindAd(it) }
    }

    override fun getItemView(): View {
        return itemView
    }

    override fun getItemPosition(): Int {
        return this.adapterPosition
    }


    override fun getItemType(): Int {
        return this.itemViewType
    }

    override fun onItemShown() {
    }

    override fun onItemHidden() {

    }

    /**
     * Ad cards always report themselves as enabled.
     */
    override fun isItemEnabled(): Boolean {
        return true
    }

}
