package com.bd.ad.v.game.center.floating.logic

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.base.utils.DeviceUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.floating.adapter.FloatBallItemCallback
import com.ss.android.common.util.NetworkUtils

/**
 * Video playback in the floating-ball list: whether head videos are kept and auto-played, and
 * which registered rows play. The choice is computed once and kept until clearConfig.
 */
object FloatBallConfig {
    private val items: MutableList<FloatBallItemCallback> = ArrayList()
    private var autoPlay: Boolean? = null

    /** Head videos are kept except on a low-end device. */
    fun isHeadVideoEnabled(): Boolean = !DeviceUtils.isLowEndDevice()

    /** Videos auto-play on Wi-Fi when head videos are kept. */
    fun isVideoAutoPlayEnabled(): Boolean {
        val cached = autoPlay
        if (cached != null) {
            return cached
        }
        val enabled = isHeadVideoEnabled() && NetworkUtils.isWifi(GlobalApplicationHolder.getContext())
        autoPlay = enabled
        return enabled
    }

    fun isEnabled(): Boolean = isVideoAutoPlayEnabled()

    /** Forgets the auto-play choice, so the next check reads the network again. */
    fun clearConfig() {
        autoPlay = null
    }

    fun registerItem(item: FloatBallItemCallback) {
        if (!items.contains(item)) {
            items.add(item)
        }
    }

    fun unregisterItem(item: FloatBallItemCallback) {
        items.remove(item)
    }

    /** When the list comes to rest, fully visible rows are shown and the others hidden. */
    fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dispatchVisibility()
                }
            }
        })
    }

    private fun dispatchVisibility() {
        val rect = Rect()
        for (item in ArrayList(items)) {
            val view = item.getItemView() ?: continue
            val fullyVisible = view.getLocalVisibleRect(rect) && rect.height() == view.height
            if (fullyVisible) {
                item.onItemShown()
            } else {
                item.onItemHidden()
            }
        }
    }
}
