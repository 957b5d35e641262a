package com.bd.ad.v.game.center.video.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bd.ad.v.game.center.video.fragment.VideoFeedFragment
import com.bd.ad.v.game.center.video.listener.PlaybackListener
import com.bd.ad.v.game.center.video.model.VideoChannelBean

/**
 * One VideoFeedFragment per channel of the video tab. Pages are keyed by the channel uid, so a
 * channel keeps its page when the list changes around it.
 */
class VideoChannelFragmentAdapter(
    fragment: Fragment,
    private val playbackListener: PlaybackListener?
) : FragmentStateAdapter(fragment) {

    private val channels = ArrayList<VideoChannelBean>()
    private val fragmentsByUid = HashMap<Long, VideoFeedFragment>()

    fun updateChannels(list: List<VideoChannelBean>) {
        channels.clear()
        channels.addAll(list)
        val uids = channels.map { it.uid }.toSet()
        fragmentsByUid.keys.retainAll(uids)
        notifyDataSetChanged()
    }

    fun getFragmentAt(position: Int): VideoFeedFragment? {
        val channel = channels.getOrNull(position) ?: return null
        return fragmentsByUid[channel.uid]
    }

    /** Shows the feed of the channel with [uid] and hides the others. */
    fun selectChannel(uid: Long) {
        fragmentsByUid.forEach { (channelUid, fragment) ->
            fragment.notifyVisibilityChanged(channelUid == uid)
        }
    }

    override fun getItemCount(): Int = channels.size

    override fun getItemId(position: Int): Long = channels[position].uid

    override fun containsItem(itemId: Long): Boolean = channels.any { it.uid == itemId }

    override fun createFragment(position: Int): Fragment {
        val channel = channels[position]
        val fragment = VideoFeedFragment.newInstance(channel)
        fragment.playbackListener = playbackListener
        fragmentsByUid[channel.uid] = fragment
        return fragment
    }
}
