/*
 * Starts Douyin video shares or publishes, reports how they end, and fetches share ids from the
 * server. shareToDouyin first registers a result listener with DouYinManager: the publish variant
 * in publish mode, the share variant otherwise. It then builds the SDK request and asks
 * DouYinAnchorSdk for anchor content. Inside that callback it attaches the anchor when one was
 * produced and sends the request, or falls back to the not-installed or version-too-low callbacks.
 * When Douyin answers, the listener takes the pending report, reports success or fail, and
 * finishes the entry activity. requestShareId calls the share-id API and turns both business and
 * transport errors into one onError(code, message) call.
 */
package com.bd.ad.v.game.center.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.api.VideoAPI
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.http.error.HttpErrorUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.dy.DouYinApiFactory
import com.bd.ad.v.game.center.common.dy.DouYinEntryActivity
import com.bd.ad.v.game.center.common.dy.DouYinManager
import com.bd.ad.v.game.center.common.dy.DouYinRespListener
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.mission.event.MissionEventManager
import com.bd.ad.v.game.center.share.dy.DouyinShareReporter
import com.bd.ad.v.game.center.share.dy.PublishVideoShareDouYinActivity
import com.bd.ad.v.game.center.video.model.ShareBean
import com.bd.ad.v.game.center.virtual.FloatingBallInfoHelper
import com.bytedance.game.share.video.sdk.anchor.DouYinAnchorSdk
import com.bytedance.sdk.open.aweme.b.b_2.b_3
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONObject

object ShareHelper {
    /**
     * Each call creates and adds a new ShareResultListener; shareToDouyin makes this call before
     * every non-publish share.
     */
    private fun registerShareListener() {
        val listener = ShareResultListener()
        DouYinManager.getListeners().add(listener)
    }

    private class ShareResultListener : DouYinRespListener {
        override fun onResp(
            douYinEntryActivity: DouYinEntryActivity,
            resp: BaseResp,
            response: b_3
        ) {
            // The report is looked up by response.a. When none is found, the reporting and the
            // game launch are skipped, but the entry activity is still finished below.
            val report = DouyinShareReporter.takeReport(response.a)
            if (report != null) {
                var result = "fail"
                if (response.isSuccess) {
                    result = "success"
                    MissionEventManager.getInstance()
                        .reportEvent("SHARE_VIDEO_TO_DOUYIN", report.shareId)
                    // Runs only on success and only when a report was found, after the mission
                    // event is sent.
                    FloatingBallInfoHelper.onStartShare(report.gameId)
                }
                // These values overwrite any action and source the report already had before it is
                // sent.
                report.action = "back"
                report.source = "game"
                DouyinShareReporter.reportShareResult(
                    result,
                    response.errorCode,
                    response.b,
                    response.errorMsg,
                    report
                )

                // A game that GameModelManager doesn't know by this id is not opened; otherwise it
                // is launched from the entry activity just before that activity finishes.
                val gameModel: GameDownloadModel? =
                    GameModelManager.getInstance().getGameById(report.gameId)
                gameModel?.let {
                    GameTaskManager.getInstance().openGame(douYinEntryActivity, gameModel)
                }
            }
            // Runs whether or not a report was found, so the entry activity closes after every
            // response.
            douYinEntryActivity.finish()
        }
    }

    private fun registerPublishListener() {
        val listener = PublishResultListener()
        DouYinManager.getListeners().add(listener)
    }

    /**
     * Differs from ShareResultListener in two ways: on success it shows a toast and notifies
     * PublishVideoShareDouYinActivity, and it never opens a game.
     */
    private class PublishResultListener : DouYinRespListener {
        override fun onResp(
            douYinEntryActivity: DouYinEntryActivity,
            resp: BaseResp,
            response: b_3
        ) {
            // The toast and success notice depend only on the response, so they appear even when
            // no report is found for it.
            if (response.isSuccess) {
                showPublishToast("发布成功")
                PublishVideoShareDouYinActivity.onPublishSuccess()
            }
            val report = DouyinShareReporter.takeReport(response.a)
            if (report != null) {
                var result = "fail"
                if (response.isSuccess) {
                    result = "success"
                    MissionEventManager.getInstance()
                        .reportEvent("SHARE_VIDEO_TO_DOUYIN", report.shareId)
                }
                report.action = "back"
                report.source = "game"
                DouyinShareReporter.reportShareResult(
                    result,
                    response.errorCode,
                    response.b,
                    response.errorMsg,
                    report
                )
            }
            douYinEntryActivity.finish()
        }
    }

    /**
     * Inflates with the application context from GlobalApplicationHolder and a null parent, so
     * this can be called without an Activity.
     */
    fun showPublishToast(message: String) {
        val toastView = LayoutInflater.from(GlobalApplicationHolder.get() as Context)
            .inflate(R.layout.toast_dy_publish_suc, null, false)
        toastView.findViewById<TextView>(R.id.tipText).text = message
        ToastUtils2.showToast(toastView)
    }

