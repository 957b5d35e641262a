/*
 * Shares a recorded game video through ShareHelper.shareToDouyin, using the video path and game
 * package name passed in the launching intent. onCreate checks both extras, then fetchShareId
 * looks up the game locally and requests a share id from the server. On success the share dialog
 * opens and a pending event is cached under that id. Every path, success or failure, reports its
 * outcome through reportShareResult and finishes the activity. onDestroy cancels the in-flight
 * request and the delayed loading-hide task.
 */
package com.bd.ad.v.game.center.share.dy

import android.os.Bundle
import android.view.View
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel as DownloadTask
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.utils.ShareHelper
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.ViewUtils
import com.bd.ad.v.game.center.video.model.ShareBean
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import io.reactivex.disposables.Disposable

/**
 * 抖音视频分享弹窗页面
 */
class DouYinShareActivity : BaseActivity() {

    companion object

    private var gamePackageName: String? = null
    private var videoPath: String? = null
    private var shareDisposable: Disposable? = null

    private val hideLoadingRunnable = Runnable {
        findViewById<View>(R.id.card_view_loading)?.let {
            ViewUtils.hide(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.share.dy.DouYinShareActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        videoPath = intent?.getStringExtra("video_path")
        gamePackageName = intent?.getStringExtra("pkg_name")

        VLog.i("RecordFinishDialogActivity", "onCreate mGamePackageName:$gamePackageName,path:$videoPath")

        // The package name is checked first, so when both extras are missing the reported code is
        // -1, not -2. The early finish happens before setContentView, so no layout is inflated.
        if (gamePackageName.isNullOrEmpty() || videoPath.isNullOrEmpty()) {
            if (gamePackageName.isNullOrEmpty()) {
                reportShareResult("fail", " - 1", -1, "获取游戏包名失败", null)
            } else {
                reportShareResult("fail", " - 1", -2, "获取录屏路径失败", null)
            }
            finish()
            ActivityAgent.onTrace("com.bd.ad.v.game.center.share.dy.DouYinShareActivity", "onCreate", false)
            return
        }
        setContentView(R.layout.activity_share)
        DouYinReceiver.registerStayInReceiver()
        fetchShareId()
        // 隐藏加载块
        MainThreadHandler.getInstance().postDelayed(hideLoadingRunnable, 200)
        ActivityAgent.onTrace("com.bd.ad.v.game.center.share.dy.DouYinShareActivity", "onCreate", false)
    }

    private fun fetchShareId() {
        // The non-null assertion relies on onCreate returning early when the package name is null
        // or empty.
        val task = GameModelManager.getInstance().getGameByPackage(gamePackageName!!)
        if (task == null) {
            reportShareResult("fail", " - 1", -3, "获取游戏信息失败", task)
            finish()
            return
        }
        // 去服务器获取Share Id
        shareDisposable = ShareHelper.requestShareId(1,
                task.gameId, false, "game", null, null, { shareIdBean: ShareBean ->
            if (shareIdBean.shareId != null) {
                openShareDialog(shareIdBean.shareId, task)
                reportShareEvent(shareIdBean.shareId, task)
            } else {
                reportShareResult("fail", "-1", -4, "服务端没返回share_id", task)
                VLog.e("ShareActivity", "shareId is null")
            }
            // The activity finishes right after the share call is made, whether or not the share
            // later succeeds.
            finish()
        }, { code: Int, message: String? ->
            ToastUtils2.show(code, message)
            // The server's own error code and message are forwarded as the failure reason.
            reportShareResult("fail", " - 1", code, message, task)
            finish()
        })
    }

    private fun openShareDialog(shareId: String?, task: DownloadTask) {
        // The tag list always starts with the app name, and the game name is added only when it is
        // non-null.
        val gameInfo = if(task.gameName == null) arrayListOf(getString(R.string.app_name)) else arrayListOf(getString(R.string.app_name), task.gameName)
        // A null share id is sent as an empty string, but the outcome callbacks still report the
        // original nullable id.
        ShareHelper.shareToDouyin(this, shareId ?: "", gameInfo, arrayListOf(videoPath!!), onSuccess = {
            reportShareResult("success", shareId, 0, null, task)
        }, onDyNotInstall = {
            reportShareResult("fail", shareId, -5, "没安装抖音", task)
            ToastUtils2.show("检测到抖音未安装，请安装后再分享哦")
        }, onVersionLow = {
            reportShareResult("fail", shareId, -6, "抖音版本过低", task)
            ToastUtils2.show("检测到抖音版本较低，请升级后再分享哦")
        })
    }

    private fun reportShareResult(result: String, shareId: String?, errorCode: Int, errorReason: String?, task: DownloadTask?) {
        val bean = DouYinShareReportBean()
        bean.shareId = shareId
        bean.gameName = task?.gameName
        // When no task is available, for example on codes -1 to -3, the game id is reported as -1.
        bean.gameId = task?.gameId ?: -1
        bean.source = "game"
        bean.shareEntrance = "game"
        // A recorded game video, not a highlight
        bean.highLightVideo = false
        DouyinShareReporter.reportShareResult(result, errorCode, 0, errorReason, bean)
    }

    private fun reportShareEvent(shareId: String?, task: DownloadTask) {
        val bean = DouYinShareReportBean()
        bean.shareId = shareId
        // The share time is stored with the cached event so the later result can be matched to it
        // by share id.
        bean.shareTime = System.currentTimeMillis()
        bean.gameName = task.gameName
        bean.gameId = task.gameId
        bean.source = "game"
        bean.highLightVideo = false
        // Returns without caching when the share id is null, because the cache is keyed by that
        // id.
        DouyinShareReporter.cacheReport(shareId ?: return, bean)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ToastUtils2.show("分享取消")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending share-id response from opening a dialog or reporting after the
        // activity is gone.
        if (shareDisposable != null && !shareDisposable!!.isDisposed) {
            shareDisposable!!.dispose()
        }
        // finish() can run within the 200 ms delay, so the queued runnable is removed before it
        // touches this destroyed activity's views.
        MainThreadHandler.getInstance().removeCallbacks(hideLoadingRunnable)
    }
}
