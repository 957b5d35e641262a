package com.bd.ad.v.game.center.home.v2.feed.holder

import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.databinding.ItemHomeFeedBannerAndVideoCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.model.BannerAndVideoCard
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

/**
 * A card of two halves: a banner that opens its link, and a game with its video. The banner's side
 * decides the game's column for the reports.
 */
class BannerAndVideoCardHolder(private val binding: ItemHomeFeedBannerAndVideoCardBinding) : GameVideoCardHolder<BannerAndVideoCard>(
    binding.root, GameVideoCardBinder(
        binding.videoLayout, binding.video, binding.cover, binding.loading,
        binding.ivIcon, binding.tvGameName, binding.downloadButton
    )
) {
    override fun bindUI(feedContext: FeedContext, data: BannerAndVideoCard, position: Int) {
        super.bindUI(feedContext, data, position)
        // The first banner of the list is shown.
        val banner = data.bannerCardBean?.list?.firstOrNull()
        BindingAdapter.loadImage(binding.ivBanner, banner?.url)
        binding.tvBannerTitle.text = banner?.title
        binding.bannerLayout.setOnClickListener {
            ClickAgent.onClick(it)
            val url = banner?.destination_url
            if (!url.isNullOrEmpty()) {
                Router.open(it.context, url)
            }
        }
        data.videoCardBean?.let {
            cardBinder.bind(it, position, if (data.isBannerCardOnLeft) 1 else 0)
        }
    }
}