    /**
     * The returned Disposable lets the caller cancel the request. A response with a non-zero code,
     * or with no data, reaches onError through ShareIdSuccessConsumer. A thrown error reaches it
     * through ShareIdErrorConsumer.
     */
    fun requestShareId(
        shareType: Int,
        gameId: Long,
        isSilent: Boolean,
        shareEntrance: String,
        sourceText: String?,
        fromText: String?,
        onSuccess: (ShareBean) -> Unit,
        onError: ((errCode: Int, errMsg: String?) -> Unit)?
    ): Disposable {
        return VHttpUtils.create(VideoAPI::class.java)
            .getShareId(
                shareType,
                gameId,
                isSilent,
                shareEntrance,
                sourceText,
                fromText
            )
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(ShareIdSuccessConsumer(onSuccess, onError), ShareIdErrorConsumer(onError))
    }

    @JvmStatic
    fun shareToDouyin(
        activity: Activity,
        state: String,
        hashtags: ArrayList<String>? = arrayListOf("摸摸鱼"),
        videoUris: ArrayList<String>,
        allowPublish: Boolean = true,
        isPublishMode: Boolean = false,
        callerLocalEntry: String? = DouYinEntryActivity::class.java.name,
        onSuccess: (() -> Unit)? = null,
        onVersionLow: (() -> Unit) = {
            ToastUtils2.showToast("检测到抖音版本较低，请升级后再分享哦")
        },
        onDyNotInstall: (() -> Unit) = {
            ToastUtils2.showToast("检测到抖音未安装，请安装后再分享哦")
        }
    ) {
        // The listener is registered before Douyin's availability is checked, so it is added even
        // when the share ends in onDyNotInstall or onVersionLow.
        if (isPublishMode) {
            registerPublishListener()
        } else {
            registerShareListener()
        }
        // The state, hashtags and video URIs go into the request here; the anchor and publish flag
        // are set later inside the anchor callback.
        val request = com.bytedance.sdk.open.aweme.b.b_2.a_2().apply {
            this.h = state
            this.b = hashtags
            this.c = com.bytedance.sdk.open.aweme.a.e().apply {
                this.a = com.bytedance.sdk.open.aweme.a.g().apply {
                    this.a = videoUris
                }
            }
            this.callerLocalEntry = callerLocalEntry
        }

        val anchor = JSONObject()
        // The availability checks and sending happen only inside this callback, so nothing is
        // shared until DouYinAnchorSdk calls it back.
        DouYinAnchorSdk.getInstance().a(anchor, object : com.bytedance.game.share.video.sdk.anchor.a_2 {
            override fun a(code: Int, content: String?) {
                VLog.d("ShareUtils", "onDone code:$code,content:$content")
                // Any code other than 0 still shares, just without an anchor.
                if (code == 0) {
                    val videoAnchor = com.bytedance.sdk.open.aweme.a.a_2().apply {
                        this.a(10)
                        this.a(DouYinAnchorSdk.getInstance().c())
                        this.b(content)
                    }
                    request.e_3 = videoAnchor
                }

                val api = DouYinApiFactory.create(activity)
                if (api?.isAppSupportShare == true) {
                    // The publish flag needs both allowPublish and Douyin support; with either one
                    // false the request is sent as a plain share.
                    if (api.isAppSupportShareToPublish && allowPublish) {
                        request.a = true
                    }
                    api.share(request)
                    // onSuccess fires right after api.share returns, before any DouYinManager
                    // response reaches the registered listener.
                    onSuccess?.invoke()
                } else if (api != null && !api.isAppInstalled) {
                    onDyNotInstall.invoke()
                    VLog.d("ShareUtils", "shareToDy: 没安装抖音")
                } else {
                    // This branch is reached when the factory returns null, or when Douyin is
                    // installed but doesn't support sharing.
                    run {
                        val packageInfo = PackageUtil.getPackageInfo("com.ss.android.ugc.aweme")
                        VLog.d("ShareUtils", "shareToDy:" + packageInfo?.versionCode)
                        // a Douyin below this version code is treated as too old to share to
                        if ((packageInfo?.versionCode ?: 0) < 70500) {
                            onVersionLow.invoke()
                        } else {
                            onDyNotInstall.invoke()
                        }
                    }
                }
            }
        })
    }

    private class ShareIdSuccessConsumer(
        private val onSuccess: (ShareBean) -> Unit,
        private val onError: ((errCode: Int, errMsg: String?) -> Unit)?
    ) : Consumer<Any> {
        override fun accept(o: Any) {
            // The emitted item is cast unchecked to WrapperResponseModel<ShareBean>.
            handleResponse(o as WrapperResponseModel<ShareBean>)
        }

        private fun handleResponse(model: WrapperResponseModel<ShareBean>) {
            // Success needs both code 0 and non-null data; for example, code 0 with null data
            // calls onError(0, message).
            if (model.code != 0 || model.data == null) {
                onError?.invoke(model.code, model.message)
            } else {
                onSuccess.invoke(model.data!!)
            }
        }
    }

    private class ShareIdErrorConsumer(
        private val onError: ((errCode: Int, errMsg: String?) -> Unit)?
    ) : Consumer<Any> {
        override fun accept(e: Any) {
            handleError(e as Throwable)
        }

        private fun handleError(e: Throwable) {
            val arr = arrayOfNulls<String>(1)
            val errorCode = HttpErrorUtils.resolveErrorCode(e, arr)
            // The message comes from the resolved code, not from the throwable's own message.
            val errorMessage = HttpErrorUtils.resolveErrorMessage(errorCode)
            onError?.invoke(errorCode, errorMessage)
        }
    }
}
