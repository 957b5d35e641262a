package com.bd.ad.v.game.center.home.v3.holder

import com.bd.ad.v.game.center.databinding.ItemHomeFeedTopVideoGameCardOptBinding
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.holder.BaseVideoCardHolder
import com.bd.ad.v.game.center.home.v2.feed.holder.GameVideoCardBinder
import com.bd.ad.v.game.center.home.v2.model.GameCardBean2
import com.bd.ad.v.game.center.home.v3.model.TopCardInfo

/**
 * The selection card at the top of the v3 feed: one game with its cover and video, name, icon and
 * download button. The card's game, video and cover are shown as a game card, which also keeps
 * whether the user disliked it.
 */
class TopCardHolder(private val binding: ItemHomeFeedTopVideoGameCardOptBinding) :
    BaseVideoCardHolder<TopCardInfo>(binding.root) {
    private val cardBinder = GameVideoCardBinder(
        binding.videoLayout, binding.video, binding.cover, binding.loading,
        binding.ivIcon, binding.tvGameName, binding.downloadButton
    )
    private var boundInfo: TopCardInfo? = null
    private var gameCard: GameCardBean2? = null

    override fun bindUI(feedContext: FeedContext, data: TopCardInfo, position: Int) {
        super.bindUI(feedContext, data, position)
        var card = gameCard
        if (card == null || boundInfo !== data) {
            card = GameCardBean2().also {
                it.id = data.id
                it.game_summary = data.gameSummary
                it.video = data.video
                it.mainCover = data.mainCover
            }
            boundInfo = data
            gameCard = card
        }
        cardBinder.bind(card, position, 0)
    }

    override fun isVideoPlaying(): Boolean = cardBinder.isPlaying

    override fun tryAutoPlay() {
        super.tryAutoPlay()
        cardBinder.play()
    }

    override fun pause2() {
        cardBinder.pause()
        super.pause2()
    }

    override fun onRecycle(feedContext: FeedContext) {
        super.onRecycle(feedContext)
        cardBinder.release()
    }
}
