package com.bd.ad.v.game.center.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bd.ad.v.game.center.base.BaseFragment
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.databinding.FragmentVideoBinding
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.event.comment.CommentCountEvent
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.video.adapter.VideoFragmentAdapter
import com.bd.ad.v.game.center.video.analytics.VideoTabHelper
import com.bd.ad.v.game.center.video.listener.PlaybackListener
import com.bd.ad.v.game.center.video.listener.VideoItemActionListener
import com.bd.ad.v.game.center.video.model.VideoChannelBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.bd.ad.v.game.center.video.model.VideoTabCardBean
import com.bd.ad.v.game.center.video.viewmodel.VideoFeedViewModel

/**
 * A vertical pager of video cards. Its source follows the arguments: "from_type" 1 pages through
 * the videos of the user in "video_key", 2 shows the thread in "thread_id", and otherwise it pages
 * through the feed of [channel].
 */
class VideoFeedFragment : BaseFragment(), VideoItemActionListener {

    /** The feed channel this page shows; null for the default feed. */
    var channel: VideoChannelBean? = null

    /** Told when a video of this page starts and when the page stops playing. */
    var playbackListener: PlaybackListener? = null

    private var binding: FragmentVideoBinding? = null
    private val cards = ArrayList<VideoTabCardBean?>()
    private var adapter: VideoFragmentAdapter? = null
    private var noMoreData = false
    private var loadingMore = false
    private var pageVisible = true
    private var postView: View? = null

