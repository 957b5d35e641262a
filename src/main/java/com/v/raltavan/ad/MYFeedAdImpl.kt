/*
 * Wraps one bidding ad response as a feed ad: the constructor parses the JSON payload into
 * material metadata, and the getters expose its text, images and app compliance fields with empty
 * defaults. For video image modes adView builds a playing video view, and
 * registerViewForInteraction wires click, creative-click and dislike handling onto the host's
 * views. It then starts a main-looper poll that checks visibility every second and turns each
 * hidden-to-visible and visible-to-hidden change into one show or show-over report. App-type ads
 * are bound to the download library at construction. Clicks on them go through a status check and
 * a chain of download, permission and privacy dialogs that share one dismiss routine. destroy
 * clears references, unbinds the download model and stops the polling.
 */
package com.v.raltavan.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.app.raltavan.AdSlot2
import com.app.raltavan.AppInfoProvider
import com.app.raltavan.R
import com.v.raltavan.activity.LandingPageLauncher
import com.v.raltavan.ad.api.MYFeedAd
import com.v.raltavan.ad.api.MYMediaListener
import com.v.raltavan.ad.api.MYNativeAd
import com.v.raltavan.nativevideo.MYNativeVideoView
import com.v.raltavan.nativevideo.NativeVideoController
import com.v.raltavan.nativevideo.dislike.AdSelectCallback
import com.v.raltavan.nativevideo.dislike.DislikeImpl
import com.v.raltavan.view.MagicAppPrivacyHalfScreenDialog
import com.v.raltavan.view.MagicAppWithTagDownloadDialog
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.google.gson.Gson
import com.raltavan.report.AdTrackReporter
import com.raltavan.report.EventReporter
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.download.api.download.DownloadController
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.download.DownloadStatusChangeListener
import com.ss.android.download.api.model.DownloadShortInfo
import com.ss.android.downloadad.api.download.AdDownloadModel
import com.ss.android.downloadlib.utils.ToolUtils
import com.v.raltavan.repository.FeedAdRepository
import com.v.raltavan.repository.FeedAdRepositoryImpl
import com.v.raltavan.model.AdInfo
import com.v.raltavan.model.MYAppDownloadInfo
import com.v.raltavan.model.MYAppPkgInfo
import com.v.raltavan.model.MYImage
import com.v.raltavan.model.MYPayLoadAdData
import com.v.raltavan.model.ReportData
import com.v.raltavan.model.VideoErrorModel
import com.v.raltavan.util.DownloadUtil
import com.v.raltavan.util.MyLog as Logger2
import com.v.raltavan.util.ToastUtil
import com.v.raltavan.util.ViewVisibilityUtil
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * context is a nullable var because destroy clears it and showHalfScreenAppPrivacyDialog may fill
 * it again from the top activity. Video callbacks arrive here and are forwarded to
 * mMYMediaListener. Polling messages arrive through handleMsg. The download status callbacks are
 * all empty, so status is read on demand instead.
 */
