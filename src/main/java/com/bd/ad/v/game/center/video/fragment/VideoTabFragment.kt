/*
 * Hosts the video tab: a ViewPager2 of per-channel fragments from VideoChannelFragmentAdapter,
 * plus a navigator bar, a publish button, an operations pendant and a network error view.
 * loadVideoSettings on the view model feeds channelsLiveData, whose observer rebuilds the shared
 * channels list, may place an injected channel from VideoTabIconManager at index 1, and hands the
 * list to the adapter and the navigator controller. currentPosition is shared by the page
 * callbacks, the event handlers and the lifecycle methods, and is used to reach the selected
 * channel's fragment. onResume reorders channels and starts the stay timing that onPause reports.
 * EventBus, login and dispatcher listeners registered in onViewCreated are removed in
 * onDestroyView.
 */
package com.bd.ad.v.game.center.video.fragment

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bd.ad.v.game.center.BaseMainFragment
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.addiction.ActionGate
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.ui.databinding.VNetworkErrorLayoutBinding
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.dialog.AppSceneManager
import com.bd.ad.v.game.center.common.performance.render.PerformanceConfig
import com.bd.ad.v.game.center.common.performance.render.PerformanceMonitor
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.databinding.FragmentVideoTabBinding
import com.bd.ad.v.game.center.event.AppBasicModeSwitchEvent
import com.bd.ad.v.game.center.event.MainActivityTabChangeEvent
import com.bd.ad.v.game.center.event.comment.CommentCountEvent
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.func.login.callback.LoginListener
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel
import com.bd.ad.v.game.center.talentarea.TalentAreaChecker
import com.bd.ad.v.game.center.tabstats.TabTracker
import com.bd.ad.v.game.center.utils.AppUtils
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.PluginLoaderHelper
import com.bd.ad.v.game.center.video.analytics.VideoEventTracker
import com.bd.ad.v.game.center.video.analytics.VideoTabHelper
import com.bd.ad.v.game.center.video.adapter.VideoChannelFragmentAdapter
import com.bd.ad.v.game.center.video.events.VideoEventDispatcher
import com.bd.ad.v.game.center.video.events.VideoTabIconManager
import com.bd.ad.v.game.center.video.listener.ChannelSelectListener
import com.bd.ad.v.game.center.video.listener.PlaybackListener
import com.bd.ad.v.game.center.video.listener.VideoPageChangeCallback
import com.bd.ad.v.game.center.video.loading.VideoLoadingHelper
import com.bd.ad.v.game.center.video.model.VideoActivityBean
import com.bd.ad.v.game.center.video.model.VideoChannelBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.bd.ad.v.game.center.video.model.TalentInfo
import com.bd.ad.v.game.center.video.viewmodel.VideoTabViewModel
import com.bd.ad.v.game.center.video.controller.VideoNavigatorController
import com.bd.ad.v.game.center.video.controller.VideoPostPopup
import com.bd.ad.v.game.center.community.publish.PublishVideoActivity
import com.ss.android.common.util.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Login callbacks reload the channels, and channel selection is forwarded to the adapter by uid;
 * the playback callbacks do nothing.
 */
