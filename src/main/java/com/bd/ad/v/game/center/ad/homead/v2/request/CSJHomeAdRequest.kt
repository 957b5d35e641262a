/*
 * Loads home feed ads through TTAdSdk and turns each returned TTFeedAd into a pair with an
 * AdInfoModel for the caller. requestGMFeedAd checks network, SDK initialisation and the ad
 * manager in that order, and fails through the callback without sending any request. It then
 * reports the request and starts a timed feed load. The listener reports a failure or a fill and
 * routes the result to onError, onEmpty or onSuccess. generateHomeAdDataModel resolves the cover,
 * icon, score and title for each ad; the TTAdManager is cached in a field and reused across
 * requests.
 */
package com.bd.ad.v.game.center.ad.homead.v2.request

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdDescInfo
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.model.AdResponseInfo
import com.bd.ad.core.report.AdRequestReporter
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.game.center.ad.AdInitializer
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.ad.init.AdSdkManager
import com.bd.ad.v.game.center.ad.tools.AdDownloadInfoParser
import com.bd.ad.v.game.center.ad.tools.AdIdGenerator
import com.bd.ad.v.game.center.ad.tools.AdUtils
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import java.util.Random

class CSJHomeAdRequest : IHomeAdRequest<TTFeedAd> {


    companion object {
        /**
         * Brand label passed to AdIdGenerator and set on every AdInfoModel this class builds.
         */
        const val BRAND = "穿山甲"
    }

    /**
     * Fetched on the first request and reused afterwards; stays null while TTAdSdk returns no
     * manager.
     */
    private var mTTadManager: TTAdManager? = null

