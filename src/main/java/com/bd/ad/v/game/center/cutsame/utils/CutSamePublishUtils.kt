/*
 * Publishes a recorded video to the community service and opens a record-finish dialog activity.
 * launchRecordFinishDialog builds an implicit intent from its arguments and from the shared
 * CutSameEventTracker.commonParams. postVideo runs publishToServer on an RxJava io thread, which
 * creates a PostPublisher and hands it a CutSamePublishCallback. Each callback method logs, may
 * queue a toast, and reports the outcome through CutSameEventTracker.reportPublishResult.
 * Exceptions thrown during the publish call itself end up in PostVideoErrorObserver.
 */
package com.bd.ad.v.game.center.cutsame.utils

import android.content.Context
import android.content.Intent
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.AppUtils
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.simple.SimpleObserver
import com.bd.ad.v.game.center.community.publish.PostPublisher
import com.bd.ad.v.game.center.community.publish.PostPublisher.PublishCallback
import com.bd.ad.v.game.center.community.publish.bean.PostPublishResponseBean
import com.bd.ad.v.game.center.cutsame.model.RecommendTemplateModel
import com.bd.ad.v.game.center.cutsame.report.CutSameEventTracker
import com.bd.ad.v.game.center.frontier.toast.WsToastQueue
import com.bd.ad.vmatisse.matisse.config.VMatisseConst
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CutSamePublishUtils {

    /**
     * Receives the single emission from postVideo. onError fires only when publishToServer throws;
     * it logs the message and shows a failure toast on the io thread chosen by observeOn.
     */
    class PostVideoErrorObserver : SimpleObserver<String>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            VLog.e("CutSamePublishUtils", "postVideo|onError: " + e.message)
            ToastUtils2.show("未成功同步到摸摸鱼，非法异常")
        }
    }

    fun launchRecordFinishDialog(
        context: Context,
        videoPath: String,
        gamePn: String,
        shareEntrance: String,
        recommendTemplateModel: RecommendTemplateModel?,
    ) {
        // Intent(String) sets only the action, so the target is resolved as whatever activity is
        // registered for this package-prefixed action, not by class.
        val intent = Intent(AppUtils.getPackageName() + ".view.dialog.activity.RecordFinishDialogActivity")
        intent.putExtra("pkg_name", gamePn)
        intent.putExtra("video_path", videoPath)
        intent.putExtra("share_entrance", shareEntrance)
        // The uuid, duration and record type come from tracker state filled elsewhere; a missing
        // uuid or record type yields a null String extra.
        intent.putExtra("video_uuid",
            CutSameEventTracker.commonParams["video_uuid"] as String?)
        intent.putExtra("video_duration",
            CutSameEventTracker.videoDuration)
        intent.putExtra("record_type",
            CutSameEventTracker.commonParams["record_type"] as String?)
        // Template extras are added only when a recommended template exists; the id is
        // concatenated into a String, e.g. id 42 becomes "42".
        if (recommendTemplateModel != null) {
            intent.putExtra("template_id", "" + recommendTemplateModel.id)
            intent.putExtra("template_type", recommendTemplateModel.type)
        }
        // containsKey makes the extra absent, rather than null, when the tracker never set
        // trace_id.
        if (CutSameEventTracker.commonParams.containsKey("trace_id")) {
            intent.putExtra("trace_id",
                CutSameEventTracker.commonParams["trace_id"] as String?)
        }
        intent.putExtra("post_video", true)
        context.startActivity(intent)
    }


    fun postVideo(
        title: String?,
        videoPath: String,
        videoId: Long,
        gamePn: String,
        shareEntrance: String,
    ) {
        VLog.d("CutSamePublishUtils", "postVideo: $videoPath,gamePn=$gamePn")
        // publishToServer runs inside create, so an exception it throws becomes onError. "success"
        // only means the call returned; the actual publish outcome arrives through
        // CutSamePublishCallback.
        Observable.create<String> {
            publishToServer(title,
                videoPath,
                videoId,
                gamePn,
                shareEntrance)
            it.onNext("success")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(PostVideoErrorObserver())
    }

    private fun publishToServer(
        title: String?,
        videoPath: String,
        videoId: Long,
        gamePn: String,
        shareEntrance: String,
    ) {
        val postPublisher = PostPublisher()
        val videoUuid = resolveVideoUuid(videoId)
        postPublisher.publish(title,
            videoPath,
            videoUuid,
            videoId,
            shareEntrance,
            CutSamePublishCallback(shareEntrance))
    }

    /**
     * Reads only the tracker's video_uuid and returns an empty string when the key is missing or
     * maps to null.
     */
    private fun resolveVideoUuid(
        videoId: Long
    ): String {
        return (CutSameEventTracker.commonParams["video_uuid"] as String?).orEmpty()
    }

    /**
     * Maps each PostPublisher outcome to a log line, an optional toast and one reportPublishResult
     * call tagged with shareEntrance. Local rejections use code -2, while server failures pass
     * through their own code.
     */
    class CutSamePublishCallback(private val shareEntrance: String) : PublishCallback {
        override fun onFileNotExists() {
            VLog.d("CutSamePublishUtils", "fileNotExists")
            showDelayedToast("未成功同步到摸摸鱼，仅支持5s-5min的视频发布哦")
            CutSameEventTracker.reportPublishResult(shareEntrance, "fail", -2, "文件不存在")
        }

        override fun onErrorFileSize(size: Float) {
            VLog.d("CutSamePublishUtils", "errorFileSize: $size")
            showDelayedToast(
                "未成功同步到摸摸鱼，仅支持5s-5min的视频发布哦")
            CutSameEventTracker.reportPublishResult(shareEntrance, "fail", -2, "文件大小超过限制")
        }

        /**
         * Reports the failure without showing any toast.
         */
        override fun onUserNotLogin() {
            VLog.d("CutSamePublishUtils", "userNotLogin")
            CutSameEventTracker.reportPublishResult(shareEntrance, "fail", -2, "用户未登录")
        }

        override fun onErrorVideoDuration(duration: Int) {

            VLog.d("CutSamePublishUtils", "errorVideoDuration:$duration")
            showDelayedToast(
                "未成功同步到摸摸鱼，仅支持5s-5min的视频发布哦")
            // Reports only when the duration falls outside the VMatisseConst bounds. An in-range
            // value still shows the toast above but records no result.
            when {
                duration < VMatisseConst.MIN_VIDEO_DURATION -> CutSameEventTracker.reportPublishResult(shareEntrance, "fail", -2, "视频时长小于5s")
                duration > VMatisseConst.MAX_VIDEO_DURATION -> CutSameEventTracker.reportPublishResult(shareEntrance, "fail", -2, "视频时长大于5min")
                else -> {}
            }
        }

        override fun onGetUploadTokenFailed(errorMessage: String?) {
            VLog.d("CutSamePublishUtils", "getUploadTokenFailed:$errorMessage")
            showDelayedToast(
                "未成功同步到摸摸鱼，请检查您的网络设置")
            CutSameEventTracker.reportPublishResult(shareEntrance, "fail", -2, "获取视频上传token失败")
        }

        /**
         * Posts to the main thread after 1500 ms and only then enqueues into WsToastQueue, so
         * failure toasts appear late and in queue order.
         */
        private fun showDelayedToast(msg: String) {
            MainThreadHandler.getHandler().postDelayed({
                WsToastQueue.enqueue {
                    ToastUtils2.show(msg)
                }
            }, 1500L)
        }

        /**
         * Enqueues at once on the calling thread, with no main-thread hop or delay; the success
         * and server-failure paths use it.
         */
        private fun showToast(msg: String) {
            WsToastQueue.enqueue {
                ToastUtils2.show(msg)
            }
        }

        override fun onUploadFailed() {
            VLog.d("CutSamePublishUtils", "uploadFailed")
            showDelayedToast("未成功同步到摸摸鱼，请检查您的网络设置")
            CutSameEventTracker.reportPublishResult(shareEntrance, "fail", -2, "视频上传失败")
        }

        /**
         * Progress is only logged; nothing is reported or shown.
         */
        override fun onUploadProgress(progress: Long) {
            VLog.d("CutSamePublishUtils", "uploadProgress:$progress")
        }

        override fun onContentLengthExceedLimit() {
            VLog.d("CutSamePublishUtils", "contentLengthExceedLimit")
            showDelayedToast("未成功同步到摸摸鱼，标题过长")
            CutSameEventTracker.reportPublishResult(shareEntrance, "fail", -2, "内容长度超过限制")
        }

        override fun onPublishSuccess(resultBean: PostPublishResponseBean?) {
            VLog.d("CutSamePublishUtils", "publishSuccess")
            showToast("视频已发布至摸摸鱼")
            CutSameEventTracker.reportPublishResult(shareEntrance, "success", 0, "")
        }

        /**
         * Unlike the local failures, this forwards the server's code and message unchanged to the
         * report.
         */
        override fun onPublishFailed(code: Int, errorMessage: String?) {
            VLog.d("CutSamePublishUtils", "publishFailed:$errorMessage")
            showToast("未成功同步到摸摸鱼，请检查您的网络设置")
            CutSameEventTracker.reportPublishResult(shareEntrance, "fail", code, errorMessage)
        }
    }

    companion object
}
