/*
 * Looks up the download's game model in one of three ways. It reads it directly from
 * GameModelManager by URL, or registers a DownloadStartListener when a DownloadInfo was given, or,
 * with only a URL and no model, posts gameModelLoader 100 ms later. When onCreate finds the model,
 * the page subscribes to GameTaskManager progress under the model's bindId. onDestroy undoes the
 * posted loader, the progress listener and the download listener. Back runs a 500 ms animation and
 * then a FloatBallRunnable, and isTransitioning blocks repeat presses while it runs.
 */
package com.bd.ad.v.game.center.ui

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.constants.AppConstants
import com.bd.ad.v.game.center.databinding.ActivityAdLoadingBinding
import com.bd.ad.v.game.center.download.bean.GameStatusInfo
import com.bd.ad.v.game.center.download.listener.GameProgressListener
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bytedance.common.utility.k
import com.ss.android.db.SharePrefHelper
import com.ss.android.socialbase.downloader.model.DownloadInfo
import java.util.Locale

/**
 * Loading page of an ad game download: shows the game and its progress. The game is found by the
 * download URL, at once or when the download starts. Back shrinks the page toward the floating
 * ball, which then shows the game.
 */
class AdLoadingActivity : BaseActivity(), GameProgressListener {

    lateinit var mBinding: ActivityAdLoadingBinding
    var mGameDownloadModel: GameDownloadModel? = null
    var downloadUrl: String? = null
    /**
     * Kept so onDestroy can remove the same listener it registered; it is set only on the
     * DownloadInfo branch.
     */
    internal var downloadEventListener: DownloadEventListener? = null
    /**
     * Set by the first Back press; while it is true, further presses return at once.
     */
    var isTransitioning = false
    /**
     * Made once with the activity, so the instance that is posted is the same one onDestroy
     * removes.
     */
    internal val gameModelLoader = GameModelLoader(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAdLoadingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val downloadInfo = intent.getParcelableExtra<DownloadInfo>("download_info")
        // A DownloadInfo URL wins. The plain "download_url" extra is read only when DownloadInfo
        // is missing or has no URL.
        downloadUrl = downloadInfo?.url ?: intent.getStringExtra("download_url")
        mGameDownloadModel = GameModelManager.getInstance().getGameByDownloadUrl(downloadUrl)
        val model = mGameDownloadModel
        if (model != null) {
            showGameInfo()
            BindingAdapter.setTextWithImage(mBinding.gameNameView, model.gameName, null)
            // bindId keys the progress subscription, and onDestroy removes it with the same id and
            // listener.
            GameTaskManager.getInstance().addProgressListener(model.bindId, this)
        } else if (downloadInfo != null) {
            val listener = DownloadStartListener(this, downloadInfo)
            downloadEventListener = listener
            DownloadManager.getInstance().downloader.addDownloadCompletedListener(listener)
        } else {
            // There is neither a model nor a DownloadInfo, so the lookup is left to
            // gameModelLoader, which runs 100 ms later.
            MainThreadHandler.getInstance().postDelayed(gameModelLoader, 100)
        }
    }

    /** Shows the icon of the game found for the download. */
    fun showGameInfo() {
        // Does nothing until a model is known.
        val model = mGameDownloadModel ?: return
        ImageLoader.load(mBinding.ivIcon, model.appIcon)
    }

    override fun onStatusChange(statusInfo: GameStatusInfo) {
        // Progress is printed without scaling, rounded by %.0f: 42.6 shows as "43%".
        mBinding.tvProgress.text = String.format(Locale.getDefault(), "%.0f%%", statusInfo.progress)
    }

    override fun onBackPressed() {
        if (isTransitioning) {
            return
        }
        isTransitioning = true
        val background = mBinding.backgroundView
        val icon = mBinding.ivIcon
        // The animation's target comes from the saved KEY_IS_LEFT side and KEY_RAW_Y position,
        // with defaults false and AppConstants.DEFAULT_RAW_Y when they are unset.
        val isLeft = SharePrefHelper.getInstance(this).getPref("KEY_IS_LEFT", false)
        val offsetY = SharePrefHelper.getInstance(this).getPref("KEY_RAW_Y", AppConstants.DEFAULT_RAW_Y) +
            k.a(this, 85f).toInt()
        // The listener receives the starting sizes and layout params of the background and icon,
        // plus the target side and offsets.
        val listener = ExpandAnimationListener(
            this, background.layoutParams, background.width, background.height,
            icon.layoutParams as ConstraintLayout.LayoutParams, icon.width, k.a(this, 16f), icon.height,
            isLeft, k.a(this, 45f).toInt(), offsetY
        )
        // The animated value runs from 1 down to 0 over 500 ms.
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener(listener)
        animator.duration = 500L
        animator.start()
        // This is posted with the same 500 ms as the animation, so it runs about when the
        // animation ends.
        MainThreadHandler.getInstance().postDelayed(FloatBallRunnable(this), 500L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing gameModelLoader keeps a pending lookup from running on a destroyed page.
        MainThreadHandler.getInstance().removeCallbacks(gameModelLoader)
        mGameDownloadModel?.let { GameTaskManager.getInstance().removeProgressListener(it.bindId, this) }
        downloadEventListener?.let {
            DownloadManager.getInstance().downloader.removeDownloadCompletedListener(it)
        }
        downloadEventListener = null
    }

    companion object {
        fun start(context: Context?, url: String) {
            AdLoadingLauncher.startFromUrl(context, url)
        }

        fun start(context: Context?, downloadInfo: DownloadInfo) {
            AdLoadingLauncher.startFromDownloadInfo(context, downloadInfo)
        }
    }
}
