/*
 * Runs the ad-skip coupon detail screen, showing a coupon's optional video, its title, its content
 * list and how many coupons the user owns. onCreate must build the adapter and view model before
 * the observers run, because the `skipAdCoupon` observer feeds the video player, the title header
 * and the list. The `user` LiveData drives the owned-count text and the content or error state.
 * Login events and reward signals refresh that user. Timing fields set in onResume and on video
 * play are read by the report methods on pause or completion, and onDestroy undoes the
 * registrations made in onCreate.
 */
package com.bd.ad.v.game.center.mine.coupons.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.view.VMediumTextView
import com.bd.ad.v.game.center.databinding.ActivitySkipAdCouponDetailBinding
import com.bd.ad.v.game.center.event.common.ReceiveAwardEvent
import com.bd.ad.v.game.center.event.login.AccountLoginEvent
import com.bd.ad.v.game.center.event.login.GuestLoginEvent
import com.bd.ad.v.game.center.login.LoginManager
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel
import com.bd.ad.v.game.center.model.VideoBean
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayer
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayer
import com.bd.ad.v.game.center.view.videoshop.layer.play.PlayVideoLayer
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.common.util.NetworkUtils
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.api.stub.AutoPauseResumeLifeCycleHandler
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.Resolution
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 免广告券详情
 */
open class SkipAdCouponDetailActivity : BaseActivity() {

    /**
     * `changeQuickRedirect` is passed to the PatchProxy.proxy check at the top of most methods;
     * whenever that check reports `isSupported`, the method returns before running its own body.
     */
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The next three are `lateinit` and assigned only in onCreate, so they must not be touched
     * before it has run.
     */
    private lateinit var viewModel: SkipAdCouponDetailViewModel
    private lateinit var binding: ActivitySkipAdCouponDetailBinding
    private lateinit var adapter: SkipAdCouponDetailAdapter
    /**
     * Stays null until registerRewardReceiver runs, so unregisterRewardReceiver only unregisters a
     * receiver that was actually created.
     */
    private var receiver: BroadcastReceiver? = null
    /**
     * Wall-clock milliseconds of the latest onResume; reportWatchDuration measures from it.
     */
    private var resumeTime = 0L
    /**
     * Overwritten on every onVideoPlay, so each pause or completion report measures from the most
     * recent play start.
     */
    private var videoStartTime = -1L // 视频播放开始时间

    override fun onCreate(savedInstanceState: Bundle?) {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity", "onCreate", true);
        // The early-return path closes the trace first, so every opening onTrace(..., true) gets
        // its matching false call.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 12083).isSupported) {
            com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity", "onCreate", false);
            return
        }
        super.onCreate(savedInstanceState)

        // Getting the model through `viewModelStore` scopes it to this activity's store rather
        // than creating a fresh one on each call.
        viewModel = ViewModelProvider(
            viewModelStore,
            APIViewModelFactory.getInstance()
        ).get(SkipAdCouponDetailViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_skip_ad_coupon_detail)
        // A lifecycle owner is needed for LiveData bound in the layout to push updates into the
        // views.
        binding.lifecycleOwner = currentActivity
        binding.activity = currentActivity
        binding.setViewModel(viewModel)

