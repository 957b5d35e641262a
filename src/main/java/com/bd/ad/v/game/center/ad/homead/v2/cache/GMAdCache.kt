/*
 * Fills a shared ad queue from two sources in turn: requestAd runs the GMHomeAdRequest leg first
 * and, on any failure, falls back to the CSJHomeAdRequest leg. Whichever leg ends the attempt
 * calls requestFinish. Each source keeps its own count of failures in a row, which is reset on
 * success and compared against mAdCache.allowTryCount so that a source is skipped once it reaches
 * the limit. mAdCacheCount tracks primary-source ads in mAdCachedQueue: it rises per loaded ad and
 * falls when getAdData hands a GMNativeAd out.
 */
package com.bd.ad.v.game.center.ad.homead.v2.cache

import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.ad.homead.v2.request.CSJHomeAdRequest
import com.bd.ad.v.game.center.ad.homead.v2.request.GMHomeAdRequest
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import java.util.HashSet
import kotlin.math.max

class GMAdCache : HomeAdCacheCore() {

    /**
     * Counts only ads queued by requestMAd, minus those returned by getAdData. Fallback ads and
     * ads from putToGMHeadCache do not raise it.
     */
    private var mAdCacheCount = 0
    /**
     * Counts failures in a row for the fallback source and is reset to 0 by its onSuccess.
     */
    private var mCsjAdRequestFailCount = 0
    private var mMAdRequestFailCount = 0
    private val mAdRequest = GMHomeAdRequest()
    private val mCsjRequest = CSJHomeAdRequest()

    override fun isSettingsIllegal(): Boolean {
        // Returns false only when mAdCache exists and its flag is false. A null mAdCache is
        // treated as illegal.
        if (mAdCache?.isMAdSettingsIllegal == false) return false
        AdLogger.error("timeline", "m:rit id error")
        return true
    }

    // Tries the "m" ad first and falls back to 穿山甲 when it fails.
    override fun requestAd(adPos: Int) {

        // Every error path in requestMAd (empty rit id, limit reached, empty result, load error)
        // leads to the fallback leg, so a cycle reaches requestFinish through one of the two legs.
        requestMAd(adPos, object : RequestCallback {
            override fun success() {
                requestFinish()
            }

            override fun error() {
                requestCsjAd(adPos)
            }
        })
    }

    private fun requestMAd(adPos: Int, callback: RequestCallback) {
        val ritId: String? = mAdCache?.mAdRit
        if (TextUtils.isEmpty(ritId)) {
            AdLogger.info("timeline", "m rit id isEmpty")
            callback.error()
            return
        }
        // Reached only with a non-null mAdCache, because a null cache gives a null rit id and
        // returns above. For example, with allowTryCount 3, the primary request is skipped after
        // three empty or failed loads in a row.
        if (mMAdRequestFailCount >= mAdCache!!.allowTryCount) {
            AdLogger.info(
                "timeline", "m reach Max Fail Request Count"
            )
            callback.error()
            return
        }
        AdLogger.info("timeline", "m ad load start: cnt:$adPos ritId:$ritId")
        val requestInfo = AdRequestInfo().setRitId(ritId).setBrand("m").setAdType("feed_ad")
            .setSource(mAdCache!!.source).setRequestNum(mAdCache!!.adLoadCount)
            .setRequestTotalTimes(adPos)
        mAdRequest.requestGMFeedAd(
            VApplication.getContext(),
            requestInfo,
            object : AdLoadCallback<GMNativeAd> {
                // Left empty because the ads are queued from onSuccess, which receives each ad
                // paired with its AdInfoModel.
                override fun onAdLoaded(adData: List<GMNativeAd>) {
                }

                override fun onSuccess(adData: List<Pair<GMNativeAd, AdInfoModel>>) {
                    // requestFinish runs through the callback before the loaded ads are offered to
                    // the queue.
                    callback.success()
                    mMAdRequestFailCount = 0
                    adData.forEach {
                        mAdCacheCount++
                        mAdCachedQueue.offer(it)
                    }
                }

                override fun onEmpty() {
                    mMAdRequestFailCount++
                    AdLogger.info(
                        "timeline",
                        "m ad load error: empty after filter cnt:$adPos ritId:$ritId"
                    )
                    callback.error()
                }

                override fun onError(code: Int, msg: String?) {
                    mMAdRequestFailCount++
                    AdLogger.info(
                        "timeline",
                        "m ad load error code: cnt:$adPos ritId:$ritId code:$code msg:$msg"
                    )
                    callback.error()
                }
            })
    }

