package com.bd.ad.v.game.center.home.v2.feed.holder

import android.view.View
import com.bd.ad.v.game.center.home.v2.feed.FeedLifecycleDispatcher
import com.bd.ad.v.game.center.home.v2.feed.framework.FeedContext
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem
import com.bd.ad.v.game.center.home.v2.feed.framework.IFeedLifecycle
import com.ss.android.videoshop.mediaview.VideoPatchLayout

/**
 * Holder of a feed card with a video. Each step of its life goes down a chain of open steps, so a
 * card overrides the one it needs: binding (bindData, bindUI), letting go (unBind2, unbindUI,
 * onRecycle), playing (checkVisibleAndPlay, playIfVisible, tryAutoPlay), stopping (notifyStop,
 * pauseVideo, pausePlay, pause2), preloading and reporting. While attached it follows the feed's
 * resume, pause and destroy.
 */
abstract class BaseVideoCardHolder<T : IHomeFeedItem>(itemView: View) :
    HomeFeedItemHolder<T>(itemView), IFeedLifecycle {

    override fun bindData(feedContext: FeedContext, data: T, position: Int) {
        super.bindData(feedContext, data, position)
        bindUI(feedContext, data, position)
        preloadVideo()
    }

    /** Shows the card's views; the base shows nothing more. */
    open fun bindUI(feedContext: FeedContext, data: T, position: Int) {
        refreshState()
    }

    override fun unbind(feedContext: FeedContext) {
        unBind2(feedContext)
        super.unbind(feedContext)
    }

    open fun unBind2(feedContext: FeedContext) {
        unbindUI(feedContext)
    }

    open fun unbindUI(feedContext: FeedContext) {
        onRecycle(feedContext)
    }

    /** Stops the video before the card is reused. */
    open fun onRecycle(feedContext: FeedContext) {
        pauseAll()
    }

    override fun isPlaying(): Boolean = isVideoPlaying()

    open fun isVideoPlaying(): Boolean = super.isPlaying()

    override fun play() {
        super.play()
        checkVisibleAndPlay()
    }

    open fun checkVisibleAndPlay() {
        playIfVisible()
    }

    /** Plays only while at least half the card is on screen; otherwise stops. */
    open fun playIfVisible() {
        if (com.bd.ad.v.game.center.home.utils.ViewUtils2.isAreaVisible(itemView, 50)) {
            tryAutoPlay()
        } else {
            notifyStop()
        }
    }

    /** Starts the card's player; counted as a play. */
    open fun tryAutoPlay() {
        reportPlay()
    }

    override fun pause() {
        super.pause()
        notifyStop()
    }

    open fun notifyStop() {
        pauseVideo()
    }

    open fun pauseVideo() {
        pausePlay()
    }

    open fun pausePlay() {
        pause2()
    }

    /** Last step of stopping: the playing state is cleared. */
    open fun pause2() {
        if (super.isPlaying()) super.pause()
    }

    open fun pauseAll() {
        pause()
    }

    override fun onPause() {
        pauseAll()
    }

    override fun onDestroy() {
        pauseAll()
        FeedLifecycleDispatcher.getInstance().removeListener(this)
    }

    override fun onResume() {
        resume2()
    }

    open fun resume2() {
        if (isAttached) checkVisibleAndPlay()
    }

    open fun preloadVideo() {
        preloadVideo2()
    }

    open fun preloadVideo2() {
        preloadVideo3()
    }

    /** Last step of preloading: the base has no player to warm up, so it only checks visibility. */
    open fun preloadVideo3() {
        onVisibleCheck()
    }

    override fun onExposed() {
        super.onExposed()
        onExposure()
    }

    open fun onExposure() {
        reportExposure()
    }

    open fun reportExposure() {
        reportShow()
    }

    /** Last step of the exposure report; the base card reports through the feed tracker only. */
    open fun reportShow() {
        refreshState()
    }

    open fun reportPlay() {
        reportVideoPlay()
    }

    open fun reportVideoPlay() {
        reportPlayEvents()
    }

    /** Last step of the play report: the card counts as playing. */
    open fun reportPlayEvents() {
        if (!super.isPlaying()) super.play()
    }

    override fun refreshState() {
        super.refreshState()
        onVisibleCheck()
    }

    /** Stops the video of a card that left the screen. */
    open fun onVisibleCheck() {
        if (isVideoPlaying() && !com.bd.ad.v.game.center.home.utils.ViewUtils2.isAreaVisible(itemView, 50)) {
            notifyStop()
        }
    }

    override fun attach() {
        super.attach()
        attachFeed()
    }

    override fun detach() {
        detachFeed()
        super.detach()
    }

    open fun attachFeed() {
        FeedLifecycleDispatcher.getInstance().addListener(this)
    }

    open fun detachFeed() {
        FeedLifecycleDispatcher.getInstance().removeListener(this)
    }

    /** Plays one of the card's players when it has something to play. */
    open fun playVideo(layout: VideoPatchLayout) {
        if (layout.playEntity != null && !layout.isPlaying) {
            layout.play()
        }
    }

    /** Pauses one of the card's players; its entity stays set, so it can play again. */
    open fun pauseVideo(layout: VideoPatchLayout) {
        if (layout.isPlaying) {
            layout.pause()
        }
    }

    /** Stops one of the card's players when the card leaves the screen or hides the video. */
    open fun stopVideo(layout: VideoPatchLayout) {
        pauseVideo(layout)
    }

    /** Lets go of one of the card's players for good. */
    open fun releaseVideo(layout: VideoPatchLayout) {
        layout.release()
    }
}
