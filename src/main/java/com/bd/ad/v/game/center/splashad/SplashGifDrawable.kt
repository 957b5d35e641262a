/*
 * Extends the GIF drawable to tell a FrameListener each time playback wraps back to the first
 * frame. draw() compares the current frame index with the last one drawn. setFrameListener also
 * registers the listener as the library's animation listener, replacing the previous one.
 */
package com.bd.ad.v.game.center.splashad

import android.graphics.Canvas
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import pl.droidsonroids.gif.GifDrawable
import java.io.InputStream

class SplashGifDrawable : GifDrawable {
    private var frameListener: FrameListener? = null
    private var lastDrawnFrameIndex = 0

    constructor(filePath: String) : super(filePath)
    constructor(stream: InputStream) : super(stream)

    override fun draw(canvas: Canvas) {
        val patchProxy =
            PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 29372)
        if (patchProxy.isSupported) {
            return
        }
        super.draw(canvas)
        // notify when playback is back on the first frame
        val frameIndex = currentFrameIndex
        // Example: last drawn frame 7, now frame 0 while running, reports a completed loop. The
        // first draw and repeated draws of frame 0 do not, since lastDrawnFrameIndex starts at 0.
        if (this.isRunning && frameIndex == 0 && lastDrawnFrameIndex != 0) {
            frameListener?.onLoopCompleted()
        }
        lastDrawnFrameIndex = frameIndex
    }

    fun setFrameListener(frameListener: FrameListener?) {
        if (PatchProxy.proxy(arrayOf(frameListener), this, changeQuickRedirect, false, 29373).isSupported) {
            return
        }
        // The old listener is removed before the new one is added, so at most one FrameListener
        // stays registered.
        this.frameListener?.let { super.removeAnimationListener(it) }
        if (frameListener != null) super.addAnimationListener(frameListener)
        this.frameListener = frameListener
    }

    interface FrameListener : pl.droidsonroids.gif.AnimationListener {
        /**
         * Empty default so implementers only override the callbacks they need.
         */
        fun onLoopCompleted() {}
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
