/*
 * Loads native feed ads for the video tab and hands them out one at a time. requestAd checks
 * VideoTabAdSettings, asks GMHomeAdRequest for one ad and, through its callback, either queues the
 * ad with its model in pendingAds or records a failure reason for the position. getVideoTabAd
 * takes the oldest queued pair and moves the native ad into loadedAds under the model's
 * adHashCode, where getAd finds it; createRenderer passes this provider to each renderer.
 * refreshAds destroys handed-out ads, clears recorded failures and requests again, and showAd
 * reports a show failure with the recorded reason when no model is available.
 */
package com.bd.ad.v.game.center.ad.videotab

import android.app.Activity
import android.util.ArrayMap
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.model.PositionInfo
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.ad.homead.v2.request.GMHomeAdRequest
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.videotab.render.AdRenderer
import com.bd.ad.v.game.center.ad.videotab.render.VideoTabAdRenderer
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import java.util.LinkedList
import java.util.Queue

/**
 * 视频Tab信息流广告提供者
 */
class VideoTabFeedAdProvider : DrawAdService {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    val TAG = "msdk_ad_log-VTabFeed"

    private var source: String = "video_feed"

    /**
     * Created on the first getHomeAdRequest call and reused for every later request from this
     * provider; the synchronized lazy lets only one thread build it.
     */
    private val requestHolder = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        val res = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                5313
            )
        if (res.isSupported) {
            res.result as GMHomeAdRequest
        } else GMHomeAdRequest()
    }

    // 请求到的广告，尚未执行展示前
    private val pendingAds: Queue<Pair<GMNativeAd, AdInfoModel>> = LinkedList()

    // 已取出的广告，按adHashCode索引
    private val loadedAds: ArrayMap<Int, GMNativeAd> = ArrayMap()
    // 广告请求失败原因：position -> errorMessage
    private val positionErrors: ArrayMap<Int, String> = ArrayMap()

    override fun getAd(dataModel: AdInfoModel): Any? {

        val res = PatchProxy.proxy(
                arrayOf<Any>(dataModel),
                this,
                changeQuickRedirect,
                false,
                5317
            )
        if (res.isSupported) {
            return res.result
        }

        // Only ads already taken through getVideoTabAd are found; a still-queued or unknown hash
        // gives null.
        return loadedAds[dataModel.adHashCode]
    }

    override fun refreshAds(activity: Activity, adManagerPosition: Int) {

        if (PatchProxy.proxy(
                arrayOf(activity, adManagerPosition),
                this,
                changeQuickRedirect,
                false,
                5319
            ).isSupported
        ) {
            return
        }

        // Destroys only handed-out ads; pairs still waiting in pendingAds are kept and will be
        // returned before the new request's ads.
        for (entity in loadedAds.entries) {
            entity.value.destroy()
        }
        loadedAds.clear()
        positionErrors.clear()

        VLog.d(TAG, "refreshAds()")
        // The reload goes through the same readiness check as a normal request, so when ads are
        // disabled the position just gets a new error entry.
        requestAd(adManagerPosition)
    }

    override fun requestAd(adMangerPosition: Int) {

        if (PatchProxy.proxy(
                arrayOf(adMangerPosition),
                this,
                changeQuickRedirect,
                false,
                5322
            ).isSupported
        ) {
            return
        }

        // Records the settings status text, e.g. "showAd False", so a later showAd with no model
        // can report why nothing was requested.
        if (!VideoTabAdSettings.isAdReady()) {
            positionErrors[adMangerPosition] = VideoTabAdSettings.getStatusText()
            return
        }

        val adSlotId = VideoTabAdSettings.getAdSlotId()
        // Requests a single feed ad for the configured slot id, tagged with this provider's
        // source.
        val info = AdRequestInfo()
            .setRitId(adSlotId)
            .setBrand("m")
            .setAdType("feed_ad")
            .setSource(source)
            .setRequestNum(1)

        getHomeAdRequest().requestGMFeedAd(
            VApplication.getContext(),
            info,
            object : AdLoadCallback<GMNativeAd> {

                override fun onSuccess(adData: List<Pair<GMNativeAd, AdInfoModel>>) {

                    if (PatchProxy.proxy(
                            arrayOf<Any>(adData),
                            this,
                            changeQuickRedirect,
                            false,
                            5314
                        ).isSupported
                    ) {
                        return
                    }

                    // Results are only queued; nothing is handed out until getVideoTabAd polls
                    // them, and an earlier error for this position is not cleared.
                    pendingAds.addAll(adData)
                    VLog.d(TAG, "信息流Ad cache: ${pendingAds.size}")
                }

                override fun onEmpty() {
                    if (PatchProxy.proxy(
                            arrayOfNulls<Any>(0),
                            this,
                            changeQuickRedirect,
                            false,
                            5315
                        ).isSupported
                    ) {
                        return
                    }

                    // The reason is stored under the position captured when the request was made.
                    positionErrors[adMangerPosition] = "fill is empty"
                    VLog.w(TAG, "fill is empty")
                }

                override fun onError(code: Int, msg: String?) {

                    if (PatchProxy.proxy(
                            arrayOf(code, msg),
                            this,
                            changeQuickRedirect,
                            false,
                            5316
                        ).isSupported
                    ) {
                        return
                    }

                    positionErrors[adMangerPosition] = msg ?: "none"
                    VLog.e(TAG, "code=$code, msg=$msg")
                }
            })
    }

    override fun getVideoTabAd(retryCount: Int): AdInfoModel? {
        val res = PatchProxy.proxy(
                arrayOf(retryCount),
                this,
                changeQuickRedirect,
                false,
                5323
            )
        if (res.isSupported) {
            return res.result as AdInfoModel?
        }

        // The oldest queued pair is returned first; a later ad with the same adHashCode replaces
        // the earlier loadedAds entry.
        pendingAds.poll()?.let {
            loadedAds[it.second.adHashCode] = it.first
            return it.second
        }

        // Null when nothing has loaded yet or every queued ad was already taken.
        return null
    }

    override fun createRenderer(adViewAction: AdViewAction): AdRenderer? {
        val res = PatchProxy.proxy(
                arrayOf<Any>(adViewAction),
                this,
                changeQuickRedirect,
                false,
                5318
            )
        if (res.isSupported) {
            return res.result as AdRenderer?
        }

        // Each call builds a new renderer bound to this provider.
        return VideoTabAdRenderer(adViewAction, this)
    }

    override fun showAd(adManagerPosition: Int, adModel: AdInfoModel?) {

        if (PatchProxy.proxy(
                arrayOf(adManagerPosition, adModel),
                this,
                changeQuickRedirect,
                false,
                5321
            ).isSupported
        ) {
            return
        }

        // Only a missing model is handled; with a model this method does nothing. Example:
        // position 2 after onEmpty reports "fill is empty", and a position with no recorded reason
        // reports "unknown".
        if (adModel == null) {
            AdEventReporter.reportShowFail(
                "feed_ad",
                source,
                positionErrors.get(adManagerPosition) ?: "unknown",
                PositionInfo(adManagerPosition, -1)
            )
        }
    }

    private fun getHomeAdRequest(): GMHomeAdRequest {
        val res = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                5320
            )
        if (res.isSupported) {
            return res.result as GMHomeAdRequest
        }

        return requestHolder.value
    }
}
