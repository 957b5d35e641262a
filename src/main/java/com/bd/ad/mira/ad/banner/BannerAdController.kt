/*
 * Loads an openadsdk express banner through TTAdNative and, when that load fails and a keep-bottom
 * ylh ad ID exists, shows a qq.e UnifiedBannerView fallback instead. loadBanner builds the AdSlot
 * and hands it to a reused NativeExpressListener; a successful load wires the interaction,
 * download and dislike listeners and renders, and render success posts to the main handler to add
 * the view to the activity's content view. Both paths share the weakly held activity, the
 * firstShow flag, refreshInterval and the request start time that every duration report subtracts
 * from. Load, show, click, close, error and dismiss events go to the optional BannerAdListener,
 * keyed by config.requestId.
 */
package com.bd.ad.mira.ad.banner

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.bd.ad.mira.ad.banner.message.BannerAdListener
import com.bd.ad.mira.ad.banner.message.BannerAdRequest
import com.bd.ad.v.game.center.ad.util.KeepBottomUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.StatusBarUtils
import com.bd.ad.v.game.center.common.floating.NotchUtils
import com.bytedance.android.standard.tools.ui.DisplayUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class BannerAdController(
    private val ttAdNative: com.bytedance.sdk.openadsdk.TTAdNative,
    private val callback: BannerAdListener?,
    private val gameAdInfo: com.bd.ad.mira.ad.model.GameAdInfo?,
    private val config: BannerAdRequest?
) {
    /**
     * Held weakly so the controller does not keep the activity alive. It is set only by the first
     * loadBanner call that passes a non-null activity, and later activities are ignored.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var bannerView: View? = null
    private var expressAd: TTNativeExpressAd? = null
    /**
     * Created once and reused for every load, so its state carries across requests.
     */
    private var listener: NativeExpressListener? = null

    /**
     * Value in seconds. After an openadsdk load it is overwritten by a nonzero
     * config.bannerIntervalTime, and it also feeds the ylh view's setRefresh, so ylh uses 60
     * unless an earlier load changed it.
     */
    private var refreshInterval = 60
    /**
     * Stays true until the first exposure from either network. reportShow receives it and it is
     * then cleared, so only that first show reports true.
     */
    private var firstShow = true
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set at the start of each loadBanner; every duration report is elapsedRealtime minus this
     * value.
     */
    private var requestStartTime: Long = 0L

    // YLH Banner components
    private var ylhBannerView: com.qq.e.ads.banner2.UnifiedBannerView? = null
    /**
     * Code ID the current ylh view was built with; showYlhBanner compares against it to decide
     * whether to reuse the view.
     */
    private var ylhCodeId: String? = null

    // codeId resolved from the game info at construction
    private var adCodeId: String? = null

    companion object {
        private const val TAG = "BannerAd"
    }

    init {
        // May be null or empty, in which case resolveCodeId repeats the lookup on each load.
        adCodeId = BannerAdUtils.getBannerCodeId(gameAdInfo)
    }

    /**
     * Detaches whichever banner views currently have a parent, and each detached view triggers its
     * own reportClose, so with both attached the callback fires twice. A view without a parent is
     * left alone and reports nothing.
     */
    fun closeBanner() {
        if (bannerView != null && bannerView!!.parent != null) {
            BannerLogger.logInfo("closeBanner: 关闭Banner广告")
            (bannerView!!.parent as ViewGroup).removeView(bannerView)
            bannerView = null
            reportClose()
        }
        if (ylhBannerView != null && ylhBannerView!!.parent != null) {
            BannerLogger.logInfo("closeBanner: 关闭ylh Banner广告")
            (ylhBannerView!!.parent as ViewGroup).removeView(ylhBannerView)
            // The ylh view is destroyed as well as detached, while the express view is only
            // detached; expressAd is destroyed separately in DislikeListener.onCancel.
            ylhBannerView?.destroy()
            ylhBannerView = null
            reportClose()
        }
    }

    fun loadBanner(activity: Activity?) {
        // Recorded first so that load durations include slot building and SDK time.
        requestStartTime = SystemClock.elapsedRealtime()
        val codeId = resolveCodeId()
        BannerLogger.logInfo("loadBanner: codeId=$codeId")

        if (activityRef == null && activity != null) {
            activityRef = WeakReference(activity)
        }
        if (listener == null) {
            listener = NativeExpressListener()
        }

        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)

        // The pair is read with second as width and first as height.
        val bannerSize = if (gameAdInfo != null) BannerAdUtils.getBannerSize(gameAdInfo) else null
        // For example, a pair of (75, 300) yields a 300 by 75 accepted size. A null pair or any
        // non-positive side falls back to 300 by 75.
        if (bannerSize != null && bannerSize.first > 0 && bannerSize.second > 0) {
            adSlot.setExpressViewAcceptedSize(bannerSize.second, bannerSize.first)
        } else {
            adSlot.setExpressViewAcceptedSize(300f, 75f)
        }
        // The result arrives later on the listener's onError or onNativeExpressAdLoad.
        ttAdNative.loadBannerExpressAd(adSlot.build(), listener!!)
    }

    /**
     * Resolve the codeId for the current banner request.
     * Falls back to the game's codeId when none was resolved at construction.
     */
    private fun resolveCodeId(): String? {
        // isEmpty treats null and the empty string alike.
        return if (!TextUtils.isEmpty(adCodeId)) adCodeId else BannerAdUtils.getBannerCodeId(gameAdInfo)
    }

    fun getConfig(): BannerAdRequest? = config

    fun getHandler(): Handler = handler

    fun getRequestStartTime(): Long = requestStartTime

    fun getYlhBannerView(): com.qq.e.ads.banner2.UnifiedBannerView? = ylhBannerView

    // ==================== YLH Banner ====================

    /**
     * 获取 YLH Banner 广告位的 adID
     */
    private fun fetchYlhCodeId(): String? {
        // 查询 ylh 保底 Banner 配置
        val keepBottomPair = KeepBottomUtils.findKeepBottomBean(6, gameAdInfo, "ylh")
        // When the keep-bottom lookup finds an entry, its code_rit becomes the ID as a string. A
        // null result means there is no ylh fallback, and onError then reports the original error.
        return if (keepBottomPair.first) {
            BannerLogger.logInfo("ylh banner adID = ${keepBottomPair.second.code_rit}")
            "${keepBottomPair.second.code_rit}"
        } else {
            BannerLogger.logInfo("ylh banner adID = null")
            null
        }
    }

    /**
     * 创建 YLH Banner 广告视图
     */
    private fun createYlhBanner(codeId: String): com.qq.e.ads.banner2.UnifiedBannerView? {
        // Stored before the activity check, so it is recorded even when null is returned.
        ylhCodeId = codeId

        val activity = activityRef?.get()
        if (activity == null) {
            return null
        }
        BannerLogger.logInfo("act = ${activity.javaClass.getSimpleName()}")
        return com.qq.e.ads.banner2.UnifiedBannerView(
            activity,
            codeId,
            object : com.qq.e.ads.banner2.UnifiedBannerADListener {
                override fun onNoAD(error: com.qq.e.comm.util.AdError?) {
                    val errorMsg = "ylh: onNoAD, error code: ${error?.errorCode}, error msg: ${error?.errorMsg}"

                    // Each ylh failure is reported twice: once with the time elapsed since
                    // loadBanner and once without.
                    reportErrorWithTime(
                        34002,
                        errorMsg,
                        SystemClock.elapsedRealtime() - getRequestStartTime()
                    )
                    reportError(34002, errorMsg)
                    Log.i(TAG, errorMsg)
                }

                // The duration is measured from the same loadBanner start, so it includes the
                // failed openadsdk attempt that led here.
                override fun onADReceive() {
                    Log.i(TAG, "ylh: onADReceive: ")
                    // 广告物料加载成功后回调
                    reportLoadSuccess(SystemClock.elapsedRealtime() - getRequestStartTime())
                }

                // Each exposure turns the view's background white and reports a show, using the
                // firstShow flag it shares with the express path.
                override fun onADExposure() {
                    Log.i(TAG, "ylh: onADExposure: ")
                    // 广告曝光后回调
                    getYlhBannerView()?.setBackgroundResource(android.R.color.white)
                    reportShow(firstShow)
                    firstShow = false
                }

                // closeBanner detaches and destroys this view and reports the close, and it also
                // removes the express view if that is still attached.
                override fun onADClosed() {
                    Log.i(TAG, "ylh: onADClosed: ")
                    // 广告被用户关闭后回调
                    closeBanner()  //广告被用户手动关闭后销毁广告
                }

                override fun onADClicked() {
                    Log.i(TAG, "ylh: onADClicked: ")
                    // 广告被用户点击后回调
                    reportClick()
                }

                override fun onADLeftApplication() {
                    Log.i(TAG, "ylh: onADLeftApplication: ")
                    // 广告将打开新的页面时回调
                }
            })
    }

    /**
     * 显示 YLH Banner 广告
     * 如果已有可复用的广告则复用，否则重新请求
     */
    private fun showYlhBanner(): Boolean {
        // The ID is looked up again on every call, so a changed keep-bottom ID leads to a new view
        // instead of reuse.
        val codeId: String? = fetchYlhCodeId()
        if (codeId == null) {
            return false
        }

        // 如果已有可复用的广告（广告ID未变化），直接重新拉取数据
        if (ylhBannerView != null && ylhCodeId == codeId) {
            // The reuse path reloads the existing view without re-adding or resizing it, and
            // leaves config.keepBottomId and adId unchanged.
            ylhBannerView?.loadAD()
            BannerLogger.logInfo("ylh: 复用已存在的广告")
            return true
        }

        val activity = activityRef?.get() ?: return false

        // 将 YLH Banner 添加到 activity 的 content view 中
        val window = activity.window
        val decorView = window?.decorView
        val contentView = decorView?.findViewById<View>(android.R.id.content)
        // Only a ViewGroup can host the banner; anything else ends the fallback with false.
        val parent = if (contentView is ViewGroup) contentView else null

        if (parent == null) {
            return false
        }

        // 移除旧的广告
        if (ylhBannerView != null) {
            // An old view built for a different code ID is detached and destroyed before its
            // replacement is created.
            parent.removeView(ylhBannerView)
            ylhBannerView?.destroy()
        }

        // 设置多进程
        com.qq.e.ads.cfg.MultiProcessFlag.setMultiProcess(true)

        // 创建新的 YLH Banner
        val newBannerView = createYlhBanner(codeId)
        if (newBannerView == null) {
            return false
        }
        ylhBannerView = newBannerView

        // 获取屏幕尺寸并添加到 parent
        val point = Point()
        val windowManager = activity.windowManager
        if (windowManager != null) {
            val defaultDisplay = windowManager.getDefaultDisplay()
            if (defaultDisplay != null) {
                defaultDisplay.getSize(point)
            }
        }
        val screenWidth = point.x
        // The height is the width divided by 6.4 and rounded. For example, a 1080 px wide display
        // gives 168.75, so 169 px. With no display the point stays at 0,0 and the view is added
        // with zero size.
        val screenHeight = (point.x / 6.4f).roundToInt()

        parent.addView(ylhBannerView, buildLayoutParams(activity, screenWidth, screenHeight))

        ylhBannerView?.setRefresh(refreshInterval)
        ylhBannerView?.loadAD()

        // Records which fallback ID and view instance are showing; adId is the view's hash code as
        // a string.
        config?.keepBottomId = codeId
        config?.adId = ylhBannerView?.hashCode().toString()
        return true
    }

    // ==================== Layout & Config ====================

    private fun buildLayoutParams(activity: Activity, width: Int, height: Int): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = width
        layoutParams.height = height

        // 使用配置中的位置或默认位置
        layoutParams.gravity = resolveLocation()

        // config must be non-null here, because the !! throws otherwise; resolveLocation, by
        // contrast, tolerates null.
        if (config!!.location == 1) {
            var portrait = false
            try {
                val orientation = activity.resources.configuration.orientation
                // The flag is true only in landscape, and a failed lookup leaves it false.
                portrait = orientation == Configuration.ORIENTATION_LANDSCAPE
            } catch (e: Exception) {
            }

            val hideStatus = (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN
            val hasCameraCutout = NotchUtils.hasNotch(activity)

            // The top margin is the status bar height only when the activity is not in landscape,
            // the window has FLAG_FULLSCREEN and NotchUtils reports a notch; every other case gets
            // 0. Bottom placements keep the default margin.
            if (portrait) {
                layoutParams.topMargin = 0
            } else if (hideStatus && hasCameraCutout) {
                layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(activity)
            } else {
                layoutParams.topMargin = 0
            }
        }
        return layoutParams
    }

    /**
     * 根据配置中的位置返回对应的 FrameLayout gravity 值
     */
    private fun resolveLocation(): Int {
        if (config != null) {
            val configLocation = config.location
            BannerLogger.logInfo("banner show location: $configLocation")
            // Only location 1 means top; every other value, and a null config, means bottom, both
            // centered horizontally.
            return if (configLocation == 1) {
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            } else {
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        }
        BannerLogger.logInfo("banner show default location: BOTTOM")
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    /**
     * NativeExpressListener：广告加载回调、渲染监听和回退逻辑（聚合）
     */
    inner class NativeExpressListener : TTAdNative.NativeExpressAdListener {
        private var rendered = false

        /**
         * The ylh fallback runs only when a keep-bottom ID exists. An exception from showYlhBanner
         * is logged and treated like a false result, and either case reports a fixed message
         * instead of the original code and msg.
         */
        override fun onError(code: Int, msg: String) {
            BannerLogger.logError("onError: code  =$code msg =$msg")
            // 如果没有 YLH codeId，则直接上报穿山甲原始错误
            if (fetchYlhCodeId() == null) {
                val errorMsg = "$code-$msg"
                reportErrorWithTime(
                    34002,
                    errorMsg,
                    SystemClock.elapsedRealtime() - getRequestStartTime()
                )
                reportError(34002, errorMsg)
                return
            }
            // 尝试加载 YLH Banner
            var isFailed = true
            try {
                if (showYlhBanner()) {
                    isFailed = false
                }
            } catch (ymE: Exception) {
                val stackTraceString = Log.getStackTraceString(ymE)
                Log.e(TAG, "loadBanner: $stackTraceString")
            }
            if (isFailed) {
                val errorMsg = "show YLH Banner error"
                reportErrorWithTime(
                    34002,
                    errorMsg,
                    SystemClock.elapsedRealtime() - getRequestStartTime()
                )
                reportError(34002, errorMsg)
            }
        }

        override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
            // Load success is reported before the activity and list checks, so an unusable result
            // still counts as loaded and then reports 34005 or 34004.
            reportLoadSuccess(SystemClock.elapsedRealtime() - getRequestStartTime())
            val activity = activityRef?.get()
            if (activity == null || activity.isDestroyed || activity.isFinishing) {
                reportError(34005, "activity is destroyed")
                return
            }

            // Only the first ad is used, even if the list holds more.
            if (list == null || list.isEmpty() || list[0] == null) {
                reportError(34004, "empty ad data")
                return
            }

            BannerLogger.logInfo("onNativeExpressAdLoad:list = ${list.size}")
            expressAd = list[0]
            expressAd!!.setExpressInteractionListener(ExpressInteractionListener())
            expressAd!!.setDownloadListener(DownloadListener())
            expressAd!!.setDislikeCallback(activity, DislikeListener())

            if (getConfig() != null && getConfig()!!.bannerIntervalTime != 0) {
                refreshInterval = getConfig()!!.bannerIntervalTime
                BannerLogger.logInfo("服务端下发的banner间隔：$refreshInterval")
            }
            // Seconds are converted to milliseconds, so the default 60 becomes 60000 and a server
            // value of 30 gives 30000.
            expressAd!!.setSlideIntervalTime(refreshInterval * 1000)
            rendered = true
            // The render outcome arrives on ExpressInteractionListener's onRenderSuccess or
            // onRenderFail.
            expressAd!!.render()
        }

        inner class ExpressInteractionListener :
            TTNativeExpressAd.AdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                BannerLogger.logInfo("onAdClicked: view =$view")
                reportClick()
            }

            override fun onAdShow(view: View, type: Int) {
                BannerLogger.logInfo("onAdShow: $type view =$view")
                reportShow(firstShow)
                firstShow = false
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                reportError(34003, "$code-$msg")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                BannerLogger.logInfo("onRenderSuccess: view=$view width=$width height=$height")
                // Stored at once so closeBanner can find it, though the view gets a parent only
                // after the posted runnable runs.
                bannerView = view
                getConfig()!!.adId = view.hashCode().toString()
                // Posting defers insertion to the main looper. The activity is checked again
                // inside the runnable because it may have finished in the meantime.
                handler.post(object : Runnable {
                    override fun run() {
                        val activity = activityRef?.get()
                        if (activity == null || activity.isDestroyed || activity.isFinishing) {
                            reportError(34005, "activity is destroyed")
                            return
                        }

                        // Ties reportDismiss to the watcher's release for this activity; a new
                        // watcher is registered on each render success.
                        activity.application.registerActivityLifecycleCallbacks(object :
                            ActivityDestroyWatcher(activity) {
                            override fun onRelease() {
                                reportDismiss()
                            }
                        })
                        val contentView = activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup

                        // The SDK's width and height go through DisplayUtils.dpToPx before
                        // becoming the layout size.
                        val dpWidth = DisplayUtils.dpToPx(GlobalApplicationHolder.get(), width).toInt()
                        val dpHeight = DisplayUtils.dpToPx(GlobalApplicationHolder.get(), height).toInt()
                        contentView.addView(bannerView, buildLayoutParams(activity, dpWidth, dpHeight))
                    }
                })
            }

            override fun onAdDismiss() {
                BannerLogger.logInfo("onAdDismiss: ")
            }
        }

        inner class DislikeListener : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) = onCancel()
            /**
             * Cancelling or picking a reason destroys the ad before the banner view is removed.
             */
            override fun onCancel() {
                if (expressAd != null) {
                    expressAd!!.destroy()
                    expressAd = null
                }
                closeBanner()
            }

            override fun onShow() {}
        }

        /**
         * Only logs download progress; nothing here reaches the callback.
         */
        inner class DownloadListener : TTAppDownloadListener {
            override fun onIdle() {
                BannerLogger.logInfo("onIdle: ")
            }

            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                BannerLogger.logInfo("onDownloadActive: l$totalBytes l1=$currBytes s=$fileName s1=$appName")
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                BannerLogger.logInfo("onDownloadPaused: l$totalBytes l1=$currBytes s=$fileName s1=$appName")
            }

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                BannerLogger.logInfo("onDownloadFailed: l$totalBytes l1=$currBytes s=$fileName s1=$appName")
            }

            override fun onDownloadFinished(
                totalBytes: Long,
                fileName: String,
                appName: String
            ) {
                BannerLogger.logInfo("onDownloadFinished: l$totalBytes s=$fileName s1=$appName")
            }

            override fun onInstalled(fileName: String, appName: String) {
                BannerLogger.logInfo("onInstalled: s=$fileName s1=$appName")
            }
        }
    }

    // ==================== Report Methods ====================

    /**
     * 上报广告加载成功及加载耗时
     */
    private fun reportLoadSuccess(adLoadDuration: Long) {
        // Every report method dereferences config with !!, so a null config throws as soon as any
        // event is reported, while a null callback silently drops the event.
        callback?.onAdTimed(
            config!!.requestId,
            config,
            adLoadDuration
        )
    }

    private fun reportClick() {
        callback?.onAdClosed(config!!.requestId, config)
    }

    private fun reportClose() {
        callback?.onAdLoaded(config!!.requestId, config)
    }

    private fun reportError(code: Int, message: String?) {
        // A null message is sent as an empty string.
        callback?.onAdFailed(config!!.requestId, config, code, message.orEmpty())
    }

    private fun reportErrorWithTime(code: Int, message: String?, duration: Long) {
        callback?.onAdFailedTimed(config!!.requestId, config, code, message.orEmpty(), duration)
    }

    private fun reportDismiss() {
        callback?.onAdRequest(config!!.requestId)
    }

    private fun reportShow(isFirstShow: Boolean) {
        // isFirstShow is true only for the first exposure across both networks.
        callback?.onAdResult(config!!.requestId, config, isFirstShow)
    }
}
