/*
 * Loads native feed ads for the home page through the msdk unified native loader and turns each
 * returned ad into a pair of the SDK ad and an AdInfoModel. requestGMFeedAd checks the network and
 * SDK initialisation, reports the request, builds the slot and starts the load. Its callback maps
 * every ad through generateHomeAdDataModel, then reports either a fill or a failure before calling
 * the AdLoadCallback. generateHomeAdDataModel chooses the cover, the video, the ad id and the
 * score for each ad.
 */
package com.bd.ad.v.game.center.ad.homead.v2.request

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.widget.FrameLayout

import com.bd.ad.core.model.AdDescInfo
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.model.AdResponseInfo
import com.bd.ad.core.report.AdRequestReporter
import com.bd.ad.core.log.AdLogger
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.game.center.ad.AdInitializer
import com.bd.ad.game.center.ad.AdPlatformKeyUtil
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.ad.bean.AdAppDownloadInfo
import com.bd.ad.v.game.center.ad.tools.AdDownloadInfoParser
import com.bd.ad.v.game.center.ad.tools.AdIdGenerator
import com.bd.ad.v.game.center.ad.tools.AdReflectionExtractor
import com.bd.ad.v.game.center.ad.tools.AdUtils
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption
import com.ss.android.socialbase.downloader.utils.DownloadUtils

import java.util.Random
import java.util.UUID

/**
 * 穿山甲广告请求封装
 */
class GMHomeAdRequest : IHomeAdRequest<GMNativeAd> {
    companion object {
        /**
         * Brand stamped onto every AdRequestInfo before it is reported, so request, fill and
         * failure reports all carry it.
         */
        const val BRAND = "m"
    }

