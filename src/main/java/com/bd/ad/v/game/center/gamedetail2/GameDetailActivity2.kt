package com.bd.ad.v.game.center.gamedetail2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.common.base.BaseActivity
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.event.ShowEventHelper
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.IBaseActivityBizService
import com.bd.ad.v.game.center.common.broadcast.NetBroadcastReceiver
import com.bd.ad.v.game.center.common.util.getDp
import com.bd.ad.v.game.center.databinding.ActivityGameDetail2Binding
import com.bd.ad.v.game.center.event.dialog.RemindGameDialogEvent
import com.bd.ad.v.game.center.gamedetail2.ad.AdSettings
import com.bd.ad.v.game.center.gamedetail2.ad.NativeAdManager
import com.bd.ad.v.game.center.gamedetail2.adapter.GameCardAdapter
import com.bytedance.keva.Keva
import com.bytedance.news.common.service.manager.ServiceManager

/**
 * The feed detail page: the card of the game it was opened for, then recommended games, one card
 * a screen, with feed ads between them.
 */
class GameDetailActivity2 : BaseActivity() {

    val binding: ActivityGameDetail2Binding by lazy(BindingProvider(this))
    val viewModel: GameDetailViewModel2 by lazy(ViewModelProvider2(this))
    val adapter: GameCardAdapter = GameCardAdapter.create()
    val showEventHelper = ShowEventHelper()

    val gameId: Long by lazy { GameDetailActivityHelper.getFirstGameId(this) }
    val gameLogInfo: GameLogInfo by lazy {
        (intent.getParcelableExtra<GameLogInfo>("extra_game_log_info") ?: GameLogInfo.newInstance())
            .apply { GameDetailActivityHelper.getShowScene(this@GameDetailActivity2)?.let { setSource(it) } }
    }

    /** What the recommend requests say the feed was opened from: the scene of the first game. */
    val recommendParam: String? by lazy { gameLogInfo.source?.value }

    /** Elapsed realtime of the click that opened the page. */
    val viewClickTime: Long by lazy { intent.getLongExtra("view_click_time", 0L) }

    var loadingView: View? = null
    var guideAnimator2: Animator? = null
    var cacheRenderStartTime = 0L
    var cacheRenderEndTime = 0L
    var netRenderStartTime = 0L
    var netRenderEndTime = 0L

