package com.bd.ad.v.game.center.home.v2.feed.holder

import android.view.View
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem

/**
 * A feed card whose video is one game card's: plays, pauses and releases it with the card.
 */
abstract class GameVideoCardHolder<T : IHomeFeedItem>(itemView: View, protected val cardBinder: GameVideoCardBinder) :
    BaseVideoCardHolder<T>(itemView) {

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