    private val viewModel: VideoFeedViewModel by lazy {
        ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance())
            .get(VideoFeedViewModel::class.java)
    }

    private val fromType: Int
        get() = arguments?.getInt("from_type", 0) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentVideoBinding.inflate(inflater, container, false)
        binding = b
        val feedAdapter = VideoFragmentAdapter(this, cards, fromType, channel?.channelId ?: 0L, arguments, this, null)
        adapter = feedAdapter
        b.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        b.viewPager.adapter = feedAdapter
        b.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                reportPosition()
                updatePostView()
                // The last two cards start loading the next page.
                if (position >= cards.size - 2) loadMore()
            }
        })
        b.refreshLayout.setEnableRefresh(false)
        b.refreshLayout.setOnLoadMoreListener { loadMore() }
        observe()
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (cards.isEmpty()) load(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun observe() {
        viewModel.feedLiveData.observe(viewLifecycleOwner) { list ->
            val b = binding ?: return@observe
            val append = loadingMore
            loadingMore = false
            b.progressBar.visibility = View.GONE
            b.refreshLayout.finishLoadMore()
            if (!append) cards.clear()
            cards.addAll(list)
            adapter?.notifyDataSetChanged()
            if (!append && fromType == 1) {
                val position = arguments?.getInt("video_position", 0) ?: 0
                b.viewPager.setCurrentItem(position.coerceIn(0, maxOf(cards.size - 1, 0)), false)
            }
            b.tvVideoGone.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.videoInfoLiveData.observe(viewLifecycleOwner) { info ->
            // A thread loaded by loadByThreadId goes first and is shown at once.
            cards.add(0, VideoTabCardBean.createVideoCard(info))
            adapter?.notifyDataSetChanged()
            binding?.viewPager?.setCurrentItem(0, false)
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { empty ->
            loadingMore = false
            binding?.progressBar?.visibility = View.GONE
            if (empty) {
                noMoreData = true
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                binding?.refreshLayout?.finishLoadMore()
            }
            binding?.tvVideoGone?.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.failLiveData.observe(viewLifecycleOwner) {
            loadingMore = false
            binding?.progressBar?.visibility = View.GONE
            binding?.refreshLayout?.finishLoadMore(false)
        }
        viewModel.limitLiveData.observe(viewLifecycleOwner) {
            binding?.progressBar?.visibility = View.GONE
            binding?.tvVideoGone?.visibility = View.VISIBLE
        }
    }

    /** Asks for the first page, or for the next one when [more]. */
    private fun load(more: Boolean) {
        loadingMore = more
        when (fromType) {
            1 -> viewModel.loadTalentVideos(arguments?.getString("video_key"), PAGE_SIZE, cards.size.toLong())
            2 -> {
                // A single thread has no further pages.
                noMoreData = true
                arguments?.getString("thread_id")?.toLongOrNull()?.let { viewModel.loadVideoDetail(it) }
            }
            else -> viewModel.requestVideoFeed(channel, if (more) "load_more" else "refresh")
        }
    }

    private fun loadMore() {
        if (noMoreData || loadingMore || cards.isEmpty()) return
        load(true)
    }

    fun currentPosition(): Int = binding?.viewPager?.currentItem ?: 0

    fun isNoMoreData(): Boolean = noMoreData

    private fun currentPage(): VideoDetailBaseFragment? {
        val video = cards.getOrNull(currentPosition())?.video ?: return null
        return adapter?.getFragmentByUid(video.uid)
    }

    /** Sets the comment count of the thread in [event] and refreshes its page. */
    fun updateCommentCount(event: CommentCountEvent) {
        cards.forEach { card ->
            val video = card?.video
            if (video != null && video.id == event.threadId) {
                video.postCount = event.count.toLong()
                adapter?.getFragmentByUid(video.uid)?.updateView(video)
            }
        }
    }

    /**
     * Tells the current page whether it is on screen. A hidden page stops playing unless
     * [stopWhenHidden] is false, as while the pager is only being dragged.
     */
    fun notifyVisibilityChanged(visible: Boolean, stopWhenHidden: Boolean = true) {
        pageVisible = visible
        val page = currentPage() ?: return
        page.onPageVisible(visible)
        if (!visible && stopWhenHidden) {
            page.onFragmentHidden()
            playbackListener?.onPlayStopped()
        }
    }

    /** Records the current card as the tab's current video and position. */
    fun reportPosition() {
        VideoTabHelper.tabIndex = currentPosition()
        VideoTabHelper.currentVideo = cards.getOrNull(currentPosition())?.video
    }

    /** The publish button of the host; it is shown over video cards only. */
    fun setVideoPostView(view: View?) {
        postView = view
        updatePostView()
    }

    private fun updatePostView() {
        val isLive = cards.getOrNull(currentPosition())?.isLive() == true
        postView?.visibility = if (isLive) View.GONE else View.VISIBLE
    }

    fun onScrollToTop() {
        binding?.viewPager?.setCurrentItem(0, false)
    }

    /** Loads the thread and puts it first in the pager. */
    fun loadByThreadId(threadId: Long) {
        viewModel.loadVideoDetail(threadId, true)
    }

    override fun onItemClick(position: Int, entity: VideoInfoBean?) {
        binding?.viewPager?.setCurrentItem(position, true)
    }

    override fun onItemExposed(position: Int, entity: VideoInfoBean?) {
        if (position >= cards.size - 2) loadMore()
    }

    override fun onVideoClick(entity: VideoInfoBean?) {
        VLog.d(TAG, "onVideoClick: ${entity?.id}")
    }

    override fun onVideoPlay(entity: VideoInfoBean?) {
        VideoTabHelper.currentVideo = entity
        playbackListener?.onPlayStarted()
    }

    override fun onVideoShare(entity: VideoInfoBean?) {
        VLog.d(TAG, "onVideoShare: ${entity?.id}")
    }

    override fun onVideoError(entity: VideoInfoBean?, code: Int, msg: String?) {
        VLog.e(TAG, "onVideoError: ${entity?.id}, code = $code, msg = $msg")
    }

    override fun onClickGameTag(gameSummaryBean: GameSummaryBean?, entity: VideoInfoBean?, model: GameDownloadModel?) {
        val context = context ?: return
        val game = gameSummaryBean ?: return
        if (model != null) {
            viewModel.handleGameDownload(context, game, model, entity, arguments)
        } else {
            viewModel.startGameDownload(context, game, entity, arguments)
        }
    }

    override fun getLifecycle2(): Lifecycle = lifecycle

    override fun canAutoPlay(): Boolean = pageVisible && isResumed

    override fun onFullScreenChanged(isFullScreen: Boolean) {
        binding?.viewPager?.isUserInputEnabled = !isFullScreen
        binding?.refreshLayout?.setEnableLoadMore(!isFullScreen && !noMoreData)
    }

    override fun markDeleted(deleted: Boolean) {
        if (!deleted) return
        val position = binding?.viewPager?.currentItem ?: return
        if (position !in cards.indices) return
        cards.removeAt(position)
        adapter?.notifyItemRemoved(position)
        binding?.tvVideoGone?.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TAG = "Video_VideoFeedFragment"
        private const val PAGE_SIZE = 10

        fun newInstance(): VideoFeedFragment = VideoFeedFragment()

        fun newInstance(channel: VideoChannelBean?): VideoFeedFragment =
            VideoFeedFragment().apply { this.channel = channel }
    }
}