    private var guideView: View? = null
    private var currentCard: PageLifecycleCallback? = null
    private val networkListener = NetworkChangeListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener(this))
        binding.ivBack.setOnClickListener(BackClickListener(this))
        binding.ivSearch.setOnClickListener(SearchClickListener.instance)
        binding.networkError.root.setOnClickListener(ActionClickListener(this))

        adapter.viewModel = viewModel
        adapter.restoreVideo(intent.getStringExtra("extra_from_video_id"), intent.getLongExtra("video_position", 0L))
        adapter.getLoadMoreModule().setOnLoadMoreListener(LoadMoreListener(this))
        binding.gameCardRv.layoutManager = SafeLinearLayoutManager(this, this)
        binding.gameCardRv.adapter = adapter
        binding.gameCardRv.addOnScrollListener(ScrollStateListener(this))
        showEventHelper.setOnShowListener(FeedShowReporter(showEventHelper, this))
        showEventHelper.attach(binding.gameCardRv)

        viewModel.gameDetail.observe(this, DetailDataObserver(this))
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.offline.observe(this, OfflineObserver(this))
        viewModel.ready.observe(this, ReadyObserver(this))
        viewModel.dislike.observe(this, DislikeObserver(this))
        viewModel.recommendList.observe(this, RecommendDataObserver(this))
        viewModel.recommendNext.observe(this, RecommendNextObserver(this))
        viewModel.recommendRefresh.observe(this, RecommendRefreshObserver(this))
        viewModel.recommendReset.observe(this, RecommendResetObserver(this))

        NetBroadcastReceiver.getInstance().addListener(networkListener)
        adapter.markFirstLoadPending()
        viewModel.loadGameDetail(gameId)
        showGuideIfNeeded()
    }

    /** Shows the slide-up guide once per install, looping until the user scrolls far enough. */
    private fun showGuideIfNeeded() {
        if (Keva.getRepo("game_detail_2").getBoolean("detail_guide", false)) {
            return
        }
        val view = binding.guideStub.viewStub?.takeIf { it.layoutResource != 0 }?.inflate() ?: return
        val hand = view as? ImageView ?: (view as? ViewGroup)?.children?.filterIsInstance<ImageView>()?.firstOrNull() ?: return
        guideView = view
        guideAnimator2 = ObjectAnimator.ofPropertyValuesHolder(
            hand,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -(60.getDp()).toFloat()),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        ).apply {
            duration = 1000L
            addListener(ResetAnimatorListener(this@GameDetailActivity2, hand))
            start()
        }
        binding.gameCardRv.addOnScrollListener(DetailGuideScrollListener(this, view))
    }

    /** Takes the slide-up guide off the page; reason names the cause in the log. */
    fun removeSlideMode(reason: String) {
        VLog.d("GameDetailActivity2", "removeSlideMode -> $reason")
        val animator = guideAnimator2
        guideAnimator2 = null
        animator?.cancel()
        guideView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        guideView = null
    }

    /** Whether the card at position holds a game whose detail has arrived. */
    fun isReady(position: Int): Boolean {
        val game = adapter.getItemOrNull(position)?.game ?: return false
        return viewModel.getGameDetail(game.id) != null
    }

    /**
     * The card covering most of the list is the current one: when it changes, the new one gets
     * "onScrollFinish" and the others are told they are no longer shown.
     */
    fun updateCardsState() {
        val rv = binding.gameCardRv
        val rect = Rect()
        var best: View? = null
        var bestHeight = 0
        for (child in rv.children) {
            val height = if (child.getLocalVisibleRect(rect)) rect.height() else 0
            if (height > bestHeight) {
                bestHeight = height
                best = child
            }
        }
        val current = best?.let { rv.getChildViewHolder(it) as? PageLifecycleCallback } ?: return
        if (current === currentCard) {
            return
        }
        currentCard = current
        for (child in rv.children) {
            val card = rv.getChildViewHolder(child) as? PageLifecycleCallback ?: continue
            if (card !== current) {
                card.onPageVisibilityChanged("onScrollFinish", false)
            }
        }
        current.onPageEvent("onScrollFinish")
    }

    /** Starts loading a feed ad when ads are on for this user; the load ends in handleAdLoadFinished. */
    fun checkFeedAd() {
        if (HomeAdManager.getInstance().isNewDevice() || !AdSettings.isShowAd()) {
            return
        }
        NativeAdManager.setCallback(AdLoadListener(this))
    }

    fun handleAdLoadFinished() {
        if (!isFinishing) {
            insertAdWrapper()
        }
    }

    fun insertAdWrapper() {
        adapter.insertAdIfNeeded()
    }

    /** Sends the render times of the cached and the network detail, measured from the click. */
    fun uploadRenderTime() {
        EventTracker.builder().event("detailpage_render_time")
            .param("cache_render_duration", (cacheRenderEndTime - cacheRenderStartTime).toString())
            .param("net_render_duration", (netRenderEndTime - netRenderStartTime).toString())
            .param("click_to_net_render", (netRenderEndTime - viewClickTime).toString())
            .params(gameLogInfo.toBundle())
            .toAppLog().withCommonParams().report()
    }

    /** The page shows a reminder of a game through the common open-game dialog. */
    fun handleRemindDialog(event: RemindGameDialogEvent): Boolean {
        return ServiceManager.getService(IBaseActivityBizService::class.java).showOpenGameDialogSuper(this, event)
    }

    override fun onDestroy() {
        NetBroadcastReceiver.getInstance().removeListener(networkListener)
        removeSlideMode("onDestroy")
        adapter.reportQuit()
        NativeAdManager.destroyAds()
        super.onDestroy()
    }
}
