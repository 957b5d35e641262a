/*
 * Plays a game's promo video with a countdown, then shows a finish dialog, and reports the outcome
 * to the shared reward listener from DouYinRewardAd. onCreate inflates the binding, reads the game
 * type, creates the finish dialog and calls initData, which observes the view model. When game
 * detail arrives, the activity stores it, sends ad parameters to the listener and builds the video
 * manager, which drives mDouYinVideoCallBack. A message from the video, or any typeLiveData value,
 * reports a show failure and finishes the activity. A download status listener is registered in
 * onCreate and removed in onDestroy; it opens the matching game once its download finishes.
 */
package com.bd.ad.v.game.center.ad.douyin_game

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.core.log.AdLogger
import com.bd.ad.v.game.center.ad.adimpl.DouYinRewardAd
import com.bd.ad.v.game.center.ad.douyin_game.dialog.DouYinGameAdFinishDialog
import com.bd.ad.v.game.center.ad.douyin_game.dialog.DouYinSecondEnsureDialog
import com.bd.ad.v.game.center.ad.douyin_game.dialog.SecondEnsureListener
import com.bd.ad.v.game.center.ad.douyin_game.video_widget.DouYinGameVideoCallback
import com.bd.ad.v.game.center.ad.douyin_game.video_widget.DouYinGameVideoManager
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.databinding.ActivityDouyinGameBinding
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener
import com.bd.ad.v.game.center.download.widget.impl.AddonManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.FromIaaGame
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.view.DownloadButton
import com.bytedance.msdk.api.AdError
import kotlin.Pair

open class DouYinGameActivity : AppCompatActivity() {

    /**
     * Always yields "DouYinGameActivity", even in a subclass, because it names the class literally
     * instead of using the runtime class.
     */
    private val logTag: String
        get() = DouYinGameActivity::class.java.simpleName

    private val mBinding by lazy { ActivityDouyinGameBinding.inflate(layoutInflater) }

    private val mVideoView by lazy { mBinding.videoView }

    private val mViewModel by lazy { ViewModelProvider(this).get(DouYinGameViewModel::class.java) }

    private val mDownloadLogic by lazy { DouYinDownloadLogic(mDownloadButton!!, this) }

    private val mDownloadButton: DownloadButton?
        get() = mBinding.downloadButton

    private var finishDialog: DouYinGameAdFinishDialog? = null

    private var mVideoManager: DouYinGameVideoManager? = null

    // 剩余倒计时
    private var second = 0L

    /**
     * Set only when the countdown reports finished.
     */
    private var isVideoFinished = false

    /**
     * Gates whether onCountDown shows the finish dialog when the countdown ends.
     */
    private var mShowFinishDialog = true

    private var mGameType: String? = null