    override fun requestGMFeedAd(
        context: Context,
        adRequestInfo: AdRequestInfo,
        callback: AdLoadCallback<GMNativeAd>
    ) {
        // When there is no network, the callback gets code -1 and returns before reportRequest, so
        // reported requests count only loads that reach the SDK.
        if (!NetworkUtils2.isNetworkAvailable(VApplication.getContext())) {
            callback.onError(-1, "no_network")
            return
        }

        if (!AdInitializer.isInitialized()) {
            // The error message is the second element of the init result, and the code is again
            // -1.
            callback.onError(-1, AdInitializer.getInitResult().second)
            return
        }

        adRequestInfo.setBrand(BRAND)

        AdRequestReporter.reportRequest(adRequestInfo)

        // A monotonic start time that both callbacks capture, so the reported cost is unaffected
        // by wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()

        // 构建请求参数
        val slotNative = GMAdSlotNative.Builder()
            .setAdStyleType(2)
            .setImageAdSize(720, 1080)
            .setAdCount(adRequestInfo.requestNum)
            .setBidNotify(true)
            .setExtraObject("mSlotId", adRequestInfo.ritId)
            .setGMAdSlotGDTOption(
                GMAdSlotGDTOption.Builder()
                    .setNativeAdLogoParams(FrameLayout.LayoutParams(0, 0))
                    .setGDTDetailPageMuted(true)
                    .setGDTAutoPlayMuted(true)
                    .setGDTEnableUserControl(false)
                    .setGDTEnableDetailPage(false)
                    .setAutoPlayPolicy(1)
                    .build()
            )
            .build()

        // Each call creates its own loader, and the anonymous callback closes over adRequestInfo,
        // startTime and callback.
        GMUnifiedNativeAd(context, adRequestInfo.ritId).loadAd(slotNative, object : GMNativeAdLoadCallback {
            override fun onAdLoaded(ads: List<GMNativeAd>) {
                val loadTime = SystemClock.elapsedRealtime() - startTime
                AdLogger.info(
                    adRequestInfo.source,
                    "ad load result: ritId:${adRequestInfo.ritId} cost:$loadTime ad size:${ads.size}"
                )

                // Every ad is mapped, so the fill number equals ads.size.
                val adList = ads.map { generateHomeAdDataModel(adRequestInfo, it) }

                val adResponseInfo = AdResponseInfo(adRequestInfo)
                    .setRequestCost(loadTime)
                    .setFillNum(adList.size)

                // An empty result is reported as a load failure with an empty fail code, but the
                // caller gets onEmpty rather than onError.
                if (adList.isEmpty()) {
                    adResponseInfo.setFailCode("").setFailMsg("数据为空")
                    AdRequestReporter.reportLoadFail(adResponseInfo)
                    callback.onEmpty()
                } else {
                    val adNames = StringBuilder()
                    val videoAdNames = StringBuilder()
                      // Builds two comma-separated lists whose positions match the ads. For
                      // example, two ads with video "a.mp4?x=1" and with no video or cover give
                      // "a.mp4,-" as the media list.
                      adList.forEachIndexed { index, pair ->
                            adNames.append(pair.second.getAdDescInfo().adTitle)
                            // The video URL is used when present, and the cover URL otherwise.
                            val key = if (TextUtils.isEmpty(pair.second.getAdDescInfo().videoUrl)) {
                                pair.second.getAdDescInfo().coverUrl
                            } else {
                                pair.second.getAdDescInfo().videoUrl
                            }
                            if (key == null) {
                                videoAdNames.append("-")
                            } else {
                                // Only the part before the first "?" is kept, so query parameters
                                // are dropped.
                                videoAdNames.append(key.split("?")[0])
                            }
                            // A separator is added only between entries, so there is no trailing
                            // comma.
                            if (index < adList.size - 1) {
                                adNames.append(",")
                                videoAdNames.append(",")
                            }
                        }

                    adResponseInfo.setAdName(adNames.toString()).setVideoUrl(videoAdNames.toString())
                    AdRequestReporter.reportFill(adResponseInfo)
                    callback.onSuccess(adList)
                }
            }

            // The failure report stores the SDK code as a string, while the callback receives it
            // as an int together with the same message.
            override fun onAdLoadedFail(adError: AdError) {
                AdRequestReporter.reportLoadFail(
                    AdResponseInfo(adRequestInfo)
                        .setFailCode(adError.code.toString())
                        .setFailMsg(adError.message)
                        .setRequestCost(SystemClock.elapsedRealtime() - startTime)
                )

                callback.onError(adError.code, adError.message)
            }
        })
    }