    override fun requestGMFeedAd(
            context: Context, adRequestInfo: AdRequestInfo, callback: AdLoadCallback<TTFeedAd>
    ) {
        // Checked first, so an offline request fails with -1 and "no_network" before SDK
        // initialisation is even looked at.
        if (!NetworkUtils2.isNetworkAvailable(VApplication.getContext())) {
            callback.onError(-1, "no_network")
            return
        }

        val adManager = AdSdkManager.getInstance()
        if (!adManager.isInitSuccess()) {
            // The error message is the second element of AdInitializer's init result.
            callback.onError(-1, AdInitializer.getInitResult().second)
            return
        }
        if (mTTadManager == null) {
            mTTadManager = TTAdSdk.getAdManager()
        }
        // Covers TTAdSdk returning null; because the field stays null, the next request retries
        // the lookup.
        if (mTTadManager == null) {
            callback.onError(1040009, "tt ad manager is null")
            return
        }

        // The request is reported only after every precondition passes, so the early errors above
        // leave no request report.
        AdRequestReporter.reportRequest(adRequestInfo)
        // Both listener callbacks subtract this from elapsedRealtime to get the request cost in
        // milliseconds, which is not affected by wall clock changes.
        val startTime = SystemClock.elapsedRealtime()
        // The slot asks for requestNum ads under ritId as code id, with preload load type and a
        // 720x1280 accepted image size.
        mTTadManager!!.createAdNative(VApplication.getContext())
                .loadFeedAd(
                        AdSlot.Builder()
                                .setCodeId(adRequestInfo.ritId)
                                .setAdType(5)
                                .setAdLoadType(TTAdLoadType.PRELOAD)
                                .setImageAcceptedSize(720, 1280).setAdCount(adRequestInfo.requestNum).build(),
                        object : TTAdNative.FeedAdListener {

                            override fun onError(code: Int, message: String?) {
                                AdRequestReporter.reportLoadFail(
                                        AdResponseInfo(adRequestInfo).setFailCode(code.toString()).setFailMsg(message)
                                                .setRequestCost(SystemClock.elapsedRealtime() - startTime)
                                )
                                // A null SDK message reaches the callback as an empty string.
                                callback.onError(code, message ?: "")
                            }

                            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                                val requestCost = SystemClock.elapsedRealtime() - startTime
                                AdLogger.info(
                                        adRequestInfo.source, "ad load result: ritId:${adRequestInfo.ritId} cost:$requestCost " + "ad size:${ads?.size}"
                                )
                                // A null list becomes an empty list, so it takes the same empty
                                // path as a zero-size result.
                                val adList = ads?.map { generateHomeAdDataModel(adRequestInfo, it) } ?: listOf()

                                val responseInfo = AdResponseInfo(adRequestInfo).setRequestCost(requestCost).setFillNum(adList.size)
                                // An empty result is reported as a load failure with an empty fail
                                // code, and the callback gets onEmpty rather than onError.
                                if (adList.isEmpty()) {
                                    responseInfo.setFailCode("").setFailMsg("数据为空")
                                    AdRequestReporter.reportLoadFail(responseInfo)
                                    callback.onEmpty()
                                } else {
                                    val adName = StringBuilder()
                                    val adVideo = StringBuilder()
                                    // Builds two comma-joined strings in SDK order, so two ads
                                    // give names "A,B" and media "v1,c2"; the separator follows
                                    // every item except the last.
                                    adList.forEachIndexed { index, adInfoModel ->
                                        adName.append(adInfoModel.second.adDescInfo.getAdTitle())
                                        // video url, or the cover url when there is no video, without its query
                                        val mediaUrl = if (TextUtils.isEmpty(adInfoModel.second.adDescInfo.getVideoUrl())) {
                                            adInfoModel.second.adDescInfo.getCoverUrl()
                                        } else {
                                            adInfoModel.second.adDescInfo.getVideoUrl()
                                        }
                                        // The "-" placeholder keeps media entries aligned by
                                        // position with the names.
                                        if (mediaUrl == null) {
                                            adVideo.append("-")
                                        } else {
                                            // For example "v.mp4?t=1" becomes "v.mp4"; a URL
                                            // without '?' is kept whole.
                                            adVideo.append(mediaUrl.split("?")[0])
                                        }
                                        if (index < adList.size - 1) {
                                            adName.append(",")
                                            adVideo.append(",")
                                        }
                                    }
                                    responseInfo.setAdName(adName.toString()).setVideoUrl(adVideo.toString())
                                    AdRequestReporter.reportFill(responseInfo)
                                    callback.onSuccess(adList)
                                }
                            }

                        }
                )
    }

    private fun generateHomeAdDataModel(
            adRequestInfo: AdRequestInfo, ad: TTFeedAd
    ): Pair<TTFeedAd, AdInfoModel> {
        val adViewTypeGm = ad.imageMode
        val adVideoUrl = ad.customVideo?.videoUrl
        // AdUtils decides from the image mode and the custom video URL whether this ad counts as a
        // video ad.
        val isVideoAd = AdUtils.isValidAdSource(adViewTypeGm, adVideoUrl)

        var coverUrl = ""
        if (isVideoAd) {
            coverUrl = ad.videoCoverImage?.imageUrl.orEmpty()
        }
        // Non-video ads, and video ads whose cover image URL is empty, fall through to the image
        // list.
        if (TextUtils.isEmpty(coverUrl)) {
            // fall back to the first valid image
            val imageList = ad.imageList
            // Only the first image is considered; if it is invalid the cover stays empty and later
            // images are not searched.
            coverUrl = imageList.firstOrNull()?.takeIf { it.isValid }?.imageUrl.orEmpty()
        }

        // The cover must be resolved first because coverUrl is an input to the id.
        val adId = AdIdGenerator.generateAdId(adRequestInfo, BRAND, isVideoAd, coverUrl, ad)

        var iconUrl = ""
        val icon = ad.icon
        // A missing or invalid icon leaves iconUrl empty.
        if (icon != null && icon.isValid) {
            iconUrl = icon.imageUrl.orEmpty()
        }

        // download
        val appDownloadInfo = AdDownloadInfoParser.parseFeedAd(ad)

        // A non-positive score becomes a random 8.1 to 9.2, since nextInt(12) gives 0..11 and
        // (0+81)/10 = 8.1. A score from above 0 up to 5 is doubled, so 4.5 becomes 9.0, and
        // anything above 5 is kept.
        var appScore = ad.appScore * 1.0
        if (appScore <= 0) {
            appScore = (Random().nextInt(12) + 81) / 10.0
        } else if (appScore <= 5) {
            appScore *= 2
        }

        // The compliance app name is preferred, and the ad title is used when it is null or empty.
        var title = ad.complianceInfo?.appName
        if (TextUtils.isEmpty(title)) {
            title = ad.title
        }

        // build receives the ad's hashCode together with the request info.
        val adModel = AdInfoModel.Builder().adId(adId).brand(BRAND).adDescInfo(
                AdDescInfo().setAdTitle(title).setAppName(ad.complianceInfo?.appName).setIconUrl(iconUrl).setDescription(ad.description)
                    .setCoverUrl(coverUrl).setCoverWidth(ad.adViewWidth)
                .setCoverHeight(ad.adViewHeight).setVideoUrl(ad.customVideo?.videoUrl)
                .setVideoDuration(ad.videoDuration).setAppScore(appScore)
        ).appDownloadInfo(appDownloadInfo).build(ad.hashCode(), adRequestInfo)

        // The raw ad comes first and its model second, which is the pair shape the callback's list
        // carries.
        return ad to adModel
    }
}
