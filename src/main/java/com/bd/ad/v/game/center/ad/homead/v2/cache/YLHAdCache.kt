package com.bd.ad.v.game.center.ad.homead.v2.cache

import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.ad.homead.v2.request.YLHHomeAdRequest
import com.qq.e.ads.nativ.NativeUnifiedADData

/**
 * 概述：腾讯优量汇缓存广告
 */
class YLHAdCache : HomeAdCacheCore() {
    /**
     * Counts failures since the last success. It is reset to 0 on success, and
     * reachMaxFailRequestCount compares it with allowTryCount, defaulting to 6.
     */
    private var mYlhAdRequestFailCount = 0

    private val mYlhRequest = YLHHomeAdRequest()

    override fun requestAd(adPos: Int) {
        val adRit = mAdCache?.ylhAdRit
        // An empty rit ends the call without sending a request.
        if (TextUtils.isEmpty(adRit)) {
            AdLogger.info("timeline", "优量汇" + " rit id isEmpty")
            return
        }
        AdLogger.info(
            "timeline", "优量汇" + " ad load" + " start: cnt:" + adPos + " ritId:" + adRit
        )

        // Asks for one ad per call and reports adPos as the total request count.
        val adRequestInfo =
            AdRequestInfo().setRitId(adRit).setBrand("优量汇").setAdType("feed_ad")
                .setSource(mAdCache!!.source).setRequestNum(1).setRequestTotalTimes(adPos)
        mYlhRequest.requestGMFeedAd(
            VApplication.getContext(), adRequestInfo, object : AdLoadCallback<NativeUnifiedADData> {
                // Ignored; ads are queued only from onSuccess.
                override fun onAdLoaded(adData: List<NativeUnifiedADData>) {
                }

                override fun onSuccess(adData: List<Pair<NativeUnifiedADData, AdInfoModel>>) {
                    // Lowers the in-flight count and notifies the listener before the returned
                    // pairs are appended to the queue tail.
                    requestFinish()

                    mYlhAdRequestFailCount = 0

                    adData.forEach {
                        mAdCachedQueue.offer(it)
                    }
                }

                // Errors and empty results both count toward the failure limit.
                override fun onError(code: Int, msg: String?) {
                    requestFinish()
                    mYlhAdRequestFailCount++
                    AdLogger.info(
                        "timeline",
                        "优量汇" + " ad load" + " error code: cnt:$adPos ritId:$adRit code:$code msg:$msg"
                    )
                }

                override fun onEmpty() {
                    requestFinish()
                    mYlhAdRequestFailCount++
                    AdLogger.info("timeline", "优量汇" + " ad load" + " error: empty after " + "filter cnt:$adPos ritId:$adRit")
                }
            })
    }

    /**
     * With one ad per request and one round, reachMaxRequestCount is true as soon as one ad is
     * cached. The free rounds then come to 1 - cached - in flight, so at most one ad is held or
     * requested at a time.
     */
    override fun getAdCountPreRequest(): Int {
        return 1
    }

    override fun getMaxRequestCount(): Int {
        return 1
    }

    override fun getCacheAdCount(): Int {
        return mAdCachedQueue.size
    }

    override fun isSettingsIllegal(): Boolean {
        // A missing config or a null flag counts as illegal.
        if (mAdCache?.isYlhAdSettingsIllegal == false) {
            return false
        }
        AdLogger.info("timeline", "ylh:rit id error")
        return true
    }

    override fun reachMaxFailRequestCount(): Boolean {
        return mYlhAdRequestFailCount >= (mAdCache?.allowTryCount ?: 6)
    }

    /**
     * Same as getAdData with a null filter: it polls the oldest ad, computes the empty reason,
     * then triggers the next preload.
     */
    fun getYLHAdData(): Triple<Any?, AdInfoModel?, Pair<Int, String>?> {
        val cached: Pair<Any, AdInfoModel>? = mAdCachedQueue.poll()
        val errorInfo: Pair<Int, String>? = if (cached == null) getFailInfoIfAdEmpty() else null
        // 拿完一个广告后启动下一次预加载
        mAdCache?.let { startCache(it) }
        return Triple(cached?.first, cached?.second, errorInfo)
    }
}