    /**
     * 根据广告请求配置及广告回调生成[AdInfoModel]
     */
    private fun generateHomeAdDataModel(
        adRequestInfo: AdRequestInfo,
        ad: GMNativeAd
    ): Pair<GMNativeAd, AdInfoModel> {
        val bestEcPm = ad.bestEcpm
        // bestEcpm may be null, and its bidding details are logged only when it is present.
        bestEcPm?.apply {
            AdLogger.info(
                adRequestInfo.source,
                "ECPM: $adNetworkPlatformName, $adnName, $adNetworkRitId, $preEcpm, $reqBiddingType"
            )
        }
        // The platform key becomes the model's brand and prefixes every adId log line below.
        val useRealInfoPlatform =
            AdPlatformKeyUtil.getPlatformKey(ad.mediaExtraInfo, ad.bestEcpm, ad.adNetworkPlatformId)

        val isSupportedAdType = AdUtils.isSupportedAdType(ad.adImageMode)

        // 列表取首位，兼容空列表
        var coverUrl = ad.imageList?.getOrNull(0) ?: ad.imageUrl ?: ""

        // 从广告中取出信息流广告对象
        val feedAd = AdReflectionExtractor.getFeedAd(ad)

        // 视频地址
        val videoUrl: String?
        // video时长
        val videoDuration: Double
        // These three vals are assigned once in whichever branch runs below.
        val appDownloadInfo: AdAppDownloadInfo?

        var adId = if (feedAd == null) {
            // 用封面地址生成adId
            var adId: String? = null

            if (!TextUtils.isEmpty(coverUrl)) {
                // Hashing the URL without its query string gives the same id to the same image
                // even when its query parameters differ.
                val coverKey = coverUrl.split("?")[0]
                if (!TextUtils.isEmpty(coverKey)) {
                    adId = DownloadUtils.md5Hex(coverKey)

                    AdLogger.info(
                        adRequestInfo.source,
                        "$useRealInfoPlatform adId=$adId by cover title=${ad.title}"
                    )
                }
            }

            // 如果封面图片id为空，尝试使用标题和简介
            if (adId == null && !TextUtils.isEmpty(ad.title) && !TextUtils.isEmpty(ad.description)) {
                adId = DownloadUtils.md5Hex(ad.description + ad.title)

                AdLogger.info(
                    adRequestInfo.source,
                    "$useRealInfoPlatform adId=$adId by title=${ad.title} desc=${ad.description}"
                )
            }
            // Without a feed ad there is no video, the duration is 0.0 and there is no download
            // info.
            videoUrl = null
            videoDuration = 0.0
            appDownloadInfo = null
            adId
        } else {
            // For supported image modes the cover becomes the video cover image, or "" if that is
            // absent.
            if (isSupportedAdType) {
                coverUrl = feedAd.videoCoverImage?.imageUrl ?: ""
            }
            videoUrl = feedAd.customVideo?.videoUrl
            // 视频总时长
            videoDuration = feedAd.videoDuration

            // With a feed ad, AdIdGenerator alone decides the id, from the platform key, the ad
            // type, the chosen cover and the feed ad.
            val generatedAdId = AdIdGenerator.generateAdId(
                adRequestInfo,
                useRealInfoPlatform,
                isSupportedAdType,
                coverUrl,
                feedAd
            )
            appDownloadInfo = AdDownloadInfoParser.parseFeedAd(feedAd)
            generatedAdId
        }

        // Last resort: a random UUID, so adId is non-null from here on but not stable across
        // requests.
        if (adId == null) {
            adId = UUID.randomUUID().toString()
            AdLogger.info(
                adRequestInfo.source,
                "$useRealInfoPlatform adId=$adId (随机生成) , title=${ad.title}"
            )
        }

        // Scores above 5 are taken as already being out of 10, so 4 becomes 8.0 and 7 stays 7.0. A
        // score of 0 or below gets a random value: nextInt(12) gives 0..11, plus 81 gives 81..92,
        // divided by 10 gives 8.1..9.2.
        val appRate = if (ad.starRating > 0) {
            // 5分制换算为10分制
            if (ad.starRating > 5) {
                ad.starRating * 1.0
            } else {
                ad.starRating * 2.0
            }
        } else {
            (Random().nextInt(12) + 81) / 10.0
        }

        // 应用名称
        val title = if (TextUtils.isEmpty(ad.nativeAdAppInfo?.appName)) ad.title else ad.nativeAdAppInfo?.appName
        return Pair(
            ad, AdInfoModel.Builder().adId(adId).brand(useRealInfoPlatform).realRitId(
                    AdPlatformKeyUtil.getRitId(
                        ad.mediaExtraInfo,
                        ad.bestEcpm,
                        ad.adNetworkRitId
                    )
                )
                .adDescInfo(
                    AdDescInfo()
                        .setAdTitle(title)
                        .setAppName(ad.nativeAdAppInfo?.appName)
                        .setIconUrl(ad.iconUrl)
                        .setDescription(ad.description)
                        .setCoverUrl(coverUrl)
                        .setCoverWidth(ad.imageWidth)
                        .setCoverHeight(ad.imageHeight)
                        .setVideoUrl(videoUrl)
                        .setVideoDuration(videoDuration)
                        .setAppScore(appRate)
                )
                .appDownloadInfo(appDownloadInfo)
                // 广告对象计算hashcode
                .build(ad.hashCode(), adRequestInfo)
        )
    }
}