class MYFeedAdImpl constructor(
    @field:SuppressLint("StaticFieldLeak") var context: Context?,
    private val adSlot: AdSlot2,
    private val adInfo: AdInfo
) : WeakHandler.IHandler, DownloadStatusChangeListener, MYFeedAd,
    NativeVideoController.VideoInteractionListener,
    NativeVideoController.VideoLoadListener {
    /**
     * In video mode this is the view whose visibility is polled, and unregisterView removes all of
     * its children.
     */
    private var mContainer: ViewGroup? = null
    /**
     * Outside video mode this view, not mContainer, decides whether the ad counts as shown.
     */
    private var mCoverContainer: View? = null
    /**
     * Receives onAdShow, onAdClicked and onAdCreativeClicked. It is only set by
     * registerViewForInteraction and is cleared by destroy.
     */
    private var mInteractionListener: MYNativeAd.MYAdInteractionListener? = null
    private var mMYMediaListener: MYMediaListener? = null
    /**
     * Used as the tag in every event report and written into log_extra under "tag".
     */
    private val AD_TAG = "feed_ad"

    /**
     * Created on first use, which happens only when a dislike or report is submitted.
     */
    private val mNetApi: FeedAdRepository by lazy { FeedAdRepositoryImpl() }
    /**
     * The three dialogs below are built on demand and cached. dismissDownloadDialog nulls all of
     * them, so the next show rebuilds them from the current data.
     */
    private var mAppWithTagDownloadDialog: MagicAppWithTagDownloadDialog? = null
    private var mAppPermissionHalfScreenDialog: MagicAppPrivacyHalfScreenDialog? = null
    private var mAppPrivacyHalfScreenDialog: MagicAppPrivacyHalfScreenDialog? = null
    /**
     * Held weakly so this object does not keep the view alive; pause and resume do nothing once it
     * has been collected.
     */
    private var mAdView: WeakReference<MYNativeVideoView>? = null
    /**
     * showDownloadDialog needs both this and mApkInfo to be non-null, otherwise it only reports an
     * error.
     */
    private var mDownloadInfo: MYAppDownloadInfo? = null
    private var mApkInfo: MYAppPkgInfo? = null
    /**
     * Null means the payload was missing or unparseable, and then almost every feature degrades to
     * defaults.
     */
    private var materialMeta: AdInfo.PayLoad? = null
    private var payloadAdData // 物料同步信息
            : MYPayLoadAdData? = null
    /**
     * Starts empty and is replaced by the map passed to registerViewForInteraction; it is sent
     * along with the feedback reports.
     */
    private var mExtra: Map<String, Int> = LinkedHashMap()
    private var mAdDislike // 负反馈对象
            : DislikeImpl? = null
    /**
     * Non-null only for "app" ads; destroy unbinds it from the download library before clearing
     * it.
     */
    private var mAdDownloadModel: AdDownloadModel? = null

    /**
     * If the payload is absent or not valid JSON, materialMeta and payloadAdData stay null. Every getter
     * then falls back to its default, adView returns null and isReady is false. Only a parse
     * failure is reported.
     */
    init {
        // The payload is a JSON string that is decoded into AdInfo.PayLoad.
        val payload = adInfo.bidding_info.payload
        materialMeta = if (payload != null) {
            try {
                Gson().fromJson(payload, AdInfo.PayLoad::class.java)
            } catch (e: Exception) {
                EventReporter.reportError(
                    EventReporter.ErrorBuildInfo(
                        "payload物料解析失败",
                        "payload_parse_error"
                    )
                )
                null
            }
        } else {
            null
        }
        // This must run before buildDownloadModel below, because the model copies
        // materialMeta.log_extra, and that copy should already include the value, client_scene and
        // tag fields.
        addReportData2LogExtra(materialMeta)
        payloadAdData = materialMeta?.ad_data

        // Only "app" ads get a download model, and it is bound through the activity on top at
        // construction time.
        if (payloadAdData?.type == "app") {
            mAdDownloadModel = buildDownloadModel(payloadAdData!!)
            DownloadUtil.bind(VActivityManager.getTopActivity(), mAdDownloadModel, this)
        }

        // These are read whatever the ad type is, but the download dialog still needs
        // mAdDownloadModel, which exists only for "app" ads.
        mDownloadInfo = materialMeta?.ad_data?.app_download_info
        mApkInfo = materialMeta?.ad_data?.app_pkg_info
    }


    fun getAdInfo(): AdInfo {
        return adInfo
    }

    fun getAdSlot(): AdSlot2 {
        return adSlot
    }

    fun getMAdView(): WeakReference<MYNativeVideoView>? {
        return mAdView
    }

    fun setMAdView(mAdView: WeakReference<MYNativeVideoView>?) {
        this.mAdView = mAdView
    }

    fun getMAdDislike(): DislikeImpl? {
        return mAdDislike
    }

    fun setMAdDislike(mAdDislike: DislikeImpl?) {
        this.mAdDislike = mAdDislike
    }

    fun getMDownloadInfo(): MYAppDownloadInfo? {
        return mDownloadInfo
    }

    fun setMDownloadInfo(mDownloadInfo: MYAppDownloadInfo?) {
        this.mDownloadInfo = mDownloadInfo
    }

    fun getMApkInfo(): MYAppPkgInfo? {
        return mApkInfo
    }

    fun setMApkInfo(mApkInfo: MYAppPkgInfo?) {
        this.mApkInfo = mApkInfo
    }

    /**
     * Called lazily by the dislike button. postOnShowOverEvent and destroy null mAdDislike, so the
     * next click builds a fresh instance with a fresh callback.
     */
    internal fun initAdDislike() {
        this.mAdDislike = DislikeImpl(context, materialMeta, true)
        mAdDislike?.setCallback(
            object : AdSelectCallback.Listener {
                override fun onSelected(position: Int, payload: AdInfo.PayLoad?, reportData: ReportData?) {
                    var dislikeTxt: String? = null
                    val extra_Data = JSONObject()
                    extra_Data.put("client_scene", "timeline")
                    // Report branch: the reported text becomes filter_words. A report event is
                    // sent, then the report is submitted through the repository, then a feedback
                    // action is sent with mExtra.
                    if (reportData != null) { //举报
                        extra_Data.put("filter_words", java.lang.String.valueOf(reportData.text))
                        EventReporter.reportAdEvent("report", AD_TAG, payload, extra_Data.toString())
                        mNetApi.submitReport(AD_TAG, reportData, payload)
                        EventReporter.reportAdAction(
                            "msdk_ad_feedback",
                            materialMeta,
                            reportData.text,
                            mExtra
                        )
                    } else {
                        // Dislike branch: position indexes payload.ad_data.filter_words, so with
                        // words [A, B, C] and position 1 the name of B is sent. If the payload or
                        // the list is missing, dislikeTxt stays null and String.valueOf turns it
                        // into the text "null".
                        if (payload != null && payload.ad_data != null && payload.ad_data!!
                                .filter_words != null
                        ) {
                            if (payload.ad_data!!.filter_words!!.get(position) != null) {
                                dislikeTxt = payload.ad_data!!.filter_words!!.get(position)?.name
                            }
                        }
                        // The unified_dislike flag is added only on the dislike path, never on the
                        // report path.
                        extra_Data.put("unified_dislike", "1")
                        extra_Data.put("filter_words", java.lang.String.valueOf(dislikeTxt))
                        EventReporter.reportAdEvent(
                            "dislike",
                            AD_TAG,
                            payload,
                            extra_Data.toString()
                        )
                        // The repository receives the raw position rather than the resolved word.
                        mNetApi.submitDislike(position, payload)
                        EventReporter.reportAdAction(
                            "msdk_ad_feedback",
                            materialMeta,
                            dislikeTxt,
                            mExtra
                        )
                    }
                }

                override fun onCancel() {
                }

                override fun onShow() {
                }
            })
    }

    /**
     * title returns the payload's source field, while description below returns the payload's
     * title field. Both return "" when there is no payload.
     */
    override val title: String
        get() {
            return payloadAdData?.source ?: ""
        }

    override val description: String
        get() {
            return payloadAdData?.title ?: ""
        }
    override val buttonText: String
        get() {
            // A null or empty button_text falls back to the download label for "app" ads and to
            // the details label otherwise. That fallback always assigns a non-null string, so the
            // !! below cannot fail.
            var buttonTxt = payloadAdData?.button_text
            if (TextUtils.isEmpty(buttonTxt)) {
                buttonTxt = if (isDownloadType()) {
                    "立即下载"
                } else {
                    "查看详情"
                }
            }
            return buttonTxt!!
        }

    /**
     * Parses log_extra as a JSON object and adds value = creative_id, client_scene = "timeline"
     * and tag = "feed_ad", then writes the result back into the payload. For example {"a":1}
     * becomes {"a":1,"value":<creative_id>,"client_scene":"timeline","tag":"feed_ad"}. Text that
     * is not a JSON object is logged and left unchanged.
     */
    private fun addReportData2LogExtra(payLoad: AdInfo.PayLoad?) {
        if (payLoad?.log_extra != null && payLoad?.ad_data != null) {
            try {
                val logExtra = payLoad?.log_extra
                val extra = JSONObject(logExtra)
                extra.put("value", payLoad?.ad_data?.creative_id)
                extra.put("client_scene", "timeline")
                extra.put("tag", AD_TAG)
                payLoad?.log_extra = extra.toString()
            } catch (e: Exception) {
                Logger2.logError("addReportData2LogExtra error", e.message)
            }
        }
    }

    /**
     * Without a payload, interactionType is "unknown", so this returns false and clicks open the
     * landing page path.
     */
    private fun isDownloadType(): Boolean {
        return "app" == interactionType
    }

    override val interactionType: String
        get() = payloadAdData?.type ?: "unknown"

    /**
     * -1 means there is no payload; the values 5 and 15 select video mode in isVideoMode.
     */
    override val imageMode: Int
        get() = payloadAdData?.image_mode ?: -1

    /**
     * A new provider object is created on every access. Each method reads payloadAdData at the
     * moment it is called, so all of them return "" after destroy.
     */
    override val complianceInfo: AppInfoProvider
        get() = object : AppInfoProvider {
            override fun getAppName(): String {
                    return payloadAdData?.app_pkg_info?.app_name ?: ""
                }
            override fun getAppVersion(): String {
                    return payloadAdData?.app_pkg_info?.version_name ?: ""
                }
            override fun getDeveloperName(): String {
                    return payloadAdData?.app_pkg_info?.developer_name ?: ""
                }
            override fun getPrivacyUrl(): String {
                    return payloadAdData?.app_pkg_info?.policy_url ?: ""
                }
            override fun getPermissionsUrl(): String {
                    return payloadAdData?.app_pkg_info?.permission_url ?: ""
                }
        }


    override val icon: String
        get() {
            return payloadAdData?.avatar_url ?: ""
        }
    override val imageList: List<MYImage?>?
        get() {
            return payloadAdData?.image_list
        }


    /**
     * A new MYNativeVideoView is built on every call and replaces mAdView. Non-video modes return
     * null even when metadata is present. An exception during construction is printed and also
     * yields null.
     */
    override val adView: View?
        get() {
            if (materialMeta != null && context != null) {
                var view: MYNativeVideoView? = null
                val start = System.currentTimeMillis()
                if (isVideoMode()) {
                    try {
                        val videoView = MYNativeVideoView(context!!, materialMeta)
                        mAdView = java.lang.ref.WeakReference(videoView)
                        videoView.setAdCreativeClickListener(object :
                            MYNativeVideoView.AdCreativeClickListener {
                            // Routes the click the same way as the createView listener: app ads
                            // open the download flow, all others open the landing page. Either way
                            // the real-time click is reported first and the click tracking URLs
                            // last.
                            override fun onAdCreativeClick(view: View?) {
                                if (isDownloadType()) {
                                    reportRealTimeClick("download_button")
                                    showDownloadDialog()
                                } else {
                                    reportRealTimeClick("more_button")
                                    val topActivity: Activity =
                                        VActivityManager.getTopActivity()
                                    LandingPageLauncher.openLandingPage(
                                        topActivity,
                                        materialMeta,
                                        AD_TAG
                                    )
                                }

                                mInteractionListener?.onAdCreativeClicked(view!!, this@MYFeedAdImpl)
                                reportTrackClick()
                            }
                        })
                        // The status callback only logs, and only once playback has completed.
                        videoView.setControllerStatusCallBack(object : MYNativeVideoView.StatusCallback {
                            override fun saveControllerStatus(
                                isCompleted: Boolean,
                                duration: Long,
                                totalPlayDuration: Long,
                                currentPlayPosition: Long,
                                isAutoPlay: Boolean
                            ) {
                                if (isCompleted) {
                                    VLog.d(
                                        "tag_ad_view",
                                        "saveControllerStatus callback;isCompleted=" + isCompleted
                                                + ";duration=" + duration + ";totalPlayDuration=" + totalPlayDuration
                                                + ";currentPlayPosition=" + currentPlayPosition
                                                + ";isAutoPlay=" + isAutoPlay + ";"
                                    )
                                }
                            }
                        })
                        // 设置广告视频view的加载监听
                        videoView.setVideoAdLoadListener(this)
                        // This object receives both load and interaction callbacks, and they are
                        // forwarded to mMYMediaListener.
                        videoView.setVideoAdInteractionListener(this)
                        // The video starts playing on its own and muted.
                        videoView.setIsAutoPlay(true)
                        videoView.setIsQuiet(true)
                        view = videoView
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Log.e(
                    "TAG_GETVIEW",
                    "getAdView: 构建View duration=" + (System.currentTimeMillis() - start)
                )
                return view
            }
            return null
        }

    /**
     * Only image_mode 5 or 15 counts as video. For image_mode 3 this returns false, so adView
     * returns null and visibility is polled on mCoverContainer.
     */
    private fun isVideoMode(): Boolean {
        return payloadAdData != null && (payloadAdData!!.image_mode == 15 || payloadAdData!!.image_mode == 5)
    }

    /**
     * 注册视图，开启交互
     *
     * @param container       视频宫格容器
     * @param coverContainer  视频封面容器
     * @param clickViews      响应容器内click事件的view列表
     * @param createView      响应容器内creative_click事件的view列表
     * @param dislikeView     dislike按钮视图
     * @param extra           曝光点击上报参数
     * @param listener        交互结果回调
     */
    override fun registerViewForInteraction(
        container: ViewGroup,
        coverContainer: View,
        clickViews: List<View>,
        createView: List<View>,
        dislikeView: View?,
        extra: Map<String, Int>,
        listener: MYNativeAd.MYAdInteractionListener
    ) {
        // These references are kept for the visibility poll and for the click listeners. The extra
        // map replaces mExtra for later feedback reports.
        mContainer = container
        mCoverContainer = coverContainer
        mInteractionListener = listener
        mExtra = extra
        //  交互状态管理
        if (clickViews.isNotEmpty()) {
            val clickListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (isDownloadType()) {
                        reportRealTimeClick("download_button")
                        showDownloadDialog()
                    } else {
                        reportRealTimeClick("more_button")
                        val topActivity: Activity = VActivityManager.getTopActivity()
                        LandingPageLauncher.openLandingPage(topActivity, materialMeta, AD_TAG)
                    }

                    mInteractionListener?.onAdClicked(v, this@MYFeedAdImpl)
                    reportTrackClick()
                }
            }
            for (view in clickViews) {
                view.setOnClickListener(clickListener)
            }
        }
        if (createView.isNotEmpty()) {
            val createListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (isDownloadType()) {
                        reportRealTimeClick("download_button")
                        showDownloadDialog()
                    } else {
                        reportRealTimeClick("more_button")
                        val topActivity: Activity = VActivityManager.getTopActivity()
                        LandingPageLauncher.openLandingPage(topActivity, materialMeta, AD_TAG)
                    }

                    mInteractionListener?.onAdCreativeClicked(v, this@MYFeedAdImpl)
                    reportTrackClick()
                }
            }

            for (view in createView) {
                view.setOnClickListener(createListener)
            }
        }

        //初始化负反馈View
        dislikeView?.post { //有Cover或者Container layout后再初始化Dislike
            dislikeView.setOnClickListener {
                if (mAdDislike == null) {
                    initAdDislike()
                }
                mAdDislike?.showDislike()
                EventReporter.reportAdAction(
                    "msdk_ad_click",
                    materialMeta,
                    "feedback",
                    extra
                )
            }
        }

        // Guarded by mIsCheckingShow, so registering again does not start a second polling loop.
        startCheckingShow()
    }

    private fun reportTrackShow() {
        // payloadAdData is only ever assigned from materialMeta?.ad_data, so a non-null payloadAdData here
        // means materialMeta is non-null too, which the later materialMeta!! relies on.
        val adData = payloadAdData ?: return
        // With no show URLs, nothing is logged or sent.
        if (adData.track_url_list.isEmpty()) return
        val creativeId = adData.creative_id
        VLog.d(
            "tag_track",
            "reportTrackShow : sendAdTrack creative_id = $creativeId ,track_url_list = ${adData.track_url_list}"
        )
        AdTrackReporter.sendTrack(
            "show",
            adData.track_url_list.filterNotNull(),
            adData.creative_id,
            materialMeta!!.log_extra
        )
    }

    /**
     * Mirrors reportTrackShow but uses click_track_url_list. It runs after every click route,
     * including video creative clicks.
     */
    private fun reportTrackClick() {
        val adData = payloadAdData ?: return
        if (adData.click_track_url_list.isEmpty()) return
        val creativeId = adData.creative_id
        VLog.d(
            "tag_track",
            "reportTrackClick : sendAdTrack creative_id = $creativeId,click_track_url_list = ${adData.click_track_url_list}"
        )
        AdTrackReporter.sendTrack(
            "click",
            adData.click_track_url_list.filterNotNull(),
            adData.creative_id,
            materialMeta!!.log_extra
        )
    }

    /**
     * The polling period in milliseconds, so show and show-over are detected up to about one
     * second late.
     */
    private var mCheckInterval: Long = 1000L
    private var mIsCheckingShow = false
    private val MSG_START_CHECKING = 1
    /**
     * Posts to the main looper and delivers the messages to handleMsg, so the visibility checks
     * and the reports that follow run on the main thread.
     */
    private val mCheckShowEventHandler: Handler = WeakHandler(Looper.getMainLooper(), this)

    /**
     * mIsShowing holds the last polled state, mShowCnt counts hidden-to-visible changes and
     * mShowAt records when the current show began.
     */
    private var mIsShowing = false
    private var mShowCnt = 0
    private var mShowAt: Long = 0

    /**
     * Acts only on a hidden-to-visible change, so polls that keep seeing the ad as visible report
     * nothing. Visible, hidden, visible gives show reports with counts 1 and then 2. The creative
     * id falls back to 0 when missing.
     */
    private fun postOnShowEvent() {
        if (mIsShowing) return
        mIsShowing = true
        if (mInteractionListener != null) {
            mInteractionListener?.onAdShow(this)
        }
        mShowCnt++
        mShowAt = SystemClock.elapsedRealtime()
        VLog.e(AD_TAG, "postOnShowEvent :post show event ")
        val extra = materialMeta?.log_extra ?: ""
        EventReporter.reportShow(extra, java.lang.String.valueOf(payloadAdData?.creative_id ?: 0L), mShowCnt)
        reportTrackShow()
    }

    /**
     * Acts only on a visible-to-hidden change. It closes the dislike and download dialogs and
     * reports the time shown: a show at 10000 ms of elapsed time that ends at 13500 ms reports
     * 3500.
     */
    private fun postOnShowOverEvent() {
        if (!mIsShowing) return

        if (mAdDislike != null) {
            mAdDislike?.dismissDialog()
            mAdDislike = null
        }
        dismissDownloadDialog()
        mIsShowing = false
        val extra = materialMeta?.log_extra ?: ""
        EventReporter.reportShowOver(
            extra,
            java.lang.String.valueOf(payloadAdData?.creative_id ?: 0L),
            mShowCnt,
            SystemClock.elapsedRealtime() - mShowAt
        )
    }

    /**
     * 设置广告互动监听回调
     *
     * @param listener 视频播放状态监听器
     */
    override fun setMediaInteractionListener(listener: MYMediaListener?) {
        mMYMediaListener = listener
    }

    /**
     * 取消view注册
     */
    override fun unregisterView() {
        // Stops polling without calling postOnShowOverEvent, so an ad that is still visible gets
        // no show-over report, and the listeners stay set.
        mContainer?.removeAllViews()
        stopCheckingShow()
    }

    /**
     * 暂停播放视频
     */
    override fun pause() {
        // Does nothing when no video view was built or it has already been collected; resume
        // behaves the same way.
        mAdView?.get()?.pausePlayer()
    }

    /**
     * 恢复播放视频
     */
    override fun resume() {
        mAdView?.get()?.resumePlayer()
    }

    /**
     * 销毁广告
     */
    override fun destroy() {
        // Afterwards isReady is false and adView returns null, because both payloadAdData and context
        // are cleared.
        payloadAdData = null
        context = null
        mAdView = null
        mContainer = null
        mMYMediaListener = null
        mInteractionListener = null
        mAppWithTagDownloadDialog = null
        mAppPermissionHalfScreenDialog = null
        mAppPrivacyHalfScreenDialog = null
        // Unbinds while the model reference is still held, so the download library releases the
        // binding made in init.
        DownloadUtil.unBind(mAdDownloadModel)
        mAdDownloadModel = null
        if (mAdDislike != null) {
            mAdDislike!!.dismissDialog()
            mAdDislike = null
        }
        // Stops polling without sending a show-over report; mIsShowing keeps its last value.
        stopCheckingShow()
        dismissDownloadDialog()
    }

    /**
     * 广告可用状态
     */
    override fun isReady(): Boolean {
        // Both values are set at construction and cleared only by destroy, apart from context,
        // which the privacy dialog can set again.
        return payloadAdData != null && context != null
    }

    override val biddingId: String
        /**
         * 竞价ID
         */
        get() = adInfo.bid_id ?: ""

    /**
     * True only when is_bidding equals 1; any other value, including 0, means false.
     */
    override val isBidding: Boolean
        /**
         * 是否竞价策略
         */
        get() = adInfo.is_bidding == 1
    override val extra: AdInfo.Extra
        /**
         * 广告extra信息
         */
        get() = adInfo.extra

    /**
     * 请求对应的requestID
     *
     * @return requestID
     */
    override fun requestID(): String {
        return adInfo.req_id ?: ""
    }

    override val adLogo: Bitmap?
        /**
         * 获取广告logo
         *
         * @return 获取广告logo
         */
        get() {
            return null
        }
    override val biddingInfo: AdInfo.BiddingInfo?
        /**
         * 获取竞价信息
         *
         * @return 竞价信息
         */
        get() = adInfo.bidding_info

    /**
     * 渲染
     */
    override fun render() {

    }


    /**
     * The download callbacks below are all empty. showDownloadDialog asks DownloadUtil for the
     * current status on each click instead.
     */
    override fun onDownloadActive(info: DownloadShortInfo?, percent: Int) {
    }

    override fun onDownloadFailed(info: DownloadShortInfo?) {
    }

    override fun onDownloadFinished(info: DownloadShortInfo?) {
    }

    override fun onDownloadPaused(info: DownloadShortInfo?, percent: Int) {
    }

    override fun onDownloadStart(downloadModel: DownloadModel, downloadController: DownloadController?) {

    }

    override fun onIdle() {
    }

    override fun onInstalled(info: DownloadShortInfo?) {
    }

    /**
     * Each video callback below is forwarded to mMYMediaListener and dropped when none is set, for
     * example after destroy.
     */
    override fun onVideoAdStartPlay() {
        if (mMYMediaListener != null) {
            mMYMediaListener?.onVideoStart()
        }
    }

    override fun onVideoAdPaused() {
        if (mMYMediaListener != null) {
            mMYMediaListener?.onVideoPause()
        }
    }

    fun onVideoAdResume() {
        if (mMYMediaListener != null) {
            mMYMediaListener?.onVideoResume()
        }
    }


    override fun onVideoAdContinuePlay() {
        if (mMYMediaListener != null) {
            mMYMediaListener?.onVideoAdContinuePlay()
        }
    }

    override fun onProgressUpdate(current: Long, duration: Long) {
        if (mMYMediaListener != null) {
            mMYMediaListener?.onProgressUpdate(current, duration)
        }
    }

    override fun onVideoComplete() {
        if (mMYMediaListener != null) {
            mMYMediaListener?.onVideoComplete()
        }
    }

    override fun onVideoLoad() {
        if (mMYMediaListener != null) {
            mMYMediaListener?.onVideoLoad()
        }
    }

    /**
     * Codes are passed on unchanged inside a VideoErrorModel with an empty message.
     */
    override fun onVideoError(errorCode: Int, extraCode: Int) {
        if (mMYMediaListener != null) {
            mMYMediaListener!!.onVideoError(VideoErrorModel(errorCode, extraCode, ""))
        }
    }

    private fun showDownloadDialog() {
        // Missing download info, package info or a download model, for example on a non-"app" ad,
        // reports missing_download_info_error with the ad id and type and shows nothing.
        if (mDownloadInfo == null || mApkInfo == null || mAdDownloadModel == null) {
            VLog.d("tag_ad_ctl", "download info is null")
            EventReporter.reportError(
                EventReporter.ErrorBuildInfo(
                    "缺少下载信息或包信息",
                    "missing_download_info_error",
                    payloadAdData?.ad_id,
                    payloadAdData?.type,
                    1
                )
            )
            return
        }
        // Off the main thread the method posts itself to the main handler and returns, and the
        // checks above run again there.
        if (!MainThreadHandler.isMainThread()) {
            MainThreadHandler.getMainHandler().post(object : Runnable {
                override fun run() {
                    showDownloadDialog()
                }
            })
            return
        }
        val downloadState = DownloadUtil.getDownloadStatus(mAdDownloadModel)
        Logger2.logDebug("MYFeedAdImpl", "downloadState = $downloadState")

        // Status values 1 to 3 give the preparing toast and 4 gives the in-progress toast, for
        // example 2 gives the first toast. Both return without showing a dialog.
        if (downloadState != null && downloadState >= 1 && downloadState < 4) {
            val topActivity: Activity = VActivityManager.getTopActivity()
            ToastUtil.showToast(topActivity, "任务准备下载")
            return
        }
        if (downloadState != null && downloadState == 4) {
            val topActivity: Activity = VActivityManager.getTopActivity()
            ToastUtil.showToast(topActivity, "任务正在下载中...")
            return
        }
        // A status of -3 hands the model straight to startDownload, skipping the install check and
        // the dialog.
        if (downloadState != null && downloadState == -3) {
            DownloadUtil.startDownload(mAdDownloadModel)
            return
        }
        // For an installed app, startDownload is called directly and no dialog is shown.
        if (ToolUtils.isInstalledApp(mAdDownloadModel)) {
            //已经安装
            DownloadUtil.startDownload(mAdDownloadModel)
        } else {
            // The dialog is built from download info and package info with an empty tag array, and
            // it is reused until dismissDownloadDialog clears it.
            if (mAppWithTagDownloadDialog == null) {
                mAppWithTagDownloadDialog = MagicAppWithTagDownloadDialog(
                    VActivityManager.getMMYTopAliveActivity()
                )
                    .setAppTitleStr(mDownloadInfo!!.app_name)
                    .setAppVersion(mApkInfo!!.version_name)
                    .setAppIconUrl(mDownloadInfo!!.app_icon)
                    .setAppDeveloperStr(mApkInfo!!.developer_name)
                    .setAppScore(mDownloadInfo!!.score)
                    .setAppTags(JSONArray()) //下载的tag,不需要展示
                    .setAppDescriptionStr(payloadAdData?.title)
                    .setClickListener(object : MagicAppWithTagDownloadDialog.OnClickListener {
                        // Starting the download closes this dialog and both half-screen dialogs.
                        override fun onClickDownload(dialog: Dialog) {
                            onDownloadClick()
                            dismissDownloadDialog()
                        }

                        override fun onOpenAppPermissionList(dialog: Dialog) {
                            showHalfScreenAppPermissionDialog()
                        }

                        override fun onClickCancel(dialog: Dialog) {
                            dismissDownloadDialog()
                        }

                        override fun onOpenPrivacy(dialog: Dialog) {
                            showHalfScreenAppPrivacyDialog()
                        }
                    })
            }
            mAppWithTagDownloadDialog!!.show()
        }
    }

    private fun getDownloadStatus() {
    }


    /**
     * Returns silently without context or package info. Its previous-page button closes only this
     * half-screen dialog and leaves the main download dialog open, while download and cancel close
     * all three.
     */
    private fun showHalfScreenAppPermissionDialog() {
        if (context == null || mApkInfo == null) {
            return
        }
        if (mAppPermissionHalfScreenDialog == null) {
            mAppPermissionHalfScreenDialog = MagicAppPrivacyHalfScreenDialog(
                VActivityManager.getMMYTopAliveActivity(),
                mApkInfo?.permission_url,
                context!!.getString(R.string.magic_open_app_detail_privacy_list)
            )
            mAppPermissionHalfScreenDialog!!.setOnPrivacyListener(object :
                MagicAppPrivacyHalfScreenDialog.OnPrivacyListener {
                override fun onClickDownload(dialog: Dialog) {
                    onDownloadClick()
                    dismissDownloadDialog()
                }

                override fun onClickCancel(dialog: Dialog) {
                    dismissDownloadDialog()
                }

                override fun onClickPrePage(dialog: Dialog) {
                    if (mAppPermissionHalfScreenDialog != null) {
                        mAppPermissionHalfScreenDialog!!.dismiss()
                    }
                }
            })
        }
        mAppPermissionHalfScreenDialog!!.show()
    }

    /**
     * 弹出隐私政策半屏页
     */
    private fun showHalfScreenAppPrivacyDialog() {
        // Unlike the permission dialog, this one fills a missing context from the top activity and
        // does not require mApkInfo, so policy_url may be null.
        if (context == null) {
            context = VActivityManager.getMMYTopAliveActivity()
        }
        if (mAppPrivacyHalfScreenDialog == null) {
            mAppPrivacyHalfScreenDialog = MagicAppPrivacyHalfScreenDialog(
                VActivityManager.getMMYTopAliveActivity(),
                mApkInfo?.policy_url,
                context!!.getString(R.string.magic_privacy_policy)
            )
            mAppPrivacyHalfScreenDialog!!.setOnPrivacyListener(object :
                MagicAppPrivacyHalfScreenDialog.OnPrivacyListener {
                override fun onClickDownload(dialog: Dialog) {
                    onDownloadClick()
                    dismissDownloadDialog()
                }

                override fun onClickCancel(dialog: Dialog) {
                    dismissDownloadDialog()
                }

                override fun onClickPrePage(dialog: Dialog) {
                    if (mAppPrivacyHalfScreenDialog != null) {
                        mAppPrivacyHalfScreenDialog!!.dismiss()
                    }
                }
            })
        }
        mAppPrivacyHalfScreenDialog!!.show()
    }

    /**
     * Dismisses and then nulls all three dialogs, so every later show builds new instances.
     */
    private fun dismissDownloadDialog() {
        if (mAppPrivacyHalfScreenDialog != null) {
            mAppPrivacyHalfScreenDialog!!.dismiss()
        }
        if (mAppWithTagDownloadDialog != null) {
            mAppWithTagDownloadDialog!!.dismiss()
        }
        if (mAppPermissionHalfScreenDialog != null) {
            mAppPermissionHalfScreenDialog!!.dismiss()
        }
        mAppPrivacyHalfScreenDialog = null
        mAppWithTagDownloadDialog = null
        mAppPermissionHalfScreenDialog = null
    }

    private fun onDownloadClick() {
        DownloadUtil.startDownload(mAdDownloadModel)
    }

    /**
     * The creative id serves as the model id, and log_extra is the enriched value from
     * addReportData2LogExtra. App name, package and icon are null when app_download_info is
     * missing.
     */
    private fun buildDownloadModel(adData: MYPayLoadAdData): AdDownloadModel {

        val mAdDownloadModel: AdDownloadModel =
            AdDownloadModel.Builder().setId(adData.creative_id)
                .setLogExtra(materialMeta?.log_extra)
                .setDownloadUrl(adData.download_url)
                .setAppName(adData.app_download_info?.app_name)
                .setPackageName(adData.app_download_info?.package_name)
                .setAppIcon(adData.app_download_info?.app_icon)
                .setIsAd(true)
                .build()
        return mAdDownloadModel
    }

    /**
     * Skipped when there is no payload. refer is "download_button" for app ads and "more_button"
     * otherwise.
     */
    private fun reportRealTimeClick(refer: String) {
        val data = payloadAdData ?: return
        val jsonObject = buildReportJson(data, materialMeta?.log_extra, refer)
        EventReporter.sendJsonEvent("realtime_click", jsonObject)
    }

    /**
     * Builds the real-time click body with fixed fields. Ad 7 with creative 9 and refer
     * "more_button" gives ad_id 7, tag feed_ad, value 9, is_ad_event "1", category "umeng", the
     * timeline ad_extra_data and refer "more_button". A null logExtra leaves the log_extra key
     * out, because JSONObject.put with null removes the key.
     */
    private fun buildReportJson(
        payloadAdData: MYPayLoadAdData,
        logExtra: String?,
        refer: String? = null
    ): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("ad_id", payloadAdData.ad_id)
        jsonObject.put("tag", AD_TAG)
        jsonObject.put("log_extra", logExtra)
        jsonObject.put("value", payloadAdData.creative_id)
        jsonObject.put("is_ad_event", "1")
        jsonObject.put("category", "umeng")
        jsonObject.put("ad_extra_data", "{\"client_scene\": \"timeline\"}")
        if (refer != null) {
            jsonObject.put("refer", refer)
        }
        return jsonObject
    }


    /**
     * Sends the first check at once instead of after one interval, so a visible ad is reported on
     * the first poll.
     */
    private fun startCheckingShow() {
        if (mIsCheckingShow) return
        mCheckShowEventHandler.sendEmptyMessage(MSG_START_CHECKING)
        mIsCheckingShow = true
    }

    /**
     * Removes the pending check. A check already running sees the cleared flag and does not
     * schedule another.
     */
    private fun stopCheckingShow() {
        if (!mIsCheckingShow) return
        mCheckShowEventHandler.removeMessages(MSG_START_CHECKING)
        mIsCheckingShow = false
    }

    /**
     * Each tick polls the container in video mode and the cover otherwise, turns the result into a
     * show or show-over edge, and schedules the next tick. It reschedules only while
     * mIsCheckingShow is set.
     */
    override fun handleMsg(msg: Message?) {
        if (msg == null) return
        if (msg.what == MSG_START_CHECKING) {
            if (mIsCheckingShow) {
                val showing = ViewVisibilityUtil.isViewShowing(
                    if (isVideoMode()) mContainer else mCoverContainer,
                    1,
                    0
                )
                if (showing) {
                    postOnShowEvent()
                } else {
                    postOnShowOverEvent()
                }
                mCheckShowEventHandler.sendEmptyMessageDelayed(
                    MSG_START_CHECKING,
                    mCheckInterval
                )
            }
        }
    }
}
