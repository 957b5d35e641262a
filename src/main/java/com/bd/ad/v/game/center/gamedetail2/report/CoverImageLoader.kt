/*
 * Loads a game's head-video cover into an ImageView before playback and reports how long the load
 * took. bind stores the detail and list position, which loadCover reads later; calling loadCover
 * before bind returns false and does nothing. Each load tags the view with a per-call key, and the
 * listener writes its result only while the view still carries that key, so a newer call or an
 * empty-cover reset wins over a stale callback. Success and failure are each reported through
 * GameDetailImageStatHelper with the elapsed time.
 */
package com.bd.ad.v.game.center.gamedetail2.report

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.widget.ImageView

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.imageloader.ImageLoadStateAdapter
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail2.helper.GameDetailImageStatHelper
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class CoverImageLoader : BeforePlayCallback {
    private var gameDetail: GameDetailBean? = null
    /**
     * Stays -1 until bind supplies a position, which is passed unchanged to the load report.
     */
    private var position = -1

    fun bind(gameDetailBean: GameDetailBean, position: Int) {
        // When the patch redirect handles the call, its result stands and the rest of the body is
        // skipped; each PatchProxy check in this file follows the same pattern.
        if (PatchProxy.proxy(arrayOf(gameDetailBean, position), this, redirect, false, 22625).isSupported) {
            return
        }
        this.gameDetail = gameDetailBean
        this.position = position
    }

    override fun loadCover(view: ImageView): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(view), this, redirect, false, 22626)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Returning false signals that nothing was loaded because no detail has been bound.
        if (gameDetail == null) return false
        val cover = gameDetail!!.headVideo?.cover
        // A missing or empty URL clears the image and sets the tag to an empty string, which also
        // makes any earlier load still in flight drop its result; true is returned because the
        // view has been handled.
        if (cover == null || cover.url == null || TextUtils.isEmpty(cover.url)) {
            VLog.w("GameDetailCoverLoadListener", "loadCover cover=" + cover + "gameName=" + gameDetail?.name + ",null,return")
            view.setImageDrawable(null)
            view.setTag(R.id.image_tag, "")
            return true
        }
        // Black is the fallback. A malformed color string such as "#12" makes parseColor throw,
        // which is logged and leaves the color black.
        var color = Color.BLACK
        try {
            if (!TextUtils.isEmpty(cover.color)) {
                color = Color.parseColor(cover.color)
            }
        } catch (exception: Exception) {
            VLog.d("GameDetailCoverLoadListener", "loadCover parseC,gameName=" + gameDetail?.name)
        }
        // The same solid-color drawable serves as the placeholder, the error image and the image
        // restored on failure.
        val placeholder: Drawable = ColorDrawable(color)

        // Appending the current time makes the tag differ between calls, e.g. url "a.jpg" at 1700
        // ms gives "a.jpg1700"; only the plain URL is actually requested.
        val loadUrl = cover.url + System.currentTimeMillis()
        view.setTag(R.id.image_tag, loadUrl)
        // Copied into locals so the callbacks report the detail and position of this call even if
        // bind runs again before they fire.
        val boundDetail = gameDetail!!
        val boundPosition = position
        ImageLoader
                .requestWith(view)
                .load(cover.url)
                .diskCacheStrategy(1)
                .enableAnimation(false)
                .imageSizeMultiplier(MemoryOpt.imageSizeMultiplier.getBaseScale())
                .placeholder(placeholder)
                .error(placeholder)
                .listener(object : ImageLoadStateAdapter<Any>() {
                    // 0 means no load is being timed; it is set in onLoadStarted and cleared after
                    // the first result, so a result is reported at most once.
                    private var startTime = 0L

                    override fun onLoadStarted() {
                        if (PatchProxy.proxy(arrayOf(), this, redirect, false, 22623).isSupported) {
                            return
                        }
                        startTime = SystemClock.uptimeMillis()
                        view.setImageDrawable(placeholder)
                    }

                    override fun onLoadSuccess(o: Any?): Boolean {
                        return onImageLoaded(o as Drawable?)
                    }

                    private fun onImageLoaded(drawable: Drawable?): Boolean {
                        val loadResult = PatchProxy.proxy(arrayOf(drawable), this, redirect, false, 22624)
                        if (loadResult.isSupported) {
                            return loadResult.result as Boolean
                        }
                        if (startTime != 0L) {
                            // The reported size is the banner's originalSize, or 0 when there is
                            // no banner, and the duration is the uptime in milliseconds since
                            // onLoadStarted.
                            val size = boundDetail.banner?.originalSize ?: 0
                            val kbDuration = SystemClock.uptimeMillis() - startTime
                            GameDetailImageStatHelper.reportCoverLoad(true, size, kbDuration, boundDetail, boundPosition)
                        }
                        startTime = 0
                        val tag = view.getTag(R.id.image_tag)
                        // A tag mismatch means a later loadCover call or the empty-cover branch
                        // has taken over the view, so this drawable is discarded.
                        if (tag == null || tag.toString() != loadUrl) {
                            VLog.w("GameDetailCoverLoadListener", "load success的结果和预期结果不一样,tag=" + tag + ",loadUrl=" + loadUrl)
                        } else {
                            view.setImageDrawable(drawable)
                        }
                        // true is returned whether or not the drawable was applied.
                        return true
                    }

                    override fun onLoadFail(e: Throwable): Boolean {
                        val failResult = PatchProxy.proxy(arrayOf(e), this, redirect, false, 22622)
                        if (failResult.isSupported) {
                            return failResult.result as Boolean
                        }
                        if (startTime != 0L) {
                            val size = boundDetail.banner?.originalSize ?: 0
                            val kbDuration = SystemClock.uptimeMillis() - startTime
                            GameDetailImageStatHelper.reportCoverLoad(false, size, kbDuration, boundDetail, boundPosition)
                        }
                        startTime = 0

                        val tag = view.getTag(R.id.image_tag)
                        // The placeholder color is restored only if this call still owns the view.
                        if (tag != null && tag.toString() == loadUrl) {
                            view.setImageDrawable(placeholder)
                        } else {
                            VLog.w("GameDetailCoverLoadListener", "load fail 的结果和预期结果不一样,tag=" + tag + ",loadUrl=" + loadUrl)
                        }
                        return true
                    }

                }).start()

        return true
    }

    companion object {
        public var redirect: ChangeQuickRedirect? = null
    }
}
