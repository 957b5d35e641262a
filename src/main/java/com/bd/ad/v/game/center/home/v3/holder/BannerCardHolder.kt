package com.bd.ad.v.game.center.home.v3.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.databinding.ItemHomeFeedBannerCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.holder.FeedCardUtils
import com.bd.ad.v.game.center.home.v3.model.BannerCardInfo
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.view.BannerView

/**
 * The banner card of the v3 feed: its pictures turn in a banner and each opens its link. A long
 * press offers dislike, which takes the card out of the feed.
 */
class BannerCardHolder(private val binding: ItemHomeFeedBannerCardBinding) :
    HomeFeedItemHolder<BannerCardInfo>(binding.root) {

    override fun bindData(feedContext: FeedContext, data: BannerCardInfo, position: Int) {
        super.bindData(feedContext, data, position)
        FeedCardUtils.bindDislike(binding.bannerCardLayout, "banner_card", position, 0, data.id) {
            feedContext.adapter.dislike(data)
            ToastUtils2.show("反馈成功")
        }
        val cards = data.bannerCards.orEmpty()
        // The same cards keep the banner as it is, so a rebind does not restart it.
        if (binding.bannerView.bannerAdapter?.items == cards) {
            return
        }
        binding.bannerView.bannerAdapter = object : BannerView.BannerAdapter<BannerCardInfo.BannerCard> {
            override fun createView(parent: ViewGroup, position: Int): View = ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            override fun getItems(): List<BannerCardInfo.BannerCard> = cards

            override fun bindView(position: Int, view: View, item: BannerCardInfo.BannerCard) {
                BindingAdapter.loadImage(view as ImageView, item.url)
            }

            override fun onItemSelected(position: Int, item: BannerCardInfo.BannerCard) {
                // The feed reports the card as a whole, not each picture it turns to.
            }

            override fun onItemClick(position: Int, item: BannerCardInfo.BannerCard) {
                val url = item.destinationUrl
                if (!url.isNullOrEmpty()) {
                    Router.open(binding.root.context, url)
                }
            }
        }
    }
}
