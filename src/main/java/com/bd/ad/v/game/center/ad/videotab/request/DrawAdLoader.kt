/*
 * Loads draw ads from the mediation SDK and turns each one into an AdInfoModel queued for later
 * pickup. requestDrawAd turns the call away when a request is already running, the network is down
 * or the SDK is not initialized. Otherwise loadDrawAd builds the slot, reports the request and
 * retries a failed load until three attempts have been made. Each loaded ad is paired with a model
 * from buildAdInfoModel and offered to pendingAds before the callback runs, and callers take the
 * pairs one at a time through pollPendingAd. The requesting flag is cleared when a request
 * finishes, fails its guards or exhausts its retries.
 */
package com.bd.ad.v.game.center.ad.videotab.request

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.widget.FrameLayout
import com.bd.ad.core.model.AdDescInfo
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.model.AdResponseInfo
import com.bd.ad.core.report.AdRequestReporter
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.game.center.ad.AdInitializer
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.game.center.ad.AdPlatformKeyUtil
import com.bd.ad.v.game.center.ad.bean.AdAppDownloadInfo
import com.bd.ad.v.game.center.ad.tools.AdDownloadInfoParser
import com.bd.ad.v.game.center.ad.tools.AdIdGenerator
import com.bd.ad.v.game.center.ad.tools.AdReflectionExtractor
import com.bd.ad.v.game.center.ad.tools.AdUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback
import com.bytedance.msdk.api.v2.ad.draw.GMUnifiedDrawAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.ss.android.socialbase.downloader.utils.DownloadUtils
import java.util.LinkedList
import java.util.Queue
import java.util.Random
import java.util.UUID

class DrawAdLoader {
    private val logTag = "msdk_ad_log-DrawReq"
    private val brand = "m"
    /**
     * Loaded ad and model pairs in arrival order; filled in the load callback and drained by
     * pollPendingAd.
     */
    private var pendingAds: Queue<Pair<GMDrawAd, AdInfoModel>> = LinkedList()
    /**
     * Starts at -1 so the first attempt reports a total of 0; it grows on every attempt, retries
     * included.
     */
    private var requestCount = -1

    @Volatile
    private var requesting = false

    fun pollPendingAd(): Pair<GMDrawAd, AdInfoModel>? {
        if (pendingAds.size > 0) {
            return pendingAds.poll()
        }
        return null
    }

    /**
     * Brand and ad type are stamped on info before the busy check, so they are set even when the
     * call is rejected.
     */
    fun requestDrawAd(info: AdRequestInfo, position: Int, callback: AdLoadCallback<GMDrawAd>) {
        info.setBrand(brand)
            .setAdType("draw_ad")
        // Only one request may be in flight; a second call fails at once with requesting instead
        // of waiting.
        if (requesting) {
            callback.onError(-1, "requesting")
            return
        }
        requesting = true
        if (!NetworkUtils2.isNetworkAvailable(VApplication.getContext())) {
            requesting = false
            callback.onError(-1, "no_network")
            return
        }

        if (!AdInitializer.isInitialized()) {
            requesting = false
            callback.onError(-1, AdInitializer.getInitResult().second)
            return
        }

        // tryCount starts at 0 and loadDrawAd raises it on each retry.
        loadDrawAd(info, position, callback, 0)
    }

