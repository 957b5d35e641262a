package com.bd.ad.v.game.center.home.v2.feed.holder

import com.bd.ad.v.game.center.databinding.ItemHomeFeedCommonVideoGameCardBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2

/**
 * A single game card of the timeline: the game's cover and video, name, icon and download button.
 * The feed page tells it when the page shows or hides, so its video plays only while seen.
 */
class TimeLineCardHolder(binding: ItemHomeFeedCommonVideoGameCardBinding) : GameVideoCardHolder<GameCardBean2>(
    binding.root, GameVideoCardBinder(
        binding.videoLayout, binding.video, binding.cover, binding.loading,
        binding.ivIcon, binding.tvGameName, binding.downloadButton
    )
) {
    override fun bindUI(feedContext: FeedContext, data: GameCardBean2, position: Int) {
        super.bindUI(feedContext, data, position)
        cardBinder.bind(data, position, 0)
    }

    /** The feed page is shown again: plays when enough of the card is on screen. */
    fun onVisible() {
        checkVisibleAndPlay()
    }

    /** The feed page is hidden: stops the video. */
    fun onInvisible() {
        notifyStop()
    }
}