    /**
     * This is the last leg of a cycle, so each early return and each load result calls
     * requestFinish.
     */
    fun requestCsjAd(adPos: Int) {
        val csjAdRit = mAdCache?.csjAdRit
        if (TextUtils.isEmpty(csjAdRit)) {
            requestFinish()
            AdLogger.info("timeline", "穿山甲 rit id isEmpty")
            return
        }
        if (mCsjAdRequestFailCount >= mAdCache!!.allowTryCount) {
            requestFinish()
            AdLogger.info(
                "timeline", "穿山甲 reach Max Fail Request Count"
            )
            return
        }
        AdLogger.info("timeline", "穿山甲 ad load start: cnt:$adPos ritId:$csjAdRit")
        val requestInfo = AdRequestInfo().setRitId(csjAdRit).setBrand("穿山甲")
            .setAdType("feed_ad").setSource(mAdCache!!.source)
            .setRequestNum(mAdCache!!.adLoadCount).setRequestTotalTimes(adPos)
        mCsjRequest.requestGMFeedAd(
            VApplication.getContext(),
            requestInfo,
            object : AdLoadCallback<TTFeedAd> {
                override fun onAdLoaded(adData: List<TTFeedAd>) {
                }

                override fun onSuccess(adData: List<Pair<TTFeedAd, AdInfoModel>>) {
                    requestFinish()
                    mCsjAdRequestFailCount = 0
                    // These ads enter the shared queue but are not added to mAdCacheCount.
                    adData.forEach { mAdCachedQueue.offer(it) }
                }

                override fun onEmpty() {
                    requestFinish()
                    mCsjAdRequestFailCount++
                    AdLogger.info(
                        "timeline",
                        "穿山甲 ad load error: empty after filter cnt:$adPos ritId:$csjAdRit"
                    )
                }

                override fun onError(code: Int, msg: String?) {
                    requestFinish()
                    mCsjAdRequestFailCount++
                    AdLogger.info(
                        "timeline",
                        "穿山甲 ad load error code: cnt:$adPos ritId:$csjAdRit code:$code msg:$msg"
                    )
                }

            })
    }

    override fun getAdData(
        filterSet: HashSet<String>?,
        filterId: Boolean
    ): Triple<Any?, AdInfoModel?, Pair<Int, String>?> {
        val info = super.getAdData(filterSet, filterId)
        // Only a GMNativeAd result lowers the count, which keeps it matched to the increments in
        // requestMAd.
        if (info.first != null && info.first is GMNativeAd) {
            mAdCacheCount--
        }
        return info
    }

    fun getCacheMAdCount() = mAdCacheCount

    override fun reachMaxFailRequestCount(): Boolean {
        // Falls back to 6 when there is no cache config.
        val allowCount = mAdCache?.allowTryCount ?: 6
        // Returns true only when both sources have reached the limit. If one source can still be
        // tried, this returns false.
        return mCsjAdRequestFailCount >= allowCount && mMAdRequestFailCount >= allowCount
    }

    override fun getMaxRequestCount(): Int {
        return mAdCache?.mCacheCount ?: 1
    }

    override fun getAdCountPreRequest(): Int {
        // Clamps the value to at least 1, so an adLoadCount of 0 or below gives 1.
        return max(mAdCache?.adLoadCount ?: 1, 1)
    }

    fun putToGMHeadCache(ad: Any, adInfo: AdInfoModel) {
        AdLogger.info("timeline", "put ad info to cache")
        // offerFirst puts the ad ahead of entries already queued, so it is handed out before them.
        mAdCachedQueue.offerFirst(ad to adInfo)
    }

    /**
     * Carries the primary leg's outcome back to requestAd, which chooses between finishing and the
     * fallback.
     */
    private interface RequestCallback {
        fun success()
        fun error()
    }
}