    private fun loadDrawAd(
        info: AdRequestInfo,
        position: Int,
        callback: AdLoadCallback<GMDrawAd>,
        tryCount: Int
    ) {
        requestCount++
        VLog.d(
            logTag,
            "loadDrawNativeAd: codeId=" + info.getRitId() + ", requestCnt=" + requestCount + ", tryCount=" + tryCount
        )
        info.setRequestTotalTimes(requestCount)
        AdRequestReporter.reportRequest(info)
        // Elapsed time since boot, so the reported request cost is not affected by wall clock
        // changes.
        val startTimestamp = SystemClock.elapsedRealtime()
        // Asks for info.getRequestNum() ads at a 720 by 1080 image size; the GDT options keep
        // playback muted, disable the detail page and user control, and give the logo a zero-size
        // layout.
        val slot = GMAdSlotDraw.Builder().setImageAdSize(720, 1080)
            .setAdCount(info.getRequestNum())
            .setBidNotify(true)
            .setExtraObject("mSlotId", info.getRitId())
            .setGMAdSlotGDTOption(
                GMAdSlotGDTOption.Builder().setNativeAdLogoParams(
                    FrameLayout.LayoutParams(
                        0,
                        0
                    )
                )
                    .setGDTDetailPageMuted(true)
                    .setGDTAutoPlayMuted(true)
                    .setGDTEnableUserControl(false)
                    .setGDTEnableDetailPage(false)
                    .setAutoPlayPolicy(1)
                    .build()
            )
            .build()
        val drawAd = GMUnifiedDrawAd(VApplication.getInstance() as Context, info.getRitId())
        drawAd.loadAd(slot, object : GMDrawAdLoadCallback {
            override fun onAdLoadSuccess(ads: MutableList<GMDrawAd>?) {
                VLog.d(
                    logTag,
                    "onAdLoadSuccess: codeId=" + info.getRitId() + ", requestCnt=" + requestCount + ", tryCount=" + tryCount + ", ads=" + ads
                )
                requesting = false
                val adList: List<Pair<GMDrawAd, AdInfoModel>> =
                    ads?.map {
                        val pair = Pair(it, buildAdInfoModel(info, it))
                        // Each pair is queued while the list is mapped, so ads reach pendingAds
                        // before the callback hears of them.
                        pendingAds.offer(pair)
                        pair
                    } ?: listOf()
                //上报
                val timeCost = SystemClock.elapsedRealtime() - startTimestamp
                val responseInfo =
                    AdResponseInfo(info).setRequestCost(timeCost).setFillNum(adList.size)

                // A null or empty list is reported as a load failure with an empty code and goes
                // to onEmpty rather than onSuccess.
                if (ads.isNullOrEmpty()) {
                    VLog.e(logTag, " ad is null!")
                    //上报
                    responseInfo.setFailCode("").setFailMsg("数据为空")
                    AdRequestReporter.reportLoadFail(responseInfo)
                    callback.onEmpty()
                } else {
                    AdRequestReporter.reportFill(responseInfo)
                    callback.onSuccess(adList)
                }
            }

            override fun onAdLoadFail(adError: AdError?) {
                VLog.e(
                    logTag,
                    "onError: codeId=" + info.getRitId() + ", requestCnt=" + requestCount + ", tryCount=" + tryCount + ", onError=" + adError?.message
                )

                val responseInfo = AdResponseInfo(info)
                val timeCost =
                    SystemClock.elapsedRealtime() - startTimestamp
                AdRequestReporter.reportLoadFail(
                    responseInfo
                        .setFailCode(if (adError == null) "" else adError.code.toString())
                        .setFailMsg(adError?.message)
                        .setRequestCost(timeCost)
                )
                // Attempts with tryCount 0 and 1 retry with the same info, so one request makes at
                // most three loads; only the third failure clears requesting and reaches the
                // callback, with code -1 when no error object came back.
                if (tryCount < 2) {
                    loadDrawAd(info, position, callback, tryCount + 1)
                } else if (tryCount == 2) {
                    requesting = false
                    callback.onError(adError?.code ?: -1, adError?.message)
                }
            }
        })

    }

