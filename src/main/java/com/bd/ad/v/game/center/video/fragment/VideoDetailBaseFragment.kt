package com.bd.ad.v.game.center.video.fragment

import android.app.Activity
import com.bd.ad.v.game.center.base.ViewPagerFragment
import com.bd.ad.v.game.center.video.model.VideoInfoBean

/**
 * A page of the video feed pager. The feed drives every page through these calls; each page
 * overrides the ones that apply to it and the rest fall back to the defaults here.
 */
abstract class VideoDetailBaseFragment : ViewPagerFragment() {

    /** The activity the page is attached to, or null when detached. */
    protected val hostActivity: Activity?
        get() = activity

    /** The bean last passed to updateVideoBean. */
    protected var shownVideo: VideoInfoBean? = null

    /** The state last given to updateControllerState. */
    protected var controllerPlaying = false

    /** Whether the pager can still scroll to the previous and next page. */
    protected var canScrollPrev = true
    protected var canScrollNext = true

    /** Stops playback; by default the same as pauseVideo. */
    open fun pausePlay() {
        pauseVideo()
    }

    /** Pauses the video; by default only the controls are switched to the paused state. */
    open fun pauseVideo() {
        updateControllerState(false)
    }

    /** Shows new data for this page; by default the same as updateVideoBean. */
    open fun updateView(bean: VideoInfoBean) {
        updateVideoBean(bean)
    }

    open fun updateVideoBean(item: VideoInfoBean) {
        shownVideo = item
    }

    /** Shows the controls for the playing or paused state; reset also rewinds them. */
    open fun updateControllerState(isPlaying: Boolean, reset: Boolean = false) {
        controllerPlaying = isPlaying
    }

    /** Called when the page's video stops for good; by default the controls are reset. */
    open fun reportPlayEnd() {
        updateControllerState(isPlaying = false, reset = true)
    }

    open fun onScrollAbilityChanged(canScrollPrev: Boolean, canScrollNext: Boolean) {
        this.canScrollPrev = canScrollPrev
        this.canScrollNext = canScrollNext
    }

    /** Called when the page leaves the screen; playback stops. */
    open fun onFragmentHidden() {
        pausePlay()
    }
}
