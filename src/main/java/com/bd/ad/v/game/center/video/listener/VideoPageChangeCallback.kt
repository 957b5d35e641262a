/*
 * Turns ViewPager2 scroll states into global video events. Reaching idle signals stop and starting
 * a drag signals start, while settling is ignored. The class is open for subclassing, and an
 * override of this method that skips super drops these events.
 */
package com.bd.ad.v.game.center.video.listener

import androidx.viewpager2.widget.ViewPager2
import com.bd.ad.v.game.center.video.events.VideoEventDispatcher
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

open class VideoPageChangeCallback : ViewPager2.OnPageChangeCallback() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 31992).isSupported) {
            return
        }
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> VideoEventDispatcher.notifyStop()
            ViewPager2.SCROLL_STATE_DRAGGING -> VideoEventDispatcher.notifyStart()
            else -> {
            }
        }
    }
}
