/*
 * Loads one feed ad per request through a reused CSJHomeAdRequest and holds at most one result for
 * the home feed. startCache sends the request. Its callbacks store the ad or an error reason,
 * cancel the pending timeout and post the first-ad outcome to HomeAdProvider.mFirstAd.
 * runTimeOutEvent schedules this object's run on the main-thread handler; run records a timeout
 * and posts false unless a callback came first. getErrorInfo explains why no ad was shown,
 * preferring a recorded reason over the plugin and SDK checks.
 */
package com.bd.ad.v.game.center.ad.homead.v2.cache

import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdConfig
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider
import com.bd.ad.v.game.center.ad.homead.v2.request.CSJHomeAdRequest
import com.bd.ad.v.game.center.ad.init.AdSdkManager
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil
import com.bytedance.sdk.openadsdk.TTFeedAd
import java.util.HashSet

class CsjSingleAdCache : IHomeAdCache, Runnable {
    // 复用csj 广告请求
    private val mCsjRequest = CSJHomeAdRequest()
    private var mAd: Pair<TTFeedAd, AdInfoModel>? = null

    // 请求的次数
    private var mRequestAdPos: Int = 0
    // 错误信息
    private var mErrorInfo: Pair<Int, String>? = null

    override fun startCache(adCache: AdCacheBean) {
        // The count before the increment is sent, so the first request reports 0 as its total
        // times; calls that stop on an empty rit id still advance the counter.
        val curAdPos = mRequestAdPos
        mRequestAdPos += 1
        val ritId = adCache.csjAdRit
        if (TextUtils.isEmpty(ritId)) {
            AdLogger.info("timeline", "穿山甲 single csj rit id isEmpty")
            return
        }

        AdLogger.info("timeline", "穿山甲 single csj ad load start: cnt:$curAdPos ritId:$ritId")
        // Asks for exactly one ad.
        val requestInfo = AdRequestInfo().setRitId(ritId).setBrand("穿山甲")
            .setAdType("feed_ad").setSource(adCache.source).setRequestNum(1)
            .setRequestTotalTimes(curAdPos)

        mCsjRequest.requestGMFeedAd(
            VApplication.getContext(), requestInfo,
            object : AdLoadCallback<TTFeedAd> {
                override fun onAdLoaded(adData: MutableList<TTFeedAd>) {}

                override fun onSuccess(adData: List<Pair<TTFeedAd, AdInfoModel>>) {
                    // An empty list leaves mAd null.
                    mAd = adData.getOrNull(0)

                    AdLogger.info("timeline", "穿山甲 single csj ad load success: ritId:$ritId")
                    // Cancels the timeout posted by runTimeOutEvent. If the timeout already fired,
                    // mErrorInfo is set and true is not posted.
                    MainThreadHandler.getHandler().removeCallbacks(this@CsjSingleAdCache)
                    if (mErrorInfo == null) {
                        HomeAdProvider.mFirstAd.postValue(true)
                    }
                }

                override fun onEmpty() {
                    mErrorInfo = 0 to "empty"
                    AdLogger.info("timeline", "穿山甲 single csj ad load error: empty after filter ritId:$ritId")
                    // Removing the callback here stops the timeout from posting false a second
                    // time.
                    MainThreadHandler.getHandler().removeCallbacks(this@CsjSingleAdCache)
                    HomeAdProvider.mFirstAd.postValue(false)
                }

                override fun onError(code: Int, msg: String) {
                    mErrorInfo = code to "load fail"
                    AdLogger.info("timeline", "穿山甲 single csj ad load error code: ritId:$ritId code:$code msg:$msg")
                    MainThreadHandler.getHandler().removeCallbacks(this@CsjSingleAdCache)
                    HomeAdProvider.mFirstAd.postValue(false)
                }
            })
    }

    override fun getAdData(filterSet: HashSet<String>?, filterId: Boolean): Triple<Any?, AdInfoModel?, Pair<Int, String>?> {
        // Hands the ad out only once: the slot is cleared, so later calls return nulls until
        // another load succeeds. The error part is always null.
        val triple = Triple(mAd?.first, mAd?.second, null)
        mAd = null
        return triple
    }

    override fun getCacheAdCount(): Int {
        // Reports at most 1, matching the single slot.
        return if (mAd == null) 0 else 1
    }

    override fun run() {
        AdLogger.info("timeline", "csj single time out")
        mErrorInfo = 0 to "time out"
        HomeAdProvider.mFirstAd.postValue(false)
    }


    // 检查原因
    fun getErrorInfo(): Pair<Int, String> {
        // 检查空自己发出来的错误信息
        if (mErrorInfo != null) {
            // The checks run in order: recorded reason, then plugin, then SDK init. The first
            // match wins, and "unknown" is returned only when none apply.
            return mErrorInfo!!
        }

        // 检查插件
        if (!InjectUtil.isPluginInited("ad_plugin")) {
            return 0 to "no_plugin"
        }

        val adSdkManager = AdSdkManager.getInstance()

        if (adSdkManager.isInitFailed()) {
            return 0 to "sdk_init_fail"
        }

        return 0 to "unknown"
    }

    fun noEnoughAreaToExposeInFirstFrame() {
        // Recording this reason also stops a later onSuccess from posting true.
        mErrorInfo = 0 to "no_area_expose"
    }

    fun runTimeOutEvent() {
        // The delay comes from HomeAdConfig. The load callbacks and getAdData-independent success
        // path remove this pending run.
        MainThreadHandler.getHandler().postDelayed(this, HomeAdConfig.firstDynamicInsertTimeOut())
    }
}
