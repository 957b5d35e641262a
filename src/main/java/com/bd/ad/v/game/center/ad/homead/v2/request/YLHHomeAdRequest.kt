/*
 * Requests a batch of native unified ads, converts each valid one into a pair of the SDK ad and an
 * AdInfoModel, and reports the request, the fill or the failure before handing the result to the
 * caller's callback. requestGMFeedAd checks the network and the AdInitializer state first. Then
 * the SDK listener's onRealADLoaded or onRealNoAD finishes the flow, and each reports through
 * AdRequestReporter before calling a single callback method. generateHomeAdDataModel gives each ad
 * an id and a normalized score. The start time captured before loading is shared by both listener
 * methods to compute the request cost.
 */
package com.bd.ad.v.game.center.ad.homead.v2.request

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import com.bd.ad.core.model.AdDescInfo
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.model.AdResponseInfo
import com.bd.ad.core.report.AdRequestReporter
import com.bd.ad.core.log.AdLogger
import com.bd.ad.game.center.ad.AdInitializer
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.ss.android.socialbase.downloader.utils.DownloadUtils
import java.util.Random
import java.util.UUID

class YLHHomeAdRequest : IHomeAdRequest<NativeUnifiedADData> {

    companion object {
        /**
         * Set as the brand on every AdInfoModel built by generateHomeAdDataModel.
         */
        const val BRAND = "优量汇"
    }

    override fun requestGMFeedAd(context: Context, adRequestInfo: AdRequestInfo, callback: AdLoadCallback<NativeUnifiedADData>) {
        // Both guards return before reportRequest, so a request refused for lack of network or
        // initialization is never reported as a request, and both pass -1 as the error code.
        if (!NetworkUtils2.isNetworkAvailable(VApplication.getContext())) {
            callback.onError(-1, "no_network")
            return
        }
        if (!AdInitializer.isInitialized()) {
            callback.onError(-1, AdInitializer.getInitResult().second)
            return
        }
        AdRequestReporter.reportRequest(adRequestInfo)

        // elapsedRealtime is monotonic, so the cost computed in either listener method is not
        // affected by wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()
        val mAdManager = NativeUnifiedAD(
            context, adRequestInfo.ritId,
            object : NativeADUnifiedListenerImpl() {
                override fun onRealADLoaded(ads: List<NativeUnifiedADData>?) {
                    val loadCost = SystemClock.elapsedRealtime() - startTime
                    AdLogger.info(adRequestInfo.source, "ad load result: ritId:${adRequestInfo.ritId} cost:${loadCost} ad size:${ads?.size}")
                    // Invalid ads are dropped before conversion, so the fill number counts only
                    // valid ads, and a null list becomes empty.
                    val feedAdList = ads?.filter { it.isValid }?.map { generateHomeAdDataModel(adRequestInfo, it) } ?: emptyList()
                    val reportInfo = AdResponseInfo(adRequestInfo).setRequestCost(loadCost).setFillNum(feedAdList.size)
                    // For example, if two ads load but both are invalid, the list is empty, so the
                    // failure is reported with an empty fail code and onEmpty is called instead of
                    // onError.
                    if (feedAdList.isEmpty()) {
                        reportInfo.setFailCode("").setFailMsg("数据为空")
                        AdRequestReporter.reportLoadFail(reportInfo)
                        callback.onEmpty()
                    } else {
                        // 拼接所有广告的标题和去掉参数的素材地址，用于上报
                        val first = StringBuilder()
                        val second = StringBuilder()
                        feedAdList.forEachIndexed { index, data ->
                            first.append(data.second.adDescInfo.adTitle)
                            // The video URL is preferred, and the cover URL is the fallback when
                            // the video URL is empty.
                            val url = if (TextUtils.isEmpty(data.second.adDescInfo.videoUrl)) {
                                data.second.adDescInfo.coverUrl
                            } else {
                                data.second.adDescInfo.videoUrl
                            }
                            if (url == null) {
                                second.append("-")
                            } else {
                                // Strips the query, so "a.mp4?x=1" becomes "a.mp4", and a URL
                                // without '?' is kept whole.
                                second.append(url.split("?")[0])
                            }
                            // Commas go only between entries, so three ads give "t1,t2,t3" and a
                            // matching URL list with "-" where a URL was null.
                            if (index < feedAdList.size - 1) {
                                first.append(",")
                                second.append(",")
                            }
                        }
                        reportInfo.setAdName(first.toString()).setVideoUrl(second.toString())
                        AdRequestReporter.reportFill(reportInfo)
                        callback.onSuccess(feedAdList)
                    }
                }

                override fun onRealNoAD(adError: AdError?) {
                    // When adError is null, the fail code becomes the text "null" while the
                    // callback receives -1.
                    AdRequestReporter.reportLoadFail(AdResponseInfo(adRequestInfo).setFailCode(adError?.errorCode.toString()).setFailMsg(adError?.errorMsg)
                            .setRequestCost(SystemClock.elapsedRealtime() - startTime))
                    callback.onError(adError?.errorCode ?: -1, adError?.errorMsg)
                }
            }
        )
        // Asks for requestNum ads in one load, and the results arrive later in the listener.
        mAdManager.loadData(adRequestInfo.requestNum)
    }