    /**
     * Builds the model for one ad from its platform key, cover, video fields, a derived or random
     * ad id, a score on a ten-point scale and a display title.
     */
    private fun buildAdInfoModel(info: AdRequestInfo, ad: GMDrawAd): AdInfoModel {
        ad.getBestEcpm()?.let {
            VLog.d(
                logTag,
                "ECPM: ${it.getAdNetworkPlatformName()}, ${it.getAdnName()}, ${it.getAdNetworkRitId()}, ${it.getPreEcpm()}, ${it.getReqBiddingType()}"
            )
        }
        val adn = AdPlatformKeyUtil.getPlatformKey(
            ad.getMediaExtraInfo(),
            ad.getBestEcpm(),
            ad.getAdNetworkPlatformId()
        )
        val isDrawMode = AdUtils.isSupportedAdType(ad.getAdImageMode())
        // The cover falls back from the image URL to the first image in the list and finally to an
        // empty string.
        var coverUrl = ad.getImageUrl()
            ?: ad.getImageList()?.getOrNull(0)
        if (coverUrl == null) {
            coverUrl = ad.getImageUrl()
        }
        if (coverUrl == null) {
            coverUrl = ""
        }

        //返回 def为0
        var adId: String? = null
        var videoDuration: Double = 0.toDouble()
        var videoUrl: String? = null
        var appCommentNum: Int = 0
        var downloadInfo: AdAppDownloadInfo? = null

        val originFeed = AdReflectionExtractor.getDrawFeedAd(ad)
        // Without the underlying feed object the id is an MD5 hash of the cover URL up to its
        // first ?, so a/b.jpg?t=1 and a/b.jpg?t=2 share one id; failing that, a hash of
        // description followed by title when both are non-empty.
        if (originFeed == null) {
            if (!TextUtils.isEmpty(coverUrl)) {
                val coverURLPath = coverUrl.split("?")[0]
                if (!TextUtils.isEmpty(coverURLPath)) {
                    // id derived from the cover URL without its query
                    adId = DownloadUtils.md5Hex(coverURLPath)
                    VLog.d(
                        logTag, "GMHomeAdRequest adn =" + adn + " adId="
                                + adId + " by cover"
                    )
                }
            }
            if (adId == null && !TextUtils.isEmpty(ad.getTitle())
                && !TextUtils.isEmpty(ad.getDescription())
            ) {
                // fall back to an id derived from description and title
                adId =
                    DownloadUtils.md5Hex(ad.getDescription() + ad.getTitle())
                VLog.d(
                    logTag, "GMHomeAdRequest adn =" + adn + " adId=" + adId + " by desc="
                            + ad.getDescription() + ad.getTitle()
                )
            }
        } else {
            // With the feed, video fields come from it, and draw-mode ads use the video cover
            // image in place of the earlier cover, which AdIdGenerator then also receives.
            if (isDrawMode) {
                coverUrl = originFeed.getVideoCoverImage()?.getImageUrl() ?: ""
            }
            videoUrl = originFeed.getCustomVideo()?.getVideoUrl()
            videoDuration = originFeed.getVideoDuration()
            appCommentNum = originFeed.getAppCommentNum()
            adId = AdIdGenerator.generateAdId(
                info,
                adn,
                isDrawMode,
                coverUrl,
                originFeed as TTFeedAd
            )
            downloadInfo = AdDownloadInfoParser.parseDrawFeedAd(originFeed)

            VLog.d(
                logTag,
                "穿山甲广告-> title=${ad.getTitle()}, imageMode=${originFeed.getImageMode()}, adViewWidth=${originFeed.getAdViewWidth()}, adViewHeight=${originFeed.getAdViewHeight()}, videoDuration=${originFeed.getVideoDuration()},  videoUrl=$videoUrl"
            )
        }
        // A random UUID is the last resort, so every model gets an id, though one that differs on
        // each load.
        if (adId == null) {
            adId = UUID.randomUUID().toString()
            VLog.d(
                logTag, "GMHomeAdRequest adn =" + adn + " adId=" + adId
                        + " by 随机生成1"
            )
        }

        // Ratings become a ten-point score: 0 or less turns into a random 8.1 to 9.2 (nextInt
        // returning 5 gives 8.6), up to 5 is doubled (4.5 gives 9.0), and higher values stay as
        // they are.
        var adScore = ad.getStarRating() * 1.0
        if (adScore <= 0) {
            adScore = (81 + Random().nextInt(12)) / 10.0
        } else if (adScore <= 5) {
            adScore *= 2
        }

        val nativeAdAppInfo = ad.getNativeAdAppInfo()
        // The app name is preferred as the title, with the ad title used when the name is null or
        // empty.
        val title =
            if (TextUtils.isEmpty(nativeAdAppInfo?.getAppName())) ad.getTitle() else nativeAdAppInfo?.getAppName()

        return AdInfoModel.Builder()
            .adId(adId)
            .brand(adn)
            .realRitId(
                AdPlatformKeyUtil.getRitId(
                    ad.getMediaExtraInfo(),
                    ad.getBestEcpm(),
                    ad.getAdNetworkRitId()
                )
            )
            .adDescInfo(
                AdDescInfo()
                    .setAdTitle(title)
                    .setAppName(ad.getNativeAdAppInfo()?.getAppName())
                    .setIconUrl(ad.getIconUrl())
                    .setDescription(ad.getDescription())
                    .setCoverUrl(coverUrl)
                    .setCoverWidth(ad.getImageWidth())
                    .setCoverHeight(ad.getImageHeight())
                    .setVideoUrl(videoUrl)
                    .setVideoDuration(videoDuration)
                    .setAppScore(adScore).setAppComment(appCommentNum)
            )
            .appDownloadInfo(downloadInfo)
            .build(ad.hashCode(), info)
    }
}
