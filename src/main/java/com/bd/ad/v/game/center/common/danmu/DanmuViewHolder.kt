/*
 * Holds a danmu item view and its per-use state: channel, position, type, current time and
 * duration. reset() clears all of these to zero for reuse and posts the nested runnable, which
 * makes the view visible again.
 */
package com.bd.ad.v.game.center.common.danmu

import android.view.View

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

open class DanmuViewHolder(val itemView: View) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    var channelId: Int = 0
    var position: Int = 0

    var type: Int = 0
    var currentTime = 0L
    var duration: Long = 0L

    /**
     * Fields are zeroed at once, but the visibility change waits in the view's message queue. The
     * view keeps its current visibility until that posted runnable runs.
     */
    fun reset() {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10108)
        if (proxy.isSupported) return

        itemView.post(ShowItemViewRunnable(this))
        channelId = 0
        position = 0
        type = 0
        currentTime = 0L
        duration = 0L
    }

    // Makes the holder's view visible again once it is posted to the view's queue
    private class ShowItemViewRunnable(private val holder: DanmuViewHolder) : Runnable {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10106)
            if (proxy.isSupported) return

            holder.itemView.visibility = View.VISIBLE
        }
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10107)
        if (proxy.isSupported) {
            return proxy.result as String
        }

        return "ViewHolder(channelId=$channelId, position=$position, type=$type, current=$currentTime, duration=$duration"
    }
}
