package com.bd.ad.v.game.center.video.controller

import androidx.fragment.app.Fragment
import com.bd.ad.v.game.center.video.model.VideoInfoBean

/**
 * A part of the video detail page. The page passes its video, source and fragment in, then drives
 * the lifecycle calls; subclasses override the hooks they need.
 */
abstract class BaseVideoController {

    @JvmField
    protected var videoBean: VideoInfoBean? = null

    /** The page the video is shown on (the detail page's from). */
    protected var pageType: Int = 0

    /** The group id the page was opened from. */
    protected var pageSource: Long = -1L

    @JvmField
    protected var fragment: Fragment? = null

    fun setVideoBean(bean: VideoInfoBean?) {
        videoBean = bean
    }

    fun setFrom(from: Int) {
        pageType = from
    }

    fun setGroupId(groupId: Long) {
        pageSource = groupId
    }

    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    fun getData(): VideoInfoBean? = videoBean

    fun init() {
        bindViews()
    }

    /** The page is shown again: the controls come back and playback-driven parts start. */
    fun onResume() {
        onControlsRestored()
        onVideoStart()
    }

    /** The page is left: an unfinished drag is dropped and playback-driven parts stop. */
    fun onPause() {
        onDragReset()
        onVideoPause()
    }

    fun pause() {
        onVideoPause()
    }

    fun release() {
        onVideoRelease()
    }

    // Hooks; each does nothing unless a subclass overrides it.
    protected open fun bindViews() {}

    protected open fun onVideoStart() {}

    protected open fun onVideoPause() {}

    protected open fun onVideoRelease() {}

    protected open fun onControlsRestored() {}

    protected open fun onDragReset() {}
}
