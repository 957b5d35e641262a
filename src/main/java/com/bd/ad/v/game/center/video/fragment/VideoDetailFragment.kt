/*
 * Shows one video card of a vertical feed and connects its player, bullet-screen overlay, like and
 * comment buttons, game and community anchors, reserve label and cooperative UGC game anchor.
 * newInstance packs the card's arguments. onCreateView reads them back and picks the game-anchor
 * layout, and onViewCreated prepares the player once the view is measured and wires clicks,
 * download-status updates and ViewModel observers. onResume starts playback when the hosting
 * listener allows it. VideoStateListener filters player callbacks by this card's video id, times
 * play segments into playedDuration and sends the play analytics that reportPlayEnd closes.
 * videoBean, from and groupId feed every handler and report, and the lazy controllers receive them
 * on first use, so the arguments must be read before either controller is touched.
 */
package com.bd.ad.v.game.center.video.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.internal.DebouncingOnClickListener
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.databinding.FragmentVideoDetailBinding
import com.bd.ad.v.game.center.download.bean.GameStatusInfo
import com.bd.ad.v.game.center.download.listener.GameProgressListener
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.game.cache.GameCacheManager
import com.bd.ad.v.game.center.mine.helper.CommunityFollowHelper
import com.bd.ad.v.game.center.player.VideoEngineFactory
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.video.analytics.VideoEventTracker
import com.bd.ad.v.game.center.video.analytics.VideoTabHelper
import com.bd.ad.v.game.center.video.controller.BulletScreenController
import com.bd.ad.v.game.center.video.controller.VideoSeekBarController
import com.bd.ad.v.game.center.video.danmu.BulletScreenAdapter
import com.bd.ad.v.game.center.video.listener.OnLikeChangedListener
import com.bd.ad.v.game.center.video.listener.VideoItemActionListener
import com.bd.ad.v.game.center.video.loading.ColdLoadingStats
import com.bd.ad.v.game.center.video.loading.UserPlayHelper
import com.bd.ad.v.game.center.video.model.BulletScreenBean
import com.bd.ad.v.game.center.video.model.LikeBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.bd.ad.v.game.center.video.tabop.VideoTabOperatorLogic
import com.bd.ad.v.game.center.video.viewmodel.VideoDetailViewModel
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayer
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayer
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.VideoToolBarLayer
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.utils.TimeUtils
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.utils.Error

/**
 * 视频详情页fragment，实际展示内容的fragment
 */
class VideoDetailFragment : VideoDetailBaseFragment(), WeakHandler.IHandler {

    /**
     * Holds the log tag and the factory; the Bundle keys written by the factory are the ones
     * onCreateView reads back.
     */
    companion object {
        private const val TAG = "Video_VideoDetailFragment"

        /**
         * 创建视频详情页fragment
         */
        @JvmStatic
        fun newInstance(
            position: Int,
            from: Int,
            groupId: Long,
            bean: VideoInfoBean?,
            reports: Bundle?,
        ) : VideoDetailFragment {
            // The keys "extra_video_bean", "extra_position", "extra_from", "group_id" and
            // "reports" must match the getters in onCreateView exactly, or those fields silently
            // keep their defaults (0, null, -1).
            val fragment = VideoDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("extra_video_bean", bean)
            bundle.putInt("extra_position", position)
            bundle.putInt("extra_from", from)
            bundle.putLong("group_id", groupId)
            bundle.putParcelable("reports", reports)
            fragment.arguments = bundle
            return fragment
        }
    }

    //布局binding
    private lateinit var binding: FragmentVideoDetailBinding
    //列表点击传递过来的视频数据
    private var videoBean: VideoInfoBean? = null
    //下载按钮实际绑定的model
    private var downloadModel: GameDownloadModel? = null
    //实际所处列表的position
    private var position = 0
    //视频交互回调
    var listener: VideoItemActionListener? = null
    //下载监听器
    private var progressListener: GameProgressListener? = null
    //视频操作相关处理
    private var videoPresenter: VideoTabOperatorLogic? = null
    //累计播放时长
    private var playedDuration = 0L

    //展开ugc标签的动画
    private var runningAnimator: Animator? = null