    /**
     * Built once on first use. Choosing exit finishes the activity; any other dismissal resumes
     * the paused video.
     */
    private val mSecondEnsureDialog: DouYinSecondEnsureDialog by lazy {
        val dialog = DouYinSecondEnsureDialog()
        dialog.setOnEnsureListener(object : SecondEnsureListener {
            override fun onExit() {
                finish()
            }
        })
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            // After onExit calls finish(), the dismissal must not restart playback on a closing
            // screen.
            if (isFinishing) {
                return@OnDismissListener
            }
            if (!mVideoView.isPlaying) {
                mVideoView.play()
            }
        })
        dialog
    }

    private val mDouYinVideoCallBack by lazy {
        object : DouYinGameVideoCallback {
            /**
             * Stores the remaining seconds on every tick so onClose can pick its path. Only the
             * finished tick pauses, reports the end and shows the finish dialog.
             */
            override fun onCountDown(second: Long, duration: Long, finished: Boolean) {
                this@DouYinGameActivity.second = second
                if (!finished) return
                if (mVideoView.isPlaying) {
                    mVideoView.pause()
                }
                isVideoFinished = true
                // game is non-null here because this callback is attached in initView, which runs
                // only after game is assigned.
                VideoStatsReporter.reportVideoEnd(game!!)
                if (mShowFinishDialog) {
                    VLog.d(logTag, "展示竖屏结束弹框 ")
                    finishDialog?.let {
                        it.setGameDetail(game!!)
                        it.show(supportFragmentManager, logTag)
                    }
                }
            }

            override fun onClose() {
                // With second at 0 the countdown is over or never ticked, so close exits at once.
                // With second at 5, the video pauses and the confirm dialog shows 5.
                if (second <= 0L) {
                    finish()
                    return
                }
                // Posted so it runs on a later main-thread pass, after the show() call below has
                // been issued.
                mVideoView.post { mSecondEnsureDialog.setCountDown(second) }
                mSecondEnsureDialog.show(supportFragmentManager, logTag)
                if (mVideoView.isPlaying) {
                    mVideoView.pause()
                }
            }

            override fun onMessage(message: String) {
                // Goes through typeLiveData, whose observer reports a failure with this code and
                // finishes.
                mViewModel.typeLiveData.value = Pair(TYPE_UNKNOWN, message)
            }
        }
    }

    private val mGameLifecycleCallback by lazy {
        object : DownloadStatusListener {
            override fun onDownloadFinish(info: GameShortInfo?) {
                // Downloads finishing while another screen is on top are ignored.
                if (!VActivityManager.isTopEqual(DouYinGameActivity::class.java)) {
                    return
                }
                val bindModel = mDownloadButton?.bindModel
                if (bindModel != null && info != null) {
                    // Returns early when the package differs, the model is in plugin mode, a
                    // 64-bit model's addon is not paused, or the install is silent.
                    if (!TextUtils.equals(info.packageName, bindModel.gamePackageName)) {
                        return
                    }
                    if (bindModel.isPluginMode) {
                        return
                    }
                    if (bindModel.is64Bit && !AddonManager.getInstance().isAddonPaused()) {
                        return
                    }
                    if (info.isSilentInstall) {
                        return
                    }
                    VLog.i(logTag, "onDownloadFinish: 【详情页打开游戏】\$model")
                    GameTaskManager.getInstance().openGame(this@DouYinGameActivity, bindModel)
                    return
                }
                // Reached when either the button's bindModel or info is null.
                VLog.e(logTag, "onDownloadFinish: 【打开游戏失败】GameDownloadModel 为 null！！！")
            }
        }
    }

    /**
     * Null until the first gameDetailLiveData emission.
     */
    var game: GameDetailBean? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // Compared with douyinSourceName to choose the ad_brand value.
        mGameType = intent?.getStringExtra(INTENT_PARAMS_KEY_GAME_TYPE)
        finishDialog = DouYinGameAdFinishDialog()
        initData()
        // Must stay paired with removeStatusListener in onDestroy.
        GameTaskManager.getInstance().addStatusListener(mGameLifecycleCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null if game detail never arrived, so no manager was built.
        mVideoManager?.release()
        GameTaskManager.getInstance().removeStatusListener(mGameLifecycleCallback)
    }

    private fun setRewardLoading(show: Boolean) {
        if (show) {
            mBinding.mVideoStartLoading.visibility = View.VISIBLE
        } else {
            mBinding.mVideoStartLoading.visibility = View.GONE
        }
    }

    private fun initData() {
        // Runs on every emission. Each run rebuilds the extra data, the fromIaaGame tag and the
        // views.
        mViewModel.gameDetailLiveData.observe(this) { bean ->
            mBinding.root.visibility = View.VISIBLE
            game = bean
            val params = Bundle()
            params.putString(
                "ad_brand",
                if (mGameType == douyinSourceName) "摸摸鱼_抖音" else "摸摸鱼_游戏"
            )
            params.putString("source", "game")
            params.putLong("ad_game_id", bean.id)
            params.putString("ad_game_name", bean.name)
            params.putString("ad_game_pkg", bean.packageName)
            params.putString("ad_game_video_id", bean.headVideo?.video_id)
            DouYinRewardAd.getSharedRewardListener()?.onExtraData(params)
            // Defaults of -1 and an empty title are kept when AppServiceFacade has no info for the
            // package.
            var gameId: Long = -1
            var gameTitle = ""
            // mPkg reads game, which was just set, so this is bean's package name.
            val info = AppServiceFacade.getGameShortInfo(mPkg)
            if (info != null) {
                gameId = info.gameId
                gameTitle = info.name ?: ""
            }
            bean.fromIaaGame = FromIaaGame(
                1,
                gameId,
                gameTitle
            )
            initView()
        }
        // Any value here ends the screen and is reported to the listener as an AdError.
        mViewModel.typeLiveData.observe(this) { pair ->
            setRewardLoading(false)
            if (DouYinRewardAd.getSharedRewardListener() != null) {
                DouYinRewardAd.getSharedRewardListener()!!.onRewardedAdShowFail(
                    AdError(
                        pair.first,
                        pair.second
                    )
                )
            } else {
                AdLogger.debug("game", "DYVideoAdImpl.mRewardedAdListener == NULL")
            }
            finish()
        }
    }

    private fun initView() {
        // Needs game already set; the callback is attached at once so no countdown tick is missed.
        mVideoManager = DouYinGameVideoManager(this, mVideoView, game!!).apply {
            setUpVideoView()
            setCallBack(mDouYinVideoCallBack)
        }
        setDownloadBtnClick(mVideoView)
        // Deferred to a later main-thread message, after the video view has been set up.
        mVideoView.post { startPlay() }
    }

    private fun startPlay() {
        if (!mVideoView.isPlaying) {
            mVideoView.play()
        }
    }

    // 点击该区域时转发为下载按钮的点击
    private fun setDownloadBtnClick(view: View) {
        view.setOnClickListener {
            VLog.d(logTag, "setDownloadBtnClick perform click ")
            mDownloadButton?.performClick()
        }
    }

    /**
     * Empty string while game is null.
     */
    private val mPkg: String
        get() = game?.packageName ?: ""

    companion object {
        val douyinSourceName: String = "抖音版"
        val gameSourceName: String = "游戏版"

        // 视频回调错误码
        private const val TYPE_UNKNOWN = -100

        /**
         * Intent extra key whose value is stored in mGameType.
         */
        private const val INTENT_PARAMS_KEY_GAME_TYPE = "current_game_type"
    }
}
