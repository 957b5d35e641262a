/*
 * Supplies ViewPager2 pages for a list of video-tab cards: live cards get a fragment from the live
 * plugin's card factory, cards whose video carries an ad model get VideoDetailAdFragment, and all
 * others get VideoDetailFragment. getItemId gives each page a stable id (live room id or video
 * uid), while containsItem answers from uidList, which createFragment fills as video pages are
 * built and removeByUid or clear trim. fragmentsByUid lets callers reach a created video page by
 * uid. Each createFragment path reports its position to the callback set through
 * setPositionListener before returning.
 */
package com.bd.ad.v.game.center.video.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bd.ad.core.log.AdLogger
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.StatusBarUtils
import com.bd.ad.v.game.center.miraplugin.biz.live.LiveLogger
import com.bd.ad.v.game.center.miraplugin.biz.live.LivePluginService
import com.bd.ad.v.game.center.video.fragment.VideoDetailAdFragment
import com.bd.ad.v.game.center.video.fragment.VideoDetailBaseFragment
import com.bd.ad.v.game.center.video.fragment.VideoDetailFragment
import com.bd.ad.v.game.center.video.listener.VideoItemActionListener
import com.bd.ad.v.game.center.video.model.VideoTabCardBean

class VideoFragmentAdapter(
    fragment: Fragment,
    private val videoData: List<VideoTabCardBean?>,
    private val pageType: Int,
    private val sourceId: Long,
    private val extras: Bundle?,
    private val listener: VideoItemActionListener,
    private val itemClickListener: ((Long) -> Unit)?
) : FragmentStateAdapter(fragment) {

    /**
     * 加载回调
     */
    private var onCreateFragmentListener: (Int) -> Unit = { _ -> }

    /**
     * Replaces the no-op default; the callback fires for every created page, live ones included.
     */
    fun setPositionListener(listener: (Int) -> Unit) {
        onCreateFragmentListener = listener
    }

    override fun getItemCount(): Int {
        return videoData.size
    }

    /**
     * Null or out-of-range cards, cards that are neither live nor video, and live or video cards
     * whose id is null all fall through to -1, so such positions share one id.
     */
    override fun getItemId(position: Int): Long {
        val videoTabCardBean = videoData.getOrNull(position)
        if (videoTabCardBean != null && videoTabCardBean.isLive()) {
            return videoTabCardBean.getLiveRoomId() ?: -1
        } else if (videoTabCardBean != null && videoTabCardBean.isVideo()) {
            return videoTabCardBean.video?.uid ?: -1
        }
        return -1
    }

    /**
     * Only uids that createFragment recorded for video pages, and not yet removed, count here;
     * live room ids are never added to uidList.
     */
    override fun containsItem(itemId: Long): Boolean {
        return uidList.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        VLog.d(this.javaClass.simpleName, "createFragment -> $position")
        val videoTabCardBean = videoData.getOrNull(position)
        if (videoTabCardBean != null && videoTabCardBean.isLive()) {
            // True only for the earliest live card in the list, e.g. cards [video, live, live]
            // give true at position 1 and false at 2.
            val isFirst = videoData.indexOfFirst {
                it != null && it.isLive()
            } == position

            val livePluginManager = VApplication.getLogic(LivePluginService::class.java)
            var liveFragment: Fragment? = null
            if (livePluginManager.isPluginReady()) {
                try {
                    // The click callback forwards the aid to itemClickListener; the error callback
                    // reports the message with the current plugin state.
                    val realFragment = livePluginManager.getLiveCardFactory()?.createLiveFragment(
                        isFirst,
                        position,
                        StatusBarUtils.getStatusBarHeight(VApplication.getContext()),
                        videoTabCardBean.room?.toString(),
                        { aid ->
                            itemClickListener?.invoke(aid)
                        },
                        { msg ->
                            LiveLogger.reportError(livePluginManager.getPluginState(), msg)
                        }
                    )
                    if (realFragment != null) {
                        liveFragment = realFragment
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LiveLogger.reportError(livePluginManager.getPluginState(), e.toString())
                }
            } else {
                LiveLogger.reportError(livePluginManager.getPluginState(), "插件尚未就绪, 但是需要展示直播卡片")
            }

            // Covers the not-ready plugin, a null factory or fragment, and a thrown exception, so
            // ViewPager2 always receives a page.
            if (liveFragment == null) {
                liveFragment = Fragment()
            }
            onCreateFragmentListener.invoke(position)
            return liveFragment
        }
        // Ad pages are registered by uid like plain video pages, but the item action listener is
        // not attached to them.
        if (videoTabCardBean?.video?.adVideoModel != null) {
            AdLogger.info("video_feed", "create video ad fragment")
            val fragment = VideoDetailAdFragment.newInstance(
                position,
                pageType,
                videoTabCardBean.video!!
            )
            // Registering the uid lets getFragmentByUid and containsItem find this page.
            fragmentsByUid[videoTabCardBean.video!!.uid] = fragment
            uidList.add(videoTabCardBean.video!!.uid)
            onCreateFragmentListener.invoke(position)
            return fragment
        }

        // Also reached for a null card, in which case a null video is passed and nothing is
        // recorded in the uid maps.
        val fragment = VideoDetailFragment.newInstance(
            position,
            pageType,
            sourceId,
            videoTabCardBean?.video,
            extras
        )
        videoTabCardBean?.video?.let {
            fragmentsByUid[it.uid] = fragment
            uidList.add(it.uid)
        }
        fragment.listener = listener
        onCreateFragmentListener.invoke(position)
        return fragment
    }

    /**
     * Maps a uid to the latest fragment created for it; recreating a page for the same uid
     * overwrites the entry.
     */
    private val fragmentsByUid = HashMap<Long, VideoDetailBaseFragment>()

    fun getFragmentByUid(uid: Long?): VideoDetailBaseFragment? {
        return fragmentsByUid[uid]
    }

    private val uidList: ArrayList<Long> = ArrayList()

    /**
     * Removes the uid from both containsItem and getFragmentByUid lookups.
     */
    fun removeByUid(uid: Long) {
        uidList.remove(uid)
        fragmentsByUid.remove(uid)
    }

    /**
     * Only uidList is emptied; fragmentsByUid keeps its entries, so getFragmentByUid still returns
     * them afterwards.
     */
    fun clear() {
        uidList.clear()
    }
}