    //mvvm
    private val viewModelLazy = lazy { ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance()).get(VideoDetailViewModel::class.java) }
    //进度条相关控制
    private val seekBarControllerLazy = lazy { VideoSeekBarController(requireActivity(), binding, viewModel).apply {
        // Runs once, on the first read of seekBarController, and passes the videoBean, from and
        // groupId current at that moment. It needs binding to be initialized and, to get real
        // values, onCreateView must already have read the arguments.
        setVideoBean(videoBean)
        setFrom(from)
        setGroupId(groupId)
    } }
    //弹幕相关控制
    private val bulletScreenControllerLazy = lazy { BulletScreenController(binding, viewModel).apply {
        // Same lazy pattern as the seek-bar controller, plus a fragment reference. Its first
        // access is bulletScreenController.init() in onViewCreated, after onCreateView has filled
        // videoBean, from and groupId.
        setVideoBean(videoBean)
        setFrom(from)
        setGroupId(groupId)
        setFragment(this@VideoDetailFragment)
    } }

    //记录从哪个入口进入页面
    private var from = 0
    /**
     * Extra report parameters from the factory; used only by reportEntranceShow to fill the
     * game_show event.
     */
    private var reports: Bundle? = null
    /**
     * Defaults to -1, the same fallback onCreateView uses when the argument is missing.
     */
    private var groupId = -1L

    //当前播放速度
    private var playbackSpeed = 1F

    /**
     * Used here only to post the delayed UGC anchor expansion. handleMsg is empty, so only posted
     * Runnables do anything. Callbacks are cleared in onPause and onDestroyView.
     */
    private val handler = WeakHandler(Looper.getMainLooper(), this)

    /**
     * Resolved lazily from this fragment's own viewModelStore, so each card gets its own
     * VideoDetailViewModel instance.
     */
    private val viewModel : VideoDetailViewModel
    get() = viewModelLazy.value

    private val seekBarController: VideoSeekBarController
        get() = seekBarControllerLazy.value

    private val bulletScreenController: BulletScreenController
        get() = bulletScreenControllerLazy.value

    /**
     * Kept behind a lazy so that the one instance registered in onViewCreated is the same one
     * unregistered in onDestroyView.
     */
    private val videoStateListenerLazy = lazy { VideoStateListener() }

    private val videoStateListener: VideoStateListener
        get() = videoStateListenerLazy.value

    //弹幕适配器
    private val bulletScreenAdapter = BulletScreenAdapter().apply {
        // A praise tap on a bullet item goes to the ViewModel; the outcome returns through
        // getBulletPraiseResult, which updates the adapter item and reports the like.
        setOnPraiseClickListener { _, _, bean ->
            viewModel.praiseBulletScreen(bean)
        }
    }

    /**
     * 视频播放状态监听回调
     */
    inner class VideoStateListener : IVideoPlayListener.Stub() {
        /**
         * elapsedRealtime of the last accepted play start; 0 means no segment is being timed.
         * onVideoPause sets it back to 0 after measuring.
         */
        private var startTime: Long = 0

        /**
         * Player callbacks can carry another entity, so each handler compares it with this card's
         * video_id first. The Kotlin String?.equals extension treats two null ids as equal, so a
         * null id on both sides passes.
         */
        override fun onVideoPlay(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
            val id = videoBean?.video?.video_id
            if (!id.equals(entity?.videoId)) {
                return
            }
            // Plays are only acted on while the host listener allows autoplay. A null listener
            // also returns here, because null != true.
            if (listener?.canAutoPlay() != true) {
                return
            }
            seekBarController.pause()
            binding.ivPlayIcon.visibility = View.GONE
            // Starts timing a segment; onVideoPause and onVideoCompleted subtract this value.
            startTime = SystemClock.elapsedRealtime()
            binding.danmuLayout.start()
            // The block runs once per bean while reportPlayStart is false, then sets it to true. A
            // null bean skips it, because null == false is false.
            if (videoBean?.reportPlayStart == false) {
                updateControllerState(true)
                videoBean?.reportPlayStart = true
                // Half-screen plays are reported here. The full-screen video_play event is sent
                // from the full-screen button click instead.
                if (videoStateInquirer != null && !videoStateInquirer.isFullScreen) {
                    VideoEventTracker
                            .createVideoEvent("video_play", videoBean, from, groupId)
                            .put("screen_page_type", "half")
                            .put("screen_type", videoBean?.videoScreenType)
                            .report()
                }

                // Videos without a first game stop here, so the loading-result metrics below are
                // only sent for cards that carry a game.
                if (videoBean?.games?.getOrNull(0) == null) {
                    return
                }
                // duration counts from ColdLoadingStats.cacheTime, which reportPlayEnd sets to the
                // current time. It therefore measures from the previous card's play end to this
                // play start.
                VideoEventTracker
                    .createVideoEvent("video_loading_result", videoBean, from, groupId)
                    .put("video_size", videoBean?.video?.size)
                    .put("duration", System.currentTimeMillis() - ColdLoadingStats.getInstance().cacheTime)
                    .report()
                // The cold-loading result is only sent for the from == 0 entry. Its timing
                // arguments are offsets from the stats object's impression and start times.
                if (from == 0) {
                    ColdLoadingStats.getInstance().reportLoadingResult("G_video_play",
                            null,
                            null,
                            videoBean?.reports?.get("impr_id"),
                            videoBean?.channelId,
                            videoBean?.channelName,
                            videoBean?.id,
                            videoBean?.video?.size,
                            null,
                            null,
                            System.currentTimeMillis() - ColdLoadingStats.getInstance().impressionTime,
                            System.currentTimeMillis() - ColdLoadingStats.getInstance().startTime,
                            System.currentTimeMillis(),
                            System.currentTimeMillis() - ColdLoadingStats.getInstance().impressionTime)
                }
            }
        }

        /**
         * Closes the segment opened in onVideoPlay: pauses the bullet layer, adds the time to
         * playedDuration and reports video_play_time for half-screen playback.
         */
        override fun onVideoPause(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?) {
            VLog.d(TAG, "【onVideoPause】播放视频id：${videoBean?.video?.video_id}   SDK回调的视频id: ${entity?.videoId}")
            val id = videoBean?.video?.video_id
            if (!id.equals(entity?.videoId)) {
                //不是同一个视频，忽略操作
                return
            }
            binding.danmuLayout.pause()
            val endTime = SystemClock.elapsedRealtime()
            val costTime = endTime - startTime
            // Segments are dropped when no play was recorded (startTime 0) or the span falls
            // outside 1 to 1600000000 ms. For example, start 10000 and pause 14500 gives costTime
            // 4500, which is kept.
            if (startTime == 0L || costTime > 1600000000 || costTime <= 0) {
                //没开始过，播放时间为0，不做任何操作
                return
            }
            // Time only counts toward playedDuration after the first-play report has been made for
            // this bean.
            if (videoBean != null && videoBean!!.reportPlayStart) {
                playedDuration += costTime
            }
            if (videoStateInquirer != null && !videoStateInquirer.isFullScreen) {
                VideoEventTracker
                        .createVideoEvent("video_play_time", videoBean, from, groupId)
                        .put("screen_page_type", "half")
                        .put("screen_type", videoBean?.videoScreenType)
                        .put("duration", costTime)
                        .put("item_duration", videoBean?.video?.duration)
                        .apply {
                            // The item duration is multiplied by 1000 to compare it with the
                            // millisecond costTime. For example, 4500 ms over 15 gives 4500 /
                            // 15000 = "0.300". A zero or missing duration leaves play_times out.
                            val duration = videoBean?.video?.duration ?: 0
                            if (duration > 0) {
                                val playTimes = "%.3f".format(costTime / (duration * 1000F))
                                put("play_times", playTimes)
                            }
                        }
                        .withDefaults()
                        .report()
            }
            // Clearing the start makes a second pause without a new play fall into the startTime
            // == 0 guard above.
            startTime = 0
        }

        /**
         * Reports video_play_finish once per bean, using the accumulated playedDuration plus the
         * time since the last play start, then keeps the bullet screen running.
         */
        override fun onVideoCompleted(videoStateInquirer: VideoStateInquirer?,
                                      entity: PlayEntity?) {
            val id = videoBean?.video?.video_id
            if (!id.equals(entity?.videoId) || listener?.canAutoPlay() != true) {
                return
            }
            // Guarded by reportPlayFinish in the same way reportPlayStart guards onVideoPlay, so a
            // looping video does not report finish again.
            if (videoBean?.reportPlayFinish == false) {
                videoBean?.reportPlayFinish = true
                playedDuration += (SystemClock.elapsedRealtime() - startTime)

                if (videoStateInquirer != null && !videoStateInquirer.isFullScreen) {
                    VideoEventTracker
                            .createVideoEvent("video_play_finish", videoBean, from, groupId)
                            .put("duration", playedDuration)
                            .put("screen_page_type", "half")
                            .put("screen_type", videoBean?.videoScreenType)
                            .withDefaults()
                            .report()
                }
            }

            // 播放完成确定弹幕是否读取完，并未完成重新开始播放
            VLog.d(TAG, "onVideoCompleted: 【视频播放完成】弹幕播完=${!binding.danmuLayout.isFinished} $videoBean")
            // If the bullet stream has not run out when the video ends, it is reset and started
            // again alongside the next loop.
            if (!binding.danmuLayout.isFinished) {
                bulletScreenController.resetDanmu()
                binding.danmuLayout.start()
            }
        }

        /**
         * Errors only raise a toast while autoplay is allowed. Code -9994 gets the network message
         * and every other code gets the generic playback message.
         */
        override fun onError(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?, error: Error?) {
            VLog.e(TAG, "onError: 【播放错误】$videoBean  msg: $error")
            if (listener?.canAutoPlay() != true) {
                return
            }
            if (error?.code == -9994) {
                ToastUtils2.show("网络异常，请确认网络环境")
            } else {
                ToastUtils2.show("播放错误")
            }
        }

        /**
         * Status 1000 or 1002 for this card's video is passed to the host as a video click with
         * the current bean.
         */
        override fun onVideoStatusException(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity?, status: Int) {
            if (status == 1002 || status == 1000) {
                if (videoBean?.video?.video_id == entity?.videoId) {
                    VLog.e(TAG, "onVideoStatusException: $status $videoBean")
                    listener?.onVideoClick(videoBean)
                }
            }
        }

        /**
         * The current and duration values become a fraction through TimeUtils before reaching the
         * seek bar; callbacks for other videos are ignored.
         */
        override fun onProgressUpdate(videoStateInquirer: VideoStateInquirer?,
                                      entity: PlayEntity?,
                                      current: Int,
                                      duration: Int) {
            if (videoBean?.video?.video_id.equals(entity?.videoId)) {
                seekBarController.updateProgress(TimeUtils.timeToFloatPercent(current, duration))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_detail
    }

    /**
     * Inflates the binding, reads the arguments, and records whether this is a cooperative UGC
     * card before updateLayoutForGames reads that flag. Reversing this order would lay out the
     * card as non-UGC.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentVideoDetailBinding.inflate(inflater, container, false)
        // Lets data-binding expressions observe LiveData with this fragment's lifecycle.
        binding.lifecycleOwner = this
        // Without arguments every field keeps its default and setCooperateUgc is never called, so
        // the ViewModel keeps whatever default it has.
        arguments?.let {
            position = it.getInt("extra_position", 0)
            videoBean = it.getParcelable("extra_video_bean")
            from = it.getInt("extra_from", 0)
            groupId = it.getLong("group_id", -1)
            reports = it.getParcelable("reports")
            // 是否为合作UGC游戏
            viewModel.setCooperateUgc(videoBean?.ugcGame != null
                || videoBean?.games?.getOrNull(0)?.ugcPostingInfo != null)
        }
        //更新游戏相关布局
        updateLayoutForGames()
        return binding.root
    }

    /**
     * Wires everything that needs the inflated view: player preparation, bullet layer, anchor
     * clicks, like and comment, download-status listener, ViewModel observers, the full-screen and
     * more buttons, and the UGC anchor styling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        VLog.i(TAG, "onViewCreated【创建子fragment完成】position=$position")

        // The presenter receives the screen type, or an empty string when it is missing, together
        // with the same from and groupId used by every report in this file.
        videoPresenter = VideoTabOperatorLogic(this, binding, viewModel, from, groupId, videoBean?.videoScreenType ?: "").apply { setVideoInfo(videoBean) }
        //设置游戏名最大宽度，避免太长
        binding.tvGameName.maxWidth = DensityUtils.dp2px(if (videoBean?.circle == null) 150F else 100F)
        //视频组件初始化
        binding.videoView.post {
            // Runs after layout so that videoView has a real width and height. Black is the cover
            // background when the cover colour is missing or cannot be parsed.
            var color = Color.BLACK
            // Without a video object nothing is prepared and no layers are added.
            val video = videoBean?.video ?: return@post
            try {
                color = Color.parseColor(video.cover?.color)
            } catch (ignored: Exception) {
            }
            //计算视频与播放区域（binding.videoView）的高度占比，大于等于80按照裁切的方式展示，否则按照留黑的方式展示
            val videoAspectRatio = if (binding.videoView.height > 0 && video.width > 0) {
                // Scales the video to the view width and expresses its height as a percentage of
                // the view height, using integer maths. A 720x1280 video in a 1080x1920 view gives
                // 1280*1080/720 = 1920, then 1920*100/1920 = 100. A 1280x720 video gives
                // 720*1080/1280 = 607, then 60700/1920 = 31.
                video.height * binding.videoView.width / video.width * 100 / binding.videoView.height
            } else {
                0
            }
            VLog.d(TAG, "onViewCreated:【视频宽：${video.width} 视频高：${video.height}")
            VLog.d(TAG, "onViewCreated:【view宽：${binding.videoView.width} 视频高：${binding.videoView.height}")
            VLog.d(TAG, "onViewCreated: 【视频/播放器高度占比】-> $videoAspectRatio")
            // At 80 or above the video gets mode 2 and a CENTER_CROP cover; below 80, or when a
            // size is zero, it gets mode 0 and a FIT_CENTER cover.
            video.videoMode = if (videoAspectRatio >= 80) {
                2
            } else {
                0
            }
            // The cover layer is added before the loading layer, and both are added before
            // prepareVideo.
            binding.videoView.addLayers(BeforePlayLayer(color, video.cover?.toImageBean(), if (videoAspectRatio >= 80) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER))
            binding.videoView.addLayers(LoadingLayer(true))
            binding.videoView.prepareVideo(video, videoBean?.id.toString(), "video_tab", videoBean?.content?.content)
            // Ties the player to the host's lifecycle, supplied by the listener; a null listener
            // passes null.
            binding.videoView.observeLifeCycle(listener?.getLifecycle2())
            //如果当前视频卡片是横屏模式，显示全屏按钮
            if (videoBean?.videoScreenType.equals("horizontal")) {
                binding.clFullScreen.visible()
            } else {
                binding.clFullScreen.gone()
            }
        }
        // These two calls run at once, before the posted prepare above, so the engine factory and
        // the state listener are in place when the video is prepared.
        binding.videoView.setVideoEngineFactory(VideoEngineFactory(false, true))
        binding.videoView.registerVideoPlayListener(videoStateListener)

        binding.danmuLayout.setAdapter(bulletScreenAdapter)
        // Each bullet shown on screen sends a bulletscreen_show event. is_hot, is_mine and
        // has_like are sent as "1"/"0" strings, while is_quick is sent as the number 1 or 0.
        binding.danmuLayout.setOnItemShowListener { v, itemPosition ->
            VLog.d(TAG, "$position -> onItemShow -> position = $itemPosition, view = $v")
            bulletScreenAdapter.getItem(itemPosition)?.let {
                VideoEventTracker
                        .createBulletScreenEvent("bulletscreen_show", videoBean, it, from, groupId)
                        .put("is_hot", if (it.isHot) "1" else "0")
                        .put("is_mine", if (it.isFromMe) "1" else "0")
                        .put("has_like", if (it.isPraise) "1" else "0")
                        .put("is_quick", if (it.fastBullet) 1 else 0)
                        .report()
            }
        }
        //游戏标签view点击事件
        binding.clGameTag.setOnClickListener {
            // The game tag only responds when there is a bean and a first game.
            if (videoBean == null) {
                // 视频数据信息异常 点击跳转无法跳转
                return@setOnClickListener
            }

            val gameItemData = videoBean?.games?.getOrNull(0) ?: return@setOnClickListener
            // For businessStatus 2 the click only proceeds when the download model status is 22 or
            // 11; otherwise nothing happens. The other games fall through to the game_open branch.
            if (gameItemData.businessStatus == 2) {
                // 是否为预约状态
                val isMatchReserve = downloadModel?.status == 22 || downloadModel?.status == 11
                if (!isMatchReserve) {
                    // 游戏不是预约状态
                    return@setOnClickListener
                }

                listener?.onClickGameTag(gameItemData, videoBean)
                // reserve_status is read back from the label text that updateReserveView writes,
                // so it reflects the last status seen.
                VideoEventTracker
                    .createVideoEvent("anchor_entrance_click", videoBean, from, groupId)
                    .put("anchor_type", "reserve")
                    .put("reserve_status", if (binding.tvGameReserveTag.text.equals("去预约")) "not_reserve" else "reserved")
                    .report()
                return@setOnClickListener
            }
            listener?.onClickGameTag(gameItemData, videoBean)
            VideoEventTracker
                .createVideoEvent("anchor_entrance_click", videoBean, from, groupId)
                .put("anchor_type", "game_open")
                .report()
        }
        //游戏圈子view点击事件
        binding.tvGameCircleTag.setOnClickListener {
            // Opens the community only when both the circle and its destination URL exist, then
            // sends the anchor and community click events.
            val circle = videoBean?.circle ?: return@setOnClickListener
            val url = circle.destinationUrl ?: return@setOnClickListener
            VLog.d(TAG, "onViewCreated: 【点击游戏圈子】$videoBean")
            Router.open(requireContext(), url)
            VideoEventTracker.createVideoEvent("anchor_entrance_click", videoBean, from, groupId)
                .put("anchor_type", "community")
                .report()
            VideoEventTracker
                .createVideoEvent("community_entrance_click", videoBean, from, groupId)
                .put("community_id", videoBean?.circle?.id)
                .put("is_followed", if (CommunityFollowHelper.isFollowed(videoBean?.circle?.id)) 1 else 0)
                .report()
        }
        //头像view点击事件
        binding.avatarImage.setOnClickListener {
            (videoBean?.reports as? MutableMap)?.put("enter_method", "click_head")
            // The enter_method tag is written into the bean's reports only when that map is
            // mutable. The host is then notified through onVideoError with code 0 and the tag
            // "click_head".
            listener?.onVideoError(videoBean, 0, "click_head")
            VideoEventTracker.createVideoEvent("personal_homepage_enter", videoBean, from, groupId)
                .put("enter_method", "click_head")
                .put("to_user_id", videoBean?.author?.sdk_open_id)
                .report()
        }
        //昵称view点击事件
        binding.tvAuthorName.setOnClickListener {
            (videoBean?.reports as? MutableMap)?.put("enter_method", "click_nickname")
            // Same flow as the avatar click, tagged "click_nickname".
            listener?.onVideoError(videoBean, 0, "click_nickname")
            VideoEventTracker.createVideoEvent("personal_homepage_enter", videoBean, from, groupId)
                .put("enter_method", "click_nickname")
                .put("to_user_id", videoBean?.author?.sdk_open_id)
                .report()
        }
        //点赞相关处理(接口与数据监听)
        binding.likeLayout::mOuterLikeChangedListener.set(object : OnLikeChangedListener {
            // Writes the new like state and count back into the bean, so later bindings and
            // reports see them. isManual selects "double_click" over "click_like" in the event.
            override fun onLikeChanged(likeInfo: LikeBean) {
                videoBean?.accountStat?.liked = likeInfo.isLiked
                videoBean?.likeCount = likeInfo.likeCount.toLong()
                VLog.d(TAG, "onViewCreated: 【点赞视频】$likeInfo")
                VideoEventTracker.createVideoEvent(if (likeInfo.isLiked) "content_like" else "content_like_cancel", videoBean, from, groupId)
                    .put("group_type", "video")
                    .put("click_method", if (likeInfo.isManual) "double_click" else "click_like")
                    .putMap(videoBean?.reports)
                    .report()
            }
        })
        // A LikeBean is built only when the bean has accountStat. Otherwise the like layout
        // receives null.
        val likeBean = videoBean?.accountStat?.let {
            if (videoBean == null) {
                null
            } else {
                LikeBean(0, videoBean!!.id, videoBean?.author?.sdk_open_id, it.liked, videoBean!!.likeCount.toInt())
            }
        }
        binding.likeLayout.mLikeBean = likeBean
        //评论点击事件
        binding.commentLayout.setOnClickListener {
            VLog.d(TAG, "onViewCreated: 【点击评论icon】$it" + " , position=" + position + " videoBean=" + videoBean)
            // The host receives the card position with the bean; the comment UI itself is not
            // opened in this file.
            listener?.onItemClick(position, videoBean)
            VideoEventTracker.createVideoEvent("content_comment_button_click", videoBean, from, groupId)
                .put("group_type", "video")
                .report()
        }
        //视频数据绑定
        binding.setVideoInfo(videoBean)
        // A missing content gives an empty string.
        binding.tvContent.setEmojiText(videoBean?.content?.content?.trim() ?: "")
        // The text is built even when ipLocation is null, but the next line hides the view for
        // null or empty values.
        binding.tvIpLocationContent.text = "IP属地：" + videoBean?.ipLocation
        binding.tvIpLocationContent.visibility = if (TextUtils.isEmpty(videoBean?.ipLocation)) View.GONE else View.VISIBLE

        // Receives the first game, or null when the list is empty or missing.
        binding.viewGameFiveElements.setData(videoBean?.games?.getOrNull(0))
        videoBean?.games?.getOrNull(0)?.let {
            // 是否为插件游戏，如果是插件游戏 ui就是不一样的
            val isH5Game = it.bootMode == "PLUGIN"
            // Games whose bootMode is "PLUGIN" show the fast-play tag and divider; all others hide
            // both.
            binding.tvFastPlayTag.visibility = if (isH5Game) View.VISIBLE else View.GONE
            binding.viewDivider.visibility = if (isH5Game) View.VISIBLE else View.GONE
        }
        videoBean?.games?.getOrNull(0)?.let {
            // The first game's reserve helper is cached, and a download model is built from the
            // game for the reserve label.
            GameCacheManager.cacheReserveHelper(it.id, it.reserveHelper)
            //更新下载按钮信息
            downloadModel = it.toDownloadModel()
            downloadModel?.run {
                // When the manager already knows this game, its stored info is merged into the new
                // model before the summary is updated.
                if (GameModelManager.getInstance().hasGame(gameId)) {
                    GameModelManager.getInstance().mergeGameInfo(this)
                }
                GameTaskManager.getInstance().updateSummary(this)
                // Status changes from the task manager re-run updateReserveView. The listener is
                // registered under bindId and removed with the same bindId in onDestroyView.
                progressListener = object : GameProgressListener {
                    override fun onStatusChange(task: GameStatusInfo) {
                        updateReserveView(task.status)
                    }
                }

                GameTaskManager.getInstance().addProgressListener(this.bindId, progressListener)

                // Sets the label from the model's current status, before any callback arrives.
                updateReserveView(status)
            }

            // Runs after the plugin check above, so for businessStatus 2 the reserve tag is shown
            // and the fast-play tag hidden even for plugin games.
            if (it.businessStatus == 2) {
                binding.tvGameReserveTag.visibility = View.VISIBLE
                binding.viewDivider.visibility = View.VISIBLE
                binding.tvFastPlayTag.visibility = View.GONE
            }
        }

        //监听弹幕相关数据变化
        viewModel.getBulletScreenList().observe(viewLifecycleOwner, Observer { bulletScreenList ->
            VLog.d(TAG, "【获取弹幕成功】$videoBean 条数${bulletScreenList.size}")
            // The adapter's data is replaced with the fetched list on each update.
            bulletScreenAdapter.setData(bulletScreenList)
        })
        // Refreshes the praised item in place and reports like or like-cancel depending on the
        // returned isPraise.
        viewModel.getBulletPraiseResult().observe(viewLifecycleOwner, Observer { result ->
            VLog.d(TAG, "【弹幕点赞完成】$result")
            bulletScreenAdapter.updateItem(result)
            VideoEventTracker
                .createBulletScreenEvent(if (result.isPraise) "bulletscreen_like" else "bulletscreen_like_cancel", videoBean, result, from, groupId)
                .put("is_quick", if (result.fastBullet) 1 else 0)
                .report()
        })
        // Published bullets come back from the ViewModel and are inserted into the running stream.
        viewModel.getBulletPublishResult().observe(viewLifecycleOwner, Observer {
            //发送弹幕完成，添加弹幕
            addBulletScreen(it)
        })
        // Every emission first leaves full screen. Only true also hides the seek bar, releases the
        // player and the bullet layer, and hands the bean to the host's onVideoPlay.
        viewModel.getPlayEvent().observe(viewLifecycleOwner, Observer {
            //退出全屏
            listener?.onFullScreenChanged(false)
            if (it == true) {
                updateControllerState(false)
                binding.videoView.release()
                bulletScreenController.release()
                listener?.onVideoPlay(videoBean)
            }
        })
        // Same teardown as the play event, ending with the host's onVideoShare.
        viewModel.getShareEvent().observe(viewLifecycleOwner, Observer {
            //退出全屏
            listener?.onFullScreenChanged(false)
            if (it == true) {
                updateControllerState(false)
                binding.videoView.release()
                bulletScreenController.release()
                listener?.onVideoShare(videoBean)
            }
        })
        // The speed is applied to the view's params and, when an engine exists, to the engine
        // directly.
        viewModel.getPlaySpeed().observe(viewLifecycleOwner, Observer { speed ->
            val params = PlaybackParams()
            params.setSpeed(speed)
            binding.videoView.setPlayBackParams(params)
            binding.videoView.videoEngine?.setPlaybackParams(params)
        })
        //全屏按钮处理
        binding.clFullScreen.setOnClickListener {
            // Needs a network connection and a visible videoView, and only acts when the toolbar
            // layer is a VideoToolBarLayer. In that case it shows the layer and sends the click
            // event and the full-screen video_play event.
            if (!NetworkUtils2.isNetworkAvailable(it.context)) {
                ToastUtils2.show("当前无网络，请连接网络后重试")
                return@setOnClickListener
            }
            if (binding.videoView.visibility == View.VISIBLE) {
                val layer = binding.videoView.getLayer(VideoLayerType.TOOLBAR)
                if (layer is VideoToolBarLayer) {
                    layer.show()
                    VideoEventTracker.createVideoEvent("video_click", videoBean, from, groupId)
                        .put("action", "fullscreen")
                        .put("screen_page_type", "half")
                        .put("screen_type", videoBean?.videoScreenType)
                        .report()
                    VideoEventTracker.createVideoEvent("video_play", videoBean, from, groupId)
                        .put("screen_page_type", "full")
                        .put("screen_type", videoBean?.videoScreenType)
                        .report()
                }
            }
        }
        // First access to the lazy bullet controller, made after the adapter is attached to
        // danmuLayout.
        bulletScreenController.init()
        //倍速播放处理
        binding.ivMore.setOnClickListener(object : DebouncingOnClickListener() {
            // Reads the live speed when the view has params; otherwise the last stored speed,
            // starting at 1, is passed to the dialog.
            override fun doClick(v: View) {
                if (binding.videoView.playBackParams != null) {
                    playbackSpeed = binding.videoView.playBackParams.speed
                }
                videoPresenter?.showMoreDialog(playbackSpeed, "click")
            }
        })

        //合作UGC游戏样式处理
        if (viewModel.isCooperateUgc()) {
            // A card with its own UGC game shows a compact anchor: wrap-content width with the end
            // constraint removed, a 200dp name cap and no play button.
            if (isUgcGame()) { // 是否有需要渲染为ugc的游戏
                binding.anchorForUgcGame.layoutParams?.let {
                    it as ConstraintLayout.LayoutParams
                    it.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    it.endToStart = ConstraintLayout.LayoutParams.UNSET
                }

                binding.tvUgcGameName.layoutParams?.let {
                    (it as ViewGroup.MarginLayoutParams).marginEnd = DensityUtils.dp2px(12F)
                }
                binding.tvUgcGameName.maxWidth = DensityUtils.dp2px(200F)

                BindingAdapter.loadImage(binding.ivUgcGameIcon, videoBean?.ugcGame?.iconUrl)
                binding.tvUgcGameName.text = videoBean?.ugcGame?.name
                binding.tvPlayTogether.gone()

            } else {
                // Otherwise the anchor shows the first game. Its button text becomes "打开" when
                // shouldShowOpen is true, and a click passes the game with a freshly built
                // download model to the host. The close button collapses the anchor.
                val gameSummaryBean = videoBean?.games?.getOrNull(0)
                BindingAdapter.loadImage(binding.ivUgcGameIcon, gameSummaryBean?.icon?.url)
                binding.tvUgcGameName.text = gameSummaryBean?.name
                if (viewModel.shouldShowOpen(videoBean)) {
                    binding.tvPlayTogether.text = "打开"
                }
                binding.tvPlayTogether.setOnClickListener {
                    gameSummaryBean?.let {
                        listener?.onClickGameTag(it, videoBean, it.toDownloadModel())
                    }
                }
                binding.tvUgcContent.text = gameSummaryBean?.ugcPostingInfo?.content ?: ""
                binding.anchorClose.setOnClickListener {
                    collapseUgcAnchor()
                }
            }

            // Both cooperative styles raise the more button's bottom margin to 18dp.
            binding.ivMore.layoutParams?.let {
                (it as ViewGroup.MarginLayoutParams).bottomMargin = DensityUtils.dp2px(18f)
            }
        }

        // Applies to every card: when shouldShowOpen is true the more button is hidden.
        if (viewModel.shouldShowOpen(videoBean)) {
            binding.ivMore.gone()
        }
    }

    /**
     * Called from onCreateView after the cooperative flag is set. Cooperative cards hide the
     * bullet and game-tag areas and anchor the content text 8dp above the UGC anchor. Other cards
     * hide the game tag only when the games list is empty; a null list leaves it visible.
     */
    private fun updateLayoutForGames() {
        //合作ugc游戏时隐藏弹幕和游戏标签，展示ugc游戏入口
        if (viewModel.isCooperateUgc()) {
            binding.clBulletScreen.gone()
            binding.clGameTag.gone()
            (binding.tvContent.layoutParams as ConstraintLayout.LayoutParams).let {
                it.bottomToTop = binding.anchorForUgcGame.id
                it.bottomMargin = DensityUtils.dp2px(8F)
            }
            binding.anchorForUgcGame.visible()
        } else {
            binding.anchorForUgcGame.gone()
            if (videoBean?.games?.isEmpty() == true) {
                binding.clGameTag.gone()
            } else {
                binding.clGameTag.visible()
            }
        }
    }

    /**
     * 根据下载状态更新预约标签
     */
    private fun updateReserveView(status: Int) {
        // Stores the status on the download model and marks the user as reserved in the game's
        // reserve helper when it equals 21, then sets the label.
        downloadModel?.let {
            it.status = status
            if (it.gameInfo?.gameReserveHelper != null) {
                it.gameInfo.gameReserveHelper.setUserReserveState(it.status == 21)
            }
        }
        // Status 21 gives "已预约" in translucent white, 22 gives "去预约" in white, and every other
        // status gives "秒玩". The click handler and reportEntranceShow compare against the "去预约"
        // text.
        when (status) {
            21 -> {
                binding.tvGameReserveTag.text = "已预约"
                binding.tvGameReserveTag.setTextColor(Color.parseColor("#80FFFFFF"))
            }
            22 -> {
                binding.tvGameReserveTag.text = "去预约"
                binding.tvGameReserveTag.setTextColor(Color.parseColor("#FFFFFF"))
            }
            else -> {
                binding.tvGameReserveTag.text = "秒玩"
                binding.tvGameReserveTag.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    /**
     * Can run before the view exists, so it returns until binding is initialized. play() is
     * skipped when the view is already playing, but the from == 0 play is still recorded.
     */
    private fun playVideo() {
        if (!this::binding.isInitialized) {
            return
        }
        //执行播放动作
        if (!binding.videoView.isPlaying) {
            binding.videoView.play()
        }
        if (from == 0) {
            UserPlayHelper.record(activity as Activity?, videoBean?.uid)
        }
        VLog.d(TAG, "playVideo: 【开始播放】$videoBean")
    }

    /**
     * Pauses and then releases the player and resets the bullet stream. It does nothing before the
     * binding exists.
     */
    override fun pausePlay() {
        if (!this::binding.isInitialized) {
            return
        }
        binding.videoView.pause()
        binding.videoView.release()
        bulletScreenController.resetDanmu()
        VLog.d(TAG, "pausePlay: 【暂停播放】$videoBean")
    }

    /**
     * Swaps in the new bean and rebinds the layout. The lazy controllers and the presenter are not
     * given the new bean here.
     */
    override fun updateView(bean: VideoInfoBean) {
        if (!this::binding.isInitialized) {
            return
        }
        VLog.d(TAG, "updateView【before】: $videoBean")
        VLog.d(TAG, "updateView【after】: $bean")
        videoBean = bean
        binding.setVideoInfo(videoBean)
    }

    /**
     * A bullet with content is inserted at danmuLayout's current item count, and the bean's
     * postCount rises by one before rebinding. The publish result is reported either way: success
     * when the bean has an author, with the playback position and percentage (position 3000 of
     * 12000 gives 25).
     */
    private fun addBulletScreen(bulletScreenBean: BulletScreenBean) {
        if (!this::binding.isInitialized) {
            return
        }
        bulletScreenBean.content?.let {
            VLog.d(TAG, "addBulletItem: 【添加弹幕】$bulletScreenBean $videoBean")
            bulletScreenAdapter.addItem(binding.danmuLayout.currentItemCount, bulletScreenBean)
            videoBean?.apply {
                postCount += 1
                binding.setVideoInfo(videoBean)
            }
        }

        VideoEventTracker
            .createBulletScreenEvent("bulletscreen_publish_result", videoBean, bulletScreenBean, from, groupId)
            .put("is_success", if(bulletScreenBean.author == null) "0" else "1")
            .put("error_code", bulletScreenBean.errorCode)
            .put("when", binding.videoView.currentPosition)
            .put("percentage", if (binding.videoView.duration > 0) binding.videoView.currentPosition * 100 / binding.videoView.duration else 0)
            .report()
    }

    /**
     * Shows or hides the seek bar to match the play state and clears its progress when reset is
     * true; does nothing before the binding exists.
     */
    override fun updateControllerState(isPlaying: Boolean, reset: Boolean) {
        if (!this::binding.isInitialized) {
            return
        }
        seekBarController.showSeekBar(isPlaying)
        if (reset) {
            seekBarController.resetSeekBar()
        }
    }

    /**
     * cacheTime is set before the binding check, so it is updated even for cards without a view;
     * the next video_loading_result measures from it. Then playedDuration is cleared, the bean is
     * reset and video_play_end is sent with the stop position.
     */
    override fun reportPlayEnd() {
        ColdLoadingStats.getInstance().cacheTime = System.currentTimeMillis()
        if (!this::binding.isInitialized) {
            return
        }
        playedDuration = 0
        videoBean?.reset()
        VideoEventTracker
            .createVideoEvent("video_play_end", videoBean, from, groupId)
            .put("screen_page_type", "half")
            .put("screen_type", videoBean?.videoScreenType)
            .put("when", binding.videoView.currentPosition)
            .put("percentage", if (binding.videoView.duration > 0) binding.videoView.currentPosition * 100 / binding.videoView.duration else 0)
            .report()
    }

    /**
     * 展开ugc标签象限
     */
    private fun expandUgcAnchor() {
        // Animates the collapsed anchor into its expanded card over 300 ms, with all ten animators
        // running together.
        val animatorSet = AnimatorSet()

        //整个象限变大
        val boxHeightAnimator = ValueAnimator.ofInt(binding.anchorForUgcGame.measuredHeight, (binding.anchorForUgcGame.measuredWidth * 106F / 264).toInt())
        // Target height is the anchor width times 106/264; a 792px wide anchor goes to 792*106/264
        // = 318px.
        boxHeightAnimator.addUpdateListener {
            binding.anchorForUgcGame.layoutParams.height = it.animatedValue as Int
            binding.anchorForUgcGame.requestLayout()

            //动画进行到60%后显示关闭按钮和ugc内容
            if (it.animatedFraction > 0.6f) {
                binding.anchorClose.visible()
                binding.tvUgcContent.visible()
            }
        }

        //头像大小变大
        val iconParams = (binding.ivUgcGameIcon.layoutParams as ViewGroup.MarginLayoutParams)
        // The icon grows to 44dp and its margins move to 16dp and 12dp. These params are changed
        // without their own requestLayout and rely on the one issued each frame by the box height
        // animator.
        val iconSizeAnimator = ValueAnimator.ofInt(binding.ivUgcGameIcon.measuredWidth, DensityUtils.dp2px(44F))
        iconSizeAnimator.addUpdateListener {
            iconParams.width = it.animatedValue as Int
            iconParams.height = it.animatedValue as Int
        }
        val iconLeftMarginAnimator = ValueAnimator.ofInt(iconParams.leftMargin, DensityUtils.dp2px(16F))
        iconLeftMarginAnimator.addUpdateListener {
            iconParams.leftMargin = it.animatedValue as Int
        }
        val iconTopMarginAnimator = ValueAnimator.ofInt(iconParams.topMargin, DensityUtils.dp2px(12F))
        iconTopMarginAnimator.addUpdateListener {
            iconParams.topMargin = it.animatedValue as Int
        }

        //圆角变大
        val cornerRadiusAnimator = ValueAnimator.ofFloat(8F, 12F)
        cornerRadiusAnimator.addUpdateListener {
            binding.ivUgcGameIcon.setCornerRadius(DensityUtils.dp2px(
                    (it.animatedValue ?: 0) as Float
            ).toFloat())
        }

        //游戏名上边距调整
        val titleParams = (binding.tvUgcGameName.layoutParams as RelativeLayout.LayoutParams)
        // The game name is aligned to the button's end for the expanded layout; collapse removes
        // this rule.
        titleParams.addRule(RelativeLayout.ALIGN_END, binding.tvPlayTogether.id)
        val gameNameTopMarginAnimator = ValueAnimator.ofInt(titleParams.topMargin, DensityUtils.dp2px(14F))
        gameNameTopMarginAnimator.addUpdateListener {
            titleParams.topMargin = it.animatedValue as Int
        }

        //“一起玩”的展开
        val playTogetherParams = (binding.tvPlayTogether.layoutParams as RelativeLayout.LayoutParams)
        // The button moves from vertical centre to the bottom and widens to the anchor width minus
        // two 16dp margins (shl 1 doubles); with a 792px anchor and 48px margins it reaches 696px.
        playTogetherParams.removeRule(RelativeLayout.CENTER_VERTICAL)
        playTogetherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        val playTogetherHeightAnimator = ValueAnimator.ofInt(binding.tvPlayTogether.measuredHeight, DensityUtils.dp2px(30F))
        playTogetherHeightAnimator.addUpdateListener {
            playTogetherParams.height = it.animatedValue as Int
        }
        val playTogetherRightMarginAnimator = ValueAnimator.ofInt(playTogetherParams.rightMargin, DensityUtils.dp2px(16F))
        playTogetherRightMarginAnimator.addUpdateListener {
            playTogetherParams.rightMargin = it.animatedValue as Int
        }
        val playTogetherWidthAnimator = ValueAnimator.ofInt(binding.tvPlayTogether.measuredWidth, binding.anchorForUgcGame.measuredWidth - (DensityUtils.dp2px(16F) shl 1))
        playTogetherWidthAnimator.addUpdateListener {
            playTogetherParams.width = it.animatedValue as Int
        }
        // The bottom margin starts from the current gap between the anchor's height and the
        // button's bottom, so the button slides from where it sits.
        val playTogetherBottomMarginAnimator = ValueAnimator.ofInt(binding.anchorForUgcGame.measuredHeight - binding.tvPlayTogether.bottom, DensityUtils.dp2px(12F))
        playTogetherBottomMarginAnimator.addUpdateListener {
            playTogetherParams.bottomMargin = it.animatedValue as Int
        }

        animatorSet.duration = 300L
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(boxHeightAnimator, iconSizeAnimator,
                iconLeftMarginAnimator, iconTopMarginAnimator, cornerRadiusAnimator,
                gameNameTopMarginAnimator, playTogetherHeightAnimator, playTogetherRightMarginAnimator,
        playTogetherWidthAnimator, playTogetherBottomMarginAnimator)
        animatorSet.addListener(object : AnimatorListenerAdapter() {

            // The content, author and circle views are hidden before the first frame so the
            // growing card does not overlap them.
            override fun onAnimationStart(animation: Animator?) {
                //部分状态转变要在动画前去做
                binding.tvContent.gone()
                binding.tvAuthorName.gone()
                binding.tvGameCircleTag.gone()
            }

            // Marks the anchor as expanded so onResume stops scheduling the expansion, then lays
            // out the final sizes.
            override fun onAnimationEnd(animation: Animator?) {
                //动画结束后记录展开状态
                viewModel.setUgcAnchorExpanded(true)
                binding.anchorForUgcGame.requestLayout()
            }
        })
        animatorSet.start()

        // Stored so onDestroyView can cancel a running expansion.
        runningAnimator = animatorSet
    }

    /**
     * 收起ugc游戏标签
     */
    private fun collapseUgcAnchor() {
        // Collapses without animation by setting fixed sizes: a 44dp box, a 32dp icon with 6dp
        // margins, and a 96x26dp centred button with a 12dp right margin.
        binding.anchorForUgcGame.layoutParams.height = DensityUtils.dp2px(44F)
        binding.anchorClose.gone()
        binding.tvUgcContent.gone()
        binding.ivUgcGameIcon.setCornerRadius(DensityUtils.dp2px(8F).toFloat())

        val iconSize = DensityUtils.dp2px(32F)
        val iconMargin = DensityUtils.dp2px(6F)
        (binding.ivUgcGameIcon.layoutParams as RelativeLayout.LayoutParams).apply {
            width = iconSize
            height = iconSize
            leftMargin = iconMargin
            topMargin = iconMargin
        }

        (binding.tvUgcGameName.layoutParams as RelativeLayout.LayoutParams).apply {
            topMargin = DensityUtils.dp2px(12F)
            removeRule(RelativeLayout.ALIGN_END)
        }
        (binding.tvPlayTogether.layoutParams as RelativeLayout.LayoutParams).apply {
            removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.CENTER_VERTICAL)
            width = DensityUtils.dp2px(96F)
            height = DensityUtils.dp2px(26F)
            rightMargin = DensityUtils.dp2px(12F)
        }

        //游戏圈子
        if (videoBean?.circle != null) {
            binding.tvGameCircleTag.visible()
        }

        binding.tvAuthorName.visible()
        binding.tvContent.visible()

        // Clearing the flag means the next onResume schedules the five-second expansion again.
        viewModel.setUgcAnchorExpanded(false)
    }

    /**
     * Sends content_show with the card position, then plays or pauses depending on the host's
     * canAutoPlay. It resumes both controllers, publishes this bean as the current video and
     * reports the entrance views.
     */
    override fun onResume() {
        super.onResume()
        VLog.i(TAG, "onResume $position ,videoBean=$videoBean")

        VideoEventTracker
            .createVideoEvent("content_show", videoBean, from, groupId)
            .put("group_type", "video")
            .put("rank_index", position)
            .withDefaults()
            .report()

        if (listener?.canAutoPlay() == true) {
            playVideo()
        } else {
            binding.videoView.pause()
        }

        bulletScreenController.onResume()
        seekBarController.onResume()

        //设置当前正在播放的物料信息
        VideoTabHelper.currentVideo = videoBean

        //上报各种按钮的显示事件
        reportEntranceShow()

        //5秒之后自动展开ugc入口
        if (viewModel.isCooperateUgc() && !isUgcGame() && !viewModel.isUgcAnchorExpanded()) {
            // Only cooperative cards without their own UGC game and with the anchor still
            // collapsed get this. onPause clears it, so leaving within 5 seconds cancels the
            // expansion.
            handler.postDelayed({
                expandUgcAnchor()
            }, 5000)
        }
    }

    /**
     * Pauses both controllers and drops the pending anchor expansion.
     */
    override fun onPause() {
        super.onPause()
        bulletScreenController.onPause()
        seekBarController.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Releases the player and unregisters the state listener, tells the host the item was exposed,
     * removes the download listener under the same bindId, hides the seek bar and releases the
     * bullet layer. It also closes the more dialog, clears posted callbacks, cancels any expansion
     * and releases the presenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.videoView.release()
        binding.videoView.unregisterVideoPlayListener(videoStateListener)
        listener?.onItemExposed(position, videoBean)
        if (progressListener != null) {
            downloadModel?.let {
                val bindId = it.bindId
                GameTaskManager.getInstance().removeProgressListener(bindId, progressListener)
            }
        }
        updateControllerState(false)
        bulletScreenController.release()
        videoPresenter?.dismissMoreDialog()
        handler.removeCallbacksAndMessages(null)
        runningAnimator?.cancel()
        videoPresenter?.release()
    }

    /**
     * Called from onResume. It reports the game, community and reserve anchors that this bean
     * actually carries.
     */
    private fun reportEntranceShow() {
        //游戏
        videoBean?.games?.getOrNull(0)?.let {
            val info = GameLogInfo.newInstance()
            info.fillBasicInfo(it)
            // Turns the reports Bundle into a map of strings, with null values becoming "". A null
            // Bundle passes null.
            info.setReports(reports?.let { b -> b.keySet().associateWith { b.get(it)?.toString() ?: "" } })
            EventTracker.newEvent().event("game_show").putBundle(info.toBundle()).withGameParams().withUserParams().report()
            VideoEventTracker.createVideoEvent("anchor_entrance_show", videoBean, from, groupId)
                .put("anchor_type", "game_open")
                .report()
        }

        //圈子
        videoBean?.circle?.let {
            VideoEventTracker.createVideoEvent("anchor_entrance_show", videoBean, from, groupId)
                    .put("anchor_type", "community")
                    .report()

            VideoEventTracker
                    .createVideoEvent("community_entrance_show", videoBean, from, groupId)
                    .put("community_id", it.id)
                    .put("is_followed", CommunityFollowHelper.isFollowed(it.id).run { if (this) 1 else 0 })
                    .report()
        }

        //预约
        videoBean?.games?.getOrNull(0)?.let {
            // The reserve status is read from the label text, so it depends on updateReserveView
            // having run in onViewCreated.
            if (it.businessStatus == 2) {
                VideoEventTracker.createVideoEvent("anchor_entrance_show", videoBean, from, groupId)
                        .put("anchor_type", "reserve")
                        .put("reserve_status", if (binding.tvGameReserveTag.text.equals("去预约")) "not_reserve" else "reserved")
                        .report()
            }
        }
    }

    /**
     * 移除所有的弹幕控件
     */
    private fun clearBulletViews() {
        // Removes every child view of the bullet layout.
        binding.danmuLayout.removeAllViews()
    }

    /**
     * Clears the bullet views when the fragment itself is destroyed, after onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearBulletViews()
    }

    /**
     * True when the bean carries its own UGC game, which picks the compact anchor and stops the
     * auto-expansion.
     */
    private fun isUgcGame(): Boolean = videoBean?.ugcGame != null

    /**
     * No messages are handled; the handler is only used for posted Runnables.
     */
    override fun handleMsg(msg: Message) {

    }
}
