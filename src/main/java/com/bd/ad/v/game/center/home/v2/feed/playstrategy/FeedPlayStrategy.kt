/*
 * Chooses which registered feed holder plays video. Holders are added and removed as they come and
 * go. selectAndPlay sorts them by adapter position, plays the most visible one if at least half of
 * it shows, pauses the previous holder, and lets the next holder autoPlay when the low-device
 * config allows. currentHolder is the only shared state, and holders are matched by
 * adapterPosition rather than by identity. While delayed plugin download is required and the
 * downloaded flag is unset, selecting, resuming and pre-playing do nothing, but pausing and
 * removing still work.
 */
package com.bd.ad.v.game.center.home.v2.feed.playstrategy

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.SpUtils
import com.bd.ad.v.game.center.func.pluginslim.constants.PluginDownloadConstants
import com.bd.ad.v.game.center.home.utils.ViewUtils2
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder
import com.bd.ad.v.game.center.home.views.FeedAutoPlayConfig
import com.bd.ad.v.game.center.plugin.delay.PluginDelayHelper
import java.util.Collections
import java.util.Comparator

class FeedPlayStrategy : PlayStrategy {
    companion object {
        private const val TAG = "FeedVideoPlayStrategyV1"
    }

    private val holders = mutableListOf<HomeFeedItemHolder<*>>()
    private val comparator = PositionComparator()
    private var currentHolder: HomeFeedItemHolder<*>? = null

    override fun selectAndPlay() {
        if (this.holders.isEmpty()) {
            return
        }

        //开关开启且标记未设置时，直接返回
        if (PluginDownloadConstants.isDelayDownloadRequired && !SpUtils.getBoolean(PluginDelayHelper.getDownloadedFlagKey(), false)) {
            return
        }

        // Sorting by position makes ties in visibility go to the holder higher in the feed. It
        // also makes the list successor of current the next adapter position.
        Collections.sort(this.holders, comparator)

        var targetHolder: HomeFeedItemHolder<*>? = null

        // Float.MIN_VALUE is the smallest positive float, so a holder with ratio 0 is never
        // chosen.
        var targetRatio: Float = Float.MIN_VALUE

        for (holder in this.holders) {
            val ratio = ViewUtils2.getVisibleRatio(holder.itemView)
            if (ratio > targetRatio) {
                targetRatio = ratio
                targetHolder = holder
            }

            //如果已经达到最大可见率，则退出寻找
            if (targetRatio > 0.99F) {
                break
            }
        }
        // If the best ratio is below 0.5, say 0.4, nothing changes and the old currentHolder stays
        // set, so playNext still acts on it.
        if (targetHolder != null && targetRatio >= 0.5F) {
            VLog.d(TAG, "find target play holder: ${targetHolder}")
            if (currentHolder == null) {
                targetHolder.play()
            } else {
                //不是同一个视频
                if (targetHolder.adapterPosition != currentHolder!!.adapterPosition) {
                    currentHolder?.pause()
                    targetHolder.play()
                } else {
                    if (!currentHolder!!.isPlaying) {
                        currentHolder!!.play()
                    }
                }
            }
            currentHolder = targetHolder
        } else {
            VLog.e(TAG, "can not find target play holder")
        }
        // Runs whether or not a new target was found.
        playNext()
    }

    override fun pauseCurrent() {
        currentHolder?.pause()
    }

    override fun resumeCurrent() {
        //开关开启且标记未设置时，直接返回
        if (PluginDownloadConstants.isDelayDownloadRequired && !SpUtils.getBoolean(PluginDelayHelper.getDownloadedFlagKey(), false)) {
            return
        }

        currentHolder?.play()
    }

    override fun getActiveCount(): Int {
        return if (currentHolder == null) {
            0
        } else {
            1
        }
    }

    override fun getCurrentHolder(): HomeFeedItemHolder<*>? {
        return currentHolder
    }

    override fun addHolder(holder: HomeFeedItemHolder<*>) {
        holders.add(holder)
    }

    override fun removeHolder(holder: HomeFeedItemHolder<*>) {
        holder.pause()

        // The holder is paused either way. currentHolder is cleared when positions match, so a
        // removed holder is not kept as current.
        if (currentHolder != null && currentHolder!!.adapterPosition == holder.adapterPosition) {
            currentHolder = null
        }
        holders.remove(holder)
    }

    private fun playNext() {
        currentHolder?.apply {
            //开关开启且标记未设置时，直接返回
            if (PluginDownloadConstants.isDelayDownloadRequired && !SpUtils.getBoolean(PluginDelayHelper.getDownloadedFlagKey(), false)) {
                return
            }

            val pos = holders.indexOf(this)
            // The last holder has no successor, and an index of -1 (current not in the list) also
            // falls outside this range.
            if (pos in 0 until holders.size - 1) {
                val nextHolder = holders[pos + 1]
                //对当前 holder 之后的下一个 holder 做处理
                if (FeedAutoPlayConfig.getInstance().isSupportAutoPlayForLowDevice) {
                    nextHolder.autoPlay()
                }
            }
        }
    }

    override fun releaseAll() {
        for (holder in holders) {
            holder.pause()
        }
        // Every holder is paused before the list is cleared, and resetting current makes
        // getActiveCount return 0.
        holders.clear()
        currentHolder = null
    }

    private class PositionComparator : Comparator<HomeFeedItemHolder<*>?> {

        override fun compare(o1: HomeFeedItemHolder<*>?, o2: HomeFeedItemHolder<*>?): Int {
            // A null on either side compares as equal. Otherwise the result is the difference of
            // adapter positions.
            if (o1 == null) {
                return 0
            }
            if (o2 == null) {
                return 0
            }
            return o1.adapterPosition - o2.adapterPosition
        }
    }
}