        // The adapter is attached before initVideo, because the coupon observer calls
        // `adapter.setList` and updateTitle adds header views to it.
        adapter = SkipAdCouponDetailAdapter()
        binding.recyclerView.adapter = adapter
        initVideo()
        // 开始请求所有的数据信息
        viewModel.requestData()
        // Tapping the network-error layout simply repeats the same data request made just above.
        binding.networkErrorLayout.root.setOnClickListener { view ->
            ClickAgent.onClick(view)
            if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12075).isSupported) {
                return@setOnClickListener
            }
            viewModel.requestData()
        }

        // Seeds and observes the user after the binding exists, because the observer writes into
        // `binding.alreadyOwnedText`.
        observeUser()

        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events for the whole life of the activity.
        EventBus.getDefault().register(this)

        registerRewardReceiver()
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity", "onCreate", false);
    }

    private fun initVideo() {
        // The video context's lifecycle handler is registered before the coupon observer is
        // attached.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12097).isSupported) {
            return
        }
        val videoContext = VideoContext.getVideoContext(this)
        videoContext.registerLifeCycleVideoHandler(
            lifecycle, AutoPauseResumeLifeCycleHandler(videoContext)
        )
        // Each emission re-runs the whole setup: the player (when a video exists), the title
        // header and the list contents.
        viewModel.skipAdCoupon.observe(this) {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 12074).isSupported) {
                return@observe
            }
            // A null coupon is ignored. A coupon without a video still updates the title and
            // content.
            val skipAdCoupon = it ?: return@observe
            skipAdCoupon.video?.let { video -> setupVideoPlayer(video) }
            updateTitle(skipAdCoupon.title)
            adapter.setList(skipAdCoupon.content)
        }
    }

    private fun setupVideoPlayer(videoBean: VideoBean) {
        if (PatchProxy.proxy(arrayOf<Any?>(videoBean), this, changeQuickRedirect, false, 12087).isSupported) {
            return
        }
        // The colour string is normalised in place on the cover object, so the stored value keeps
        // its "#" prefix.
        val cover = videoBean.cover

        var backgroundColor = Color.BLACK
        try {
            // A value like "FF0000" becomes "#FF0000", and one that already starts with "#" is
            // left alone. A null colour on a present cover becomes "#null", which parseColor
            // rejects. With a null cover, parseColor receives null and fails. Either failure is
            // caught and logged, and the background stays black.
            if (cover?.color?.startsWith("#") != true) {
                cover?.color = "#${videoBean.cover?.color}"
            }
            backgroundColor = Color.parseColor(videoBean.cover?.color)
        } catch (exception: Exception) {
            VLog.e("SkipAdCouponDetail", exception.localizedMessage)
        }

        // The height is fixed before the layers and video info are attached to the view.
        adjustVideoHeight(videoBean.width, videoBean.height)
        binding.videoView.apply {
            // Layers are added in this order: the pre-play cover, which gets the parsed background
            // colour and the cover image, then the loading layer, then the play layer.
            addLayers(BeforePlayLayer(backgroundColor, videoBean.cover?.toImageBean(), ImageView.ScaleType.CENTER_CROP))
            addLayers(LoadingLayer())
            addLayers(PlayVideoLayer())
            setAttachListener(null)
            registerVideoPlayListener(object : IVideoPlayListener.Stub() {
                // On a playback status exception the pre-play layer is looked up by type and its
                // cover is shown again; nothing happens if that layer is absent.
                override fun onVideoStatusException(
                    videoStateInquirer: VideoStateInquirer,
                    playEntity: PlayEntity,
                    status: Int
                ) {
                    if (PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, playEntity, status), this, changeQuickRedirect, false, 12078).isSupported) {
                        return
                    }
                    super.onVideoStatusException(videoStateInquirer, playEntity, status)
                    val beforePlayLayer = getLayer(VideoLayerType.BEFORE_PLAY) as? BeforePlayLayer
                    beforePlayLayer?.showCover()
                }

                override fun onVideoPlay(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, playEntity), this, changeQuickRedirect, false, 12079).isSupported) {
                        return
                    }
                    super.onVideoPlay(videoStateInquirer, playEntity)
                    videoStartTime = System.currentTimeMillis()
                }

                override fun onVideoPause(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, playEntity), this, changeQuickRedirect, false, 12077).isSupported) {
                        return
                    }
                    super.onVideoPause(videoStateInquirer, playEntity)
                    // Pause and completion both report the time since the last onVideoPlay.
                    reportVideoPlayDuration()
                }

                override fun onVideoCompleted(videoStateInquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, playEntity), this, changeQuickRedirect, false, 12080).isSupported) {
                        return
                    }
                    super.onVideoCompleted(videoStateInquirer, playEntity)
                    reportVideoPlayDuration()
                }
            })
        }.also {
            // Hands the bean to the view through BindingAdapter.setVideoInfo, and afterwards
            // clears the view's own background.
            BindingAdapter.setVideoInfo(it, videoBean, true, false, true, 2, Resolution.SuperHigh, 0L, false, null, null)

            binding.videoView.background = null
        }
    }

    /**
     * Height is screenWidth × height / width. On a 1080 px screen, a 1920×1080 video gives 607 px.
     * A 1080×1920 portrait video gives 1920, which is capped at 1080 × 19 / 12 = 1710.
     */
    private fun adjustVideoHeight(videoWidth: Int, videoHeight: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(videoWidth, videoHeight), this, changeQuickRedirect, false, 12105).isSupported) {
            return
        }
        val videoRatio = videoWidth.toFloat() / videoHeight
        val screenWidth = applicationContext.resources.displayMetrics.widthPixels.toFloat()
        val videoHeightToSet = (screenWidth / videoRatio).toInt()
        val videoPlayer = binding.videoView

        val mediaViewLayoutParams = videoPlayer.layoutParams
        // The cap applies only to portrait videos. With width 0 and height above 0, the division
        // gives infinity and the cap yields 1710. With both 0, NaN converts to 0.
        mediaViewLayoutParams.height = if (videoHeight > videoWidth) {
            val maxHeighType = (screenWidth * 19 / 12).toInt()
            if (videoHeightToSet > maxHeighType) maxHeighType else videoHeightToSet
        } else {
            videoHeightToSet
        }
        videoPlayer.layoutParams = mediaViewLayoutParams
    }

    /**
     * Keeps a single title header. When exactly one header exists and its first child is a
     * TextView, only its text is replaced. Otherwise a new header is added.
     */
    private fun updateTitle(title: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(title), this, changeQuickRedirect, false, 12088).isSupported) {
            return
        }
        // `also` returns the TextView itself, so a non-null result means the text was set and no
        // header needs to be added.
        if (adapter.headerLayoutCount == 1 && (adapter.headerLayout?.getChildAt(0) as? TextView)?.also { it.text = title } != null) {
            return
        }

        // The new header is centred 18 dp text with a 24 dp top margin and an 8 dp bottom margin.
        adapter.addHeaderView(
            VMediumTextView(this).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                text = title
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = DensityUtils.dp2px(24f)
                    bottomMargin = DensityUtils.dp2px(8f)
                }
            }
        )
    }

    private fun observeUser() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12095).isSupported) {
            return
        }
        // 用户信息
        val user = AppContext.getInstance().currentUser
        // Writing the current user before observing means the observer fires with it as soon as
        // the activity is started.
        viewModel.user.value = user

        viewModel.user.observe(this) { user ->
            if (PatchProxy.proxy(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12073).isSupported) {
                return@observe
            }
            // The error state is set only when there is no user and no network. Every other case,
            // including a null user while online, gets content state 7.
            if (user == null && !NetworkUtils.isNetworkAvailable(
                    currentActivity
                )
            ) {
                viewModel.setNetError(true)
            } else {
                viewModel.setContentState(7)
            }
            binding.alreadyOwnedText.text = "已拥有: ${user?.adCoupon}张"
        }
    }

    private fun registerRewardReceiver() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12090).isSupported) {
            return
        }
        // Reacts only to the "vapp.intent.action.GET_REWARD" action, and ignores null intents.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (PatchProxy.proxy(arrayOf<Any?>(context, intent), this, changeQuickRedirect, false, 12076).isSupported) {
                    return
                }
                if (intent != null) {
                    val action = intent.action
                    if ("vapp.intent.action.GET_REWARD" == action) {
                        refreshUser()
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("vapp.intent.action.GET_REWARD")
        registerReceiver(receiver, intentFilter)
    }

    private fun unregisterRewardReceiver() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12081).isSupported) {
            return
        }
        // Only a receiver that was created is unregistered.
        receiver?.let {
            unregisterReceiver(it)
        }
    }

    private fun refreshUser() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12099).isSupported) {
            return
        }
        // 更新一下用户信息
        LoginManager.getInstance().updateUserInfo()
    }

    @Subscribe
    fun onAccountLoginEvent(loginEvent: AccountLoginEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(loginEvent), this, changeQuickRedirect, false, 12089).isSupported) {
            return
        }
        // A login event replaces the user only when it reports success or a refresh. Any other
        // event leaves the current user in place, and the guest handler below follows the same
        // rule.
        if (loginEvent.isSuccess || loginEvent.isRefresh) {
            viewModel.user.value = loginEvent.user
        }
    }

    @Subscribe
    fun onGuestLoginEvent(loginEvent: GuestLoginEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(loginEvent), this, changeQuickRedirect, false, 12086).isSupported) {
            return
        }
        if (loginEvent.isSuccess || loginEvent.isRefresh) {
            viewModel.user.value = loginEvent.user
        }
    }

    /**
     * Runs on the main thread, and only triggers a user refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAwardEventSuccess(event: ReceiveAwardEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12103).isSupported) {
            return
        }
        refreshUser()
    }

    override fun getPageName(): String {
        return "adskip_center"
    }

    override fun onResume() {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity", "onResume", true);
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12100).isSupported) {
            com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity", "onResume", false);
            return
        }
        super.onResume()

        // Recording `resumeTime` here pairs with onPause, so each foreground stretch is measured
        // separately.
        resumeTime = System.currentTimeMillis()
        // Reports "0" when there is no user or the user's coupon count is null.
        reportCouponShow((viewModel.user.value as User?)?.adCoupon ?: "0")
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity", "onResume", false);
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12102).isSupported) {
            return
        }
        super.onPause()
        // Called after super.onPause, and reports the foreground time since the last onResume.
        reportWatchDuration()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12093).isSupported) {
            return
        }
        super.onDestroy()
        // Undoes the EventBus and receiver registrations made in onCreate.
        EventBus.getDefault().unregister(this)
        unregisterRewardReceiver()
    }

    private fun reportCouponShow(couponCount: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(couponCount), this, changeQuickRedirect, false, 12098).isSupported) {
            return
        }
        AppLogger.builder().event("adskip_center_show").addCommonParams()
            .param("coupon_num", couponCount)
            .report()
    }

    private fun reportWatchDuration() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12104).isSupported) {
            return
        }
        // Integer division truncates, so 2,999 ms reports 2 and anything under 1 s reports 0.
        val duration = (System.currentTimeMillis() - resumeTime) / 1000
        AppLogger.builder().event("adskip_center_duration").addCommonParams()
            .param("duration", duration)
            .report()
    }

    private fun reportVideoPlayDuration() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12096).isSupported) {
            return
        }
        // Same truncation: a play lasting 5,400 ms before a pause reports 5.
        val duration = (System.currentTimeMillis() - videoStartTime) / 1000
        AppLogger.builder().event("adskip_video_play_duration").addCommonParams()
            .param("duration", duration)
            .report()
    }

    /**
     * Only wraps the call to super in trace calls, with no PatchProxy check.
     */
    override fun onStart() {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity", "onStart", true);
        super.onStart()
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity", "onStart", false);
    }

    /**
     * Opens a trace and passes the focus change on to super.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)
    }
}
