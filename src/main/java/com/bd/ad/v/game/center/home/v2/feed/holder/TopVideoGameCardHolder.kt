package com.bd.ad.v.game.center.home.v2.feed.holder

import com.bd.ad.v.game.center.databinding.ItemHomeFeedTopVideoGameCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.model.TopVideoGameCard

/**
 * The selection card at the top of the feed: one game with its cover and video, name, icon and
 * download button.
 */
class TopVideoGameCardHolder(binding: ItemHomeFeedTopVideoGameCardBinding) : GameVideoCardHolder<TopVideoGameCard>(
    binding.root, GameVideoCardBinder(
        binding.videoLayout, binding.video, binding.cover, binding.loading,
        binding.ivIcon, binding.tvGameName, binding.downloadButton
    )
) {
    override fun bindUI(feedContext: FeedContext, data: TopVideoGameCard, position: Int) {
        super.bindUI(feedContext, data, position)
        cardBinder.bind(data, position, 0)
    }
}