class VideoTabFragment : BaseMainFragment(), LoginListener, ChannelSelectListener,
    PlaybackListener {

    /**
     * Assigned in onCreateView; every view access in this class goes through it, so it must not be
     * read before the view exists.
     */
    private lateinit var binding: FragmentVideoTabBinding
    /**
     * Stays null until the first failure inflates the error stub; later failures reuse it to show
     * the same view again.
     */
    private var networkErrorBinding: VNetworkErrorLayoutBinding? = null

    /**
     * Built from binding in onCreateView, so it must not be touched before onCreateView.
     */
    private lateinit var navigatorController: VideoNavigatorController

    /**
     * True only between onResume and onPause; onUpdateCommentCount reads it to decide whether to
     * set the page name.
     */
    private var isResumed = false

    /** 进入TabFragment的时间戳，用于统计停留时长 */
    private var lastResumeTime: Long = 0L

    /**
     * Lazy, so one adapter lives as long as the fragment. getFragmentAt may return null, so every
     * call site here uses a safe call.
     */
    private val fragmentAdapter: VideoChannelFragmentAdapter by lazy {
        VideoChannelFragmentAdapter(this, this)
    }

    /**
     * Scoped to this fragment's own viewModelStore, so the instance is not shared with the
     * activity or with sibling fragments.
     */
    private val viewModel: VideoTabViewModel by lazy {
        ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance())
            .get(VideoTabViewModel::class.java)
    }
    /**
     * Mutated in place (clear, then add) by the channel observer and by refreshChannelOrder, and
     * passed to updateChannels again after each change.
     */
    private val channels: ArrayList<VideoChannelBean> = ArrayList()

    /** 当前的频道栏位置 */
    private var currentPosition = 0

    /**
     * Item 0 runs the same publish flow as the ivOperate button; item 1 runs only once the user is
     * logged in.
     */
    private val videoPostPopup: VideoPostPopup by lazy {
        VideoPostPopup().apply {
            setOnItemSelectListener { position ->
                when (position) {
                    0 -> {
                        // Needs an attached activity; the publish page opens only when the action
                        // gate passes, but the type-choose event is sent once the plugin is ready,
                        // whatever the gate decides.
                        this@VideoTabFragment.activity?.let {
                            PluginLoaderHelper.ensureCommonPlugin {
                                ActionGate.checkAction(this@VideoTabFragment.context, "publish_video") {
                                    if (it) PublishVideoActivity.startForResult(this@VideoTabFragment)
                                }

                                // 埋点
                                EventTracker.builder()
                                    .event("content_publish_type_choose")
                                    .put("group_type", "video")
                                    .withCommon()
                                    .withExtra()
                                    .send()
                            }
                        }
                    }

                    1 -> {
                        AppUtils.runAfterLogin({
                            // Nothing happens when no current user is available after login.
                            val user = UserInfoUtil.getCurUser()
                            if (user != null) {
                                // The TalentInfo object exists only to carry an author whose
                                // sdk_open_id is the logged-in user's openId.
                                val videoInfo = TalentInfo().apply {
                                    author = ReviewReplyModel.ReplyBean.AccountBean().apply {
                                        sdk_open_id = user.openId
                                    }
                                }
                                VLog.d(TAG, "onClickAuthorIcon: 【点击头像icon】跳往个人中心")
                                // Forwards a VideoInfoBean holding only that author to the
                                // selected channel's onVideoError, with code 10001 and
                                // "click_video"; if there is no fragment at currentPosition,
                                // nothing is forwarded.
                                fragmentAdapter.getFragmentAt(currentPosition)
                                    ?.onVideoError(
                                        VideoInfoBean(
                                            author = videoInfo.author
                                        ), 10001, "click_video"
                                    )
                            }
                        })

                        EventTracker.builder()
                            .event("content_my_publish_click")
                            .withCommon()
                            .withExtra()
                            .send()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the tab measurement starts before the base class's
        // creation work.
        PerformanceMonitor.getInstance()
            .monitor("page_videotab", PerformanceConfig.FRAGMENT_TAB)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoTabBinding.inflate(inflater, container, false)
        navigatorController = VideoNavigatorController(
            requireContext(), binding
        )
        PerformanceMonitor.getInstance()
            .monitor(binding.root, "page_videotab", PerformanceConfig.FRAGMENT_VIEW)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        LoginManager.getInstance().addLoginListener(this)
        // The toast appears only on a working non-wifi connection; with no network nothing is
        // shown here, and load failure is left to failureLiveData.
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            if (!NetworkUtils.isWifi(requireContext())) {
                ToastUtils2.show("当前非wifi环境，请注意流量消耗")
            }
        }
        VideoEventDispatcher.addListener(this)

        // Observers are set up before the first load starts.
        setupViews()
        loadChannels()
    }

    /** 初始化 View */
    private fun setupViews() {
        binding.viewPagerLayout.attachViewPager(binding.viewPager2)
        binding.viewPager2.adapter = fragmentAdapter
        // ViewPager2 keeps pages within three positions on either side of the selected one alive.
        binding.viewPager2.offscreenPageLimit = 3
        binding.viewPager2.registerOnPageChangeCallback(object : VideoPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page 切换埋点
                VideoEventTracker.reportChannelSwitch(
                    channels.getOrNull(position), currentPosition, position
                )

                // A real change reports the stay time for the channel being left and hides its
                // fragment; markStartTime then restarts the timer for the new channel.
                if (currentPosition != position) {
                    VideoEventTracker.reportChannelStay(channels.getOrNull(currentPosition))
                    fragmentAdapter.getFragmentAt(currentPosition)?.notifyVisibilityChanged(
                        visible = false
                    )
                }
                VideoEventTracker.markStartTime()

                // Must be assigned before the lookups below so that they reach the new page's
                // fragment.
                currentPosition = position
                fragmentAdapter.getFragmentAt(currentPosition)?.reportPosition()
                fragmentAdapter.getFragmentAt(currentPosition)?.setVideoPostView(binding.ivOperate)
                navigatorController.onPageChanged(currentPosition)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The page counts as visible only while the pager is idle; during a drag or settle
                // it is hidden and the navigator is paused, then resumed through onPageChanged
                // once idle.
                fragmentAdapter.getFragmentAt(currentPosition)
                    ?.notifyVisibilityChanged(state == ViewPager2.SCROLL_STATE_IDLE, false)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING || state == ViewPager2.SCROLL_STATE_SETTLING) {
                    navigatorController.pause()
                } else {
                    navigatorController.onPageChanged(currentPosition)
                }
            }
        })

        // content_publish_click is sent at once, even without an activity; the type-choose event
        // waits for the plugin.
        binding.ivOperate.setOnClickListener {
            activity?.let {
                PluginLoaderHelper.ensureCommonPlugin {
                    ActionGate.checkAction(context, "publish_video") {
                        if (it) PublishVideoActivity.startForResult(this@VideoTabFragment)
                    }

                    // 埋点
                    EventTracker.builder()
                        .event("content_publish_type_choose")
                        .put("group_type", "video")
                        .withCommon()
                        .withExtra()
                        .send()
                }
            }

            // 发布按钮点击埋点
            EventTracker.builder()
                .event("content_publish_click")
                .withCommon()
                .withExtra()
                .send()
        }

        viewModel.channelsLiveData.observe(
            viewLifecycleOwner
        ) {
            VLog.d(TAG, "initView: 【获取频道栏】${it?.size}")
            channels.clear()
            val iconManager = VideoTabIconManager.getInstance()
            val currentChannel = iconManager.getCurrentChannel()
            // 可能注入的入驻的channel
            var injectionTalentChannel = false
            // Injection needs both a current channel and a non-empty list. The first incoming
            // channel always stays first, the current channel goes second, and the loop skips id 0
            // and the current channel's id. Example: [A(id 0), B(5), C(7)] with current id 7 gives
            // [A, current, B].
            if (currentChannel != null && it.isNotEmpty()) {
                // channelId is summed with the current time in milliseconds, so each injection of
                // the same channel gets a new uid; at time T, channelId 7 gives T+7.
                currentChannel.uid = currentChannel.channelId + System.currentTimeMillis()
                channels.add(it[0])
                channels.add(currentChannel)
                it.forEach { channel ->
                    if (channel.channelId != currentChannel.channelId && channel.channelId != 0L) {
                        channels.add(channel)
                    }
                }
                injectionTalentChannel = true
            } else {
                channels.addAll(it)
            }
            fragmentAdapter.updateChannels(channels)
            // A null settings object also passes this check, because null != 0; only type 0 leaves
            // the navigator unbound.
            if (VideoTabHelper.getVideoTabSettings()?.type != 0) {
                navigatorController.bind(channels, binding.viewPager2)
                navigatorController.selectTab(currentPosition)
            }
            binding.ivOperate.visible()
            binding.progressBar.gone()
            binding.tvLoadingText.gone()

            // currentPosition is set to 1 before the jump, so the onPageSelected call that follows
            // sees no change and sends no stay report for the page left.
            if (VideoTabHelper.getVideoTabSettings()?.type == 3 && injectionTalentChannel) {
                currentPosition = 1
                binding.viewPager2.setCurrentItem(1, false)
            }
        }

        viewModel.activity.observe(viewLifecycleOwner) {
            VLog.d(TAG, "initView: 【运营位】${it}")
            // Stored even when null, so a later pendant click routes with a null destination.
            activityBean = it
            it?.let {
                it.icon?.let { iconBean ->
                    BindingAdapter.loadImageWithOptions(binding.marketPendant, iconBean.url, null, null, null, null)
                    val params = binding.marketPendant.layoutParams
                    // Each icon dimension is divided by 3 and then converted from dp to px; a
                    // width of 150 becomes 50 dp.
                    params.width = DensityUtils.dpToPx(iconBean.width / 3F)
                    params.height = DensityUtils.dpToPx(iconBean.height / 3F)
                    binding.marketPendant.layoutParams = params
                    binding.marketComponent.visible()

                    EventTracker.builder()
                        .event("video_widget_show")
                        .put("video_channel_id", channels.getOrNull(currentPosition)?.channelId)
                        .put("title", activityBean?.name)
                        .put("position", if (activityBean?.position == 1) "left" else "right")
                        .withCommon()
                        .withExtra()
                        .send()
                }
            }
        }

        binding.marketClose.setOnClickListener {
            // Hides the pendant only until the next activity value with an icon makes it visible
            // again.
            binding.marketComponent.gone()
        }
        binding.marketPendant.setOnClickListener {
            Router.open(requireContext(), activityBean?.destinationUrl)

            EventTracker.builder()
                .event("video_widget_click")
                .put("group_id", VideoTabHelper.currentVideo?.id)
                .put("video_channel_id", channels.getOrNull(currentPosition)?.channelId)
                .put("title", activityBean?.name)
                .put("depth", VideoTabHelper.tabIndex)
                .put("position", if (activityBean?.position == 1) "left" else "right")
                .withCommon()
                .withExtra()
                .send()
        }


        viewModel.failureLiveData.observe(viewLifecycleOwner) {
            // The loading views are hidden for any value, but the error view is shown only for
            // true.
            binding.progressBar.gone()
            binding.tvLoadingText.gone()
            if (it == true) {
                // The stub is inflated once; later failures only make its root visible again.
                if (!binding.layoutError.isInflated) {
                    binding.layoutError.viewStub?.inflate()?.let { view ->
                        networkErrorBinding = DataBindingUtil.getBinding(view)
                        networkErrorBinding?.root?.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.v_hex_262626
                            )
                        )
                        networkErrorBinding?.ivError?.setImageDrawable(
                            context?.getDrawable(
                                R.drawable.v_network_error_dark
                            )
                        )
                        // Retry hides the error, shows loading and reloads; a repeated failure
                        // shows the error again through the else branch.
                        networkErrorBinding?.btnRetry?.setOnClickListener {
                            networkErrorBinding?.root?.let { root -> root.gone() }
                            binding.progressBar.visible()
                            binding.tvLoadingText.visible()
                            viewModel.loadVideoSettings()
                        }
                    }
                } else {
                    networkErrorBinding?.root?.let { view -> view.visible() }
                }
            }
        }
    }

    /** 获取频道栏 */
    private fun loadChannels() {
        // This is the one reload path, used by view creation, both login callbacks and the
        // basic-mode switch.
        viewModel.loadVideoSettings()
    }

    override fun onResume() {
        super.onResume()
        VideoLoadingHelper.attach(activity)
        TabTracker.onTabShown("video_feed")
        // Reordering runs before the timer restarts and before the show event reads
        // channels[currentPosition].
        refreshChannelOrder()
        VideoEventTracker.markStartTime()
        lastResumeTime = SystemClock.elapsedRealtime()
        isResumed = true
        navigatorController.resume()
        // createChannelEvent may return null, so the whole chain uses safe calls.
        VideoEventTracker.createChannelEvent(
            "video_channel_show", channels.getOrNull(currentPosition)
        )?.put("method", "tab_click")?.withTime()?.send()
    }

    override fun onPause() {
        super.onPause()
        // A stay report for the current channel is sent on every pause.
        VideoEventTracker.reportChannelStay(channels.getOrNull(currentPosition))
        // Skipped when no resume has been recorded. elapsedRealtime does not follow wall-clock
        // changes; a resume at 10,000 ms and a pause at 25,000 ms give a stay_time of 15,000.
        if (lastResumeTime > 0) {
            val currentTime = SystemClock.elapsedRealtime()
            EventTracker.builder()
                .event("video_feed_icon_stay")
                .put("stay_time", currentTime - lastResumeTime)
                .put("video_icon", if (VideoTabIconManager.getInstance().getCurrentChannel() != null) 1 else 0)
                .apply {
                    if (VideoTabIconManager.getInstance().getCurrentChannel() != null) {
                        put("game_id", VideoTabIconManager.getInstance().getCurrentChannel().gameIds?.firstOrNull())
                    }
                }
                .withTime()
                .send()
            lastResumeTime = currentTime
        }
        // release runs after the event, because the event still reads the current channel.
        VideoTabIconManager.getInstance().release()
        isResumed = false
    }

    private fun refreshChannelOrder() {
        // Runs only for settings type 3 with a current channel and a non-empty list. The first
        // pass keeps, in their order, channels with id 0 or the current channel's id; the second
        // pass appends the rest. Example: [A(0), B(5), X(7)] with current 7 gives [A, X, B].
        if (VideoTabHelper.getVideoTabSettings()?.type == 3) {
            val iconManager = VideoTabIconManager.getInstance()
            val currentChannel = iconManager.getCurrentChannel()
            if (currentChannel != null) {
                if (channels.size == 0) {
                    return
                }
                VLog.d(TAG, "onResume: 【显示游戏图标】$currentChannel")
                val newChannels = mutableListOf<VideoChannelBean>()
                channels.forEach { channel ->
                    if (channel.channelId == 0L || channel.channelId == currentChannel.channelId) {
                        newChannels.add(channel)
                    }
                }
                channels.forEach { channel ->
                    if (channel.channelId != 0L && channel.channelId != currentChannel.channelId) {
                        newChannels.add(channel)
                    }
                }
                channels.clear()
                channels.addAll(newChannels)
                fragmentAdapter.updateChannels(channels)
                if (VideoTabHelper.getVideoTabSettings()?.type != 0) {
                    navigatorController.bind(channels, binding.viewPager2, false)
                }
                // Jumps to index 1 without animation, where the current channel sits when exactly
                // one id-0 channel comes first.
                binding.viewPager2.setCurrentItem(1, false)
            }
        }
    }

    override fun onTabVisibilityChanged(visible: Boolean) {
        // Whether the tab is shown or hidden, the current channel's fragment is asked to scroll to
        // the top.
        fragmentAdapter.getFragmentAt(currentPosition)?.onScrollToTop()
    }

    override fun onChannelSelected(channel: VideoChannelBean?) {
        if (channel != null) {
            // A null channel is ignored. For an injected channel the uid is the time-based value
            // set in the channel observer.
            fragmentAdapter.selectChannel(channel.uid)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes each registration made in onViewCreated.
        VideoEventDispatcher.removeListener(this)
        EventBus.getDefault().unregister(this)
        LoginManager.getInstance().removeLoginListener(this)
    }

    /** 主界面 tab 切换事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainActivityTabChange(event: MainActivityTabChangeEvent) {
        // This tab's index is 1 in the talent area and 2 otherwise; switching to any other tab
        // hides the current channel's fragment. Example: outside the talent area, index 0 hides it
        // and index 2 does nothing.
        if ((TalentAreaChecker.isTalentArea() && event.tabIndex != 1)
            || (!TalentAreaChecker.isTalentArea() && event.tabIndex != 2)) {
            fragmentAdapter.getFragmentAt(currentPosition)?.notifyVisibilityChanged(false, false)
        }
    }

    /** 评论条数更新事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCommentCount(event: CommentCountEvent) {
        // The page name is set only while resumed, but the count update is forwarded either way.
        if (isResumed) {
            EventContext.setPageName(pageName)
        }
        fragmentAdapter.getFragmentAt(currentPosition)?.updateCommentCount(event)
    }


    override fun onAccountLoginSuc(user: User, type: Int) {
        // An account login changes what the channels show, so they load again.
        loadChannels()
    }

    override fun onGuestLoginSuc(user: User, from: Int) {
        // Only a guest login with from equal to 0 reloads the channels.
        if (from == 0) {
            VLog.i(TAG, "onGuestLoginEvent【刷新视频】")
            loadChannels()
        }
    }

    override fun onPlayStarted() {

    }

    override fun onPlayStopped() {

    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread.
     */
    @Subscribe
    fun onAppBasicModeChange(event: AppBasicModeSwitchEvent) {
        loadChannels()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needs request code 10001, result code 10002 and non-null data; a missing thread_id reads
        // as 0.
        if (requestCode == 10001 && resultCode == 10002 && data != null) {
            val threadId = data.getLongExtra("thread_id", 0)
            VLog.i(TAG, "onActivityResult: 【发布视频返回】$threadId")
            val fragment = fragmentAdapter.getFragmentAt(currentPosition)
            // Loads into the current channel's fragment if it exists; otherwise the pager goes to
            // page 0 and loads there, which does nothing if that fragment is also absent.
            if (fragment != null) {
                fragment.loadByThreadId(threadId)
            } else {
                binding.viewPager2.setCurrentItem(0, false)
                fragmentAdapter.getFragmentAt(0)?.loadByThreadId(threadId)
            }
        }
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        AppSceneManager.instance.switchScene(2, this)
    }

    /**
     * onUpdateCommentCount hands this name to EventContext while resumed.
     */
    override fun getPageName() = "video_feed"

    /**
     * Set by the activity observer and read by the pendant's click and show events.
     */
    private var activityBean: VideoActivityBean? = null

    companion object {
        private const val TAG = "Video_VideoTabFragment"
    }
}