    /**
     * The id comes from the MD5 hex of the cover URL without its query, otherwise from the MD5 of
     * desc plus title, and otherwise from a random UUID, so only the last case differs between
     * loads of the same ad.
     */
    private fun generateHomeAdDataModel(adRequestInfo: AdRequestInfo, ad: NativeUnifiedADData): Pair<NativeUnifiedADData, AdInfoModel> {
        var coverUrl = ad.imgUrl ?: ""
        if (TextUtils.isEmpty(coverUrl)) {
            // Falls back to the first image in the list, and a null or empty list leaves the cover
            // as "".
            coverUrl = ad.imgList?.getOrNull(0) ?: ""
        }
        val adId: String
        if (!TextUtils.isEmpty(coverUrl)) {
            // Dropping the query lets the same image served with different parameters produce the
            // same id.
            val coverUrlWithoutQuery = coverUrl.split("?")[0]
            adId = DownloadUtils.md5Hex(coverUrlWithoutQuery)
            AdLogger.info(adRequestInfo.source, "优量汇 adId=$adId by cover $coverUrlWithoutQuery title=${ad.title}")
        } else if (!TextUtils.isEmpty(ad.title) && !TextUtils.isEmpty(ad.desc)) {
            adId = DownloadUtils.md5Hex(ad.desc + ad.title)
            AdLogger.info(adRequestInfo.source, "优量汇 adId=$adId by title=${ad.title} desc=${ad.desc}")
        } else {
            adId = UUID.randomUUID().toString()
            AdLogger.info(adRequestInfo.source, "优量汇 adId=$adId (随机生成) by title=${ad.title}")
        }
//        当 0<appScore<=5 时按照 appScore*2 处理， appScore<=0时，提供一个8.1 - 9.2 之间的随机数
        var finalScore = ad.appScore * 1.0
        // For example, an appScore of 4 gives 8.0, and 7 stays 7.0, while 0 gives (81 + n) / 10
        // with n from 0 to 11.
        if (finalScore <= 0) {
            finalScore = ((81 + Random().nextInt(12)) / 10.0)
        } else if (finalScore <= 5) {
            finalScore *= 2
        }
        val appName = ad.appMiitInfo?.appName
        // The app name from appMiitInfo is used as the display title when present, otherwise the
        // ad title is used.
        val name = if (TextUtils.isEmpty(appName)) ad.title else appName
        // The SDK ad is returned next to its model, so callers get both.
        return Pair(ad, AdInfoModel.Builder().adId(adId).brand(BRAND)
            .adDescInfo(
                AdDescInfo().setAdTitle(name).setAppName(ad.appMiitInfo?.appName).setIconUrl(ad.iconUrl).setDescription(ad.desc).setCoverUrl(coverUrl)
                    .setCoverWidth(ad.pictureWidth).setCoverHeight(ad.pictureHeight)
                    .setAppScore(finalScore)
            )
            .build(ad.hashCode(), adRequestInfo)
        )
    }
}
