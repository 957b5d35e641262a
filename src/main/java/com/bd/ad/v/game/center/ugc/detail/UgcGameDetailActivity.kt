/*
 * onCreate reads the thread id and log info from the intent, attaches the click listeners and
 * LiveData observers, registers for download status and only then asks the view model to load the
 * thread. The public fields are the state the helper listeners and observers share with the
 * activity: log info, game summary, video info and whether the layout is ready. onDestroy undoes
 * the download registration, drops any layout listener and releases the player before the base
 * class tears down.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.os.Bundle
import android.view.ViewTreeObserver
import android.webkit.URLUtil
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.ActivityUgcGameDetailBinding
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.bd.ad.v.game.center.view.behavior.LimitMaxScrollAppBarBehavior

/**
 * Detail page of one UGC game thread (extra "thread_id"): its video, author, the game card and the
 * download button. The listeners and observers beside this class do the binding.
 */
class UgcGameDetailActivity : BaseActivity() {

    /**
     * Created lazily through ActivityBindingInitializer on first access, which is setContentView
     * in onCreate; every later access reuses that instance.
     */
    val binding: ActivityUgcGameDetailBinding by lazy(ActivityBindingInitializer(this))

    private val viewModel: UgcGameDetailViewModel by lazy(ViewModelInitializer(this))

    var gameLogInfo: GameLogInfo? = null

    var gameSummary: GameSummaryBean? = null

    var videoInfo: VideoInfoBean? = null

    var isLayoutReady = false

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener?
        get() = globalLayoutListener

    private val downloadListener = UgcGameDownloadListener(this)

    private var threadId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra gives thread 0, and that id is still sent to loadDetail.
        threadId = intent.getLongExtra("thread_id", 0L)
        gameLogInfo = intent.getParcelableExtra("game_log_info")
        (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior = LimitMaxScrollAppBarBehavior()
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener(this))
        binding.ivBack.setOnClickListener(BackClickListener(this))
        binding.ivMenuReport.setOnClickListener(MoreMenuClickListener(this))
        binding.ivGameExpand.setOnClickListener(ExpandInfoClickListener(this))
        binding.tvGamePermission.setOnClickListener(PermissionClickListener(this))
        binding.tvGamePrivacy.setOnClickListener(PrivacyClickListener(this))
        binding.layoutError.loadFailLl.setOnClickListener(RetryClickListener(this))
        viewModel.isLoading().observe(this, ProgressVisibilityObserver(this))
        viewModel.isNetError().observe(this, ErrorVisibilityObserver(this))
        viewModel.contentVisibleLiveData.observe(this, ContentVisibilityObserver(this))
        viewModel.deleteVisibleLiveData.observe(this, DeleteVisibilityObserver(this))
        viewModel.videoInfoLiveData.observe(this, VideoInfoObserver(this))
        // Paired with the removal in onDestroy; the listener is built with this activity.
        GameTaskManager.getInstance().addStatusListener(downloadListener)
        // The load starts last, after every observer is attached.
        viewModel.loadDetail(threadId)
    }

    /**
     * Removes the previous listener from the player's view tree before replacing it, so at most
     * one stays attached through here; the new one is only stored, not added to the tree. Passing
     * null, as onDestroy does, just detaches the current one.
     */
    fun setLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        globalLayoutListener?.let { binding.videoMediaView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = listener
    }

    /** Sizes the player to the video's aspect ratio at the screen's width. */
    fun setVideoSize(width: Int, height: Int) {
        // A zero width would divide by zero below, and a zero or negative size has no ratio, so
        // the player keeps its current size.
        if (width <= 0 || height <= 0) {
            return
        }
        val params = binding.videoMediaView.layoutParams
        // Multiplies before dividing to keep integer precision: a 1920x1080 video on a
        // 1080-pixel-wide screen gives 1080 * 1080 / 1920 = 607 pixels high.
        params.height = resources.displayMetrics.widthPixels * height / width
        binding.videoMediaView.layoutParams = params
    }

    fun refreshDownloadState() {
        binding.btnDownloadGame.refreshStatusUi()
    }

    fun retry() {
        viewModel.retry()
    }

    fun isValidUrl(url: String?): Boolean {
        return URLUtil.isNetworkUrl(url)
    }

    override fun onDestroy() {
        GameTaskManager.getInstance().removeStatusListener(downloadListener)
        // Detaches the layout listener before the player is released.
        setLayoutListener(null)
        binding.videoMediaView.release()
        super.onDestroy()
    }
}
