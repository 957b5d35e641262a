/*
 * Keeps a pool of preloaded feed ads that come from GMHomeAdRequest. fetchAd is the waiting path:
 * if the pool already holds ads it finishes at once; otherwise it stores the callback, starts a
 * timer from AdSettings and asks for one ad once the ad SDK is initialized. The callback fires
 * once, on the load result or on the timer, whichever comes first. preloadAds asks for two ads
 * with no callback. Readers take ads with pollAd or peekAd, compare them with the last shown adId,
 * and return or drop them with recycleAd, trimPool and consumeAd. The requesting flag and the
 * empty-pool check keep requests from overlapping.
 */
package com.bd.ad.v.game.center.gamedetail2.ad

import android.os.Bundle
import android.os.SystemClock
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.v.game.center.ad.homead.v2.request.GMHomeAdRequest
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

class FeedAdPreloader {

    interface Callback {
        fun onFinished()
    }

    /**
     * Created on the first load, not when the preloader is built.
     */
    private val gmRequest by lazy { GMHomeAdRequest() }
    private var startTime = 0L
    /**
     * Set by the timer and sent as is_timeout when a waiting load reports.
     */
    private var timeout = false
    private var callback: Callback? = null
    private var requesting = false
    /**
     * When the timer fires it marks the timeout and finishes the callback. A load result that
     * arrives later finds no callback, so the callback is not called twice, but the timing report
     * still records is_timeout as true.
     */
    private val timeoutRunnable = object : Runnable {
        override fun run() {
            timeout = true
            clearCallback()
        }
    }

    private var pendingAds =
        mutableListOf<Pair<GMNativeAd, AdInfoModel>>()

    fun fetchAd(callback: Callback) {
        // A non-empty pool finishes synchronously, with no timer and no request.
        if (!isPoolEmpty()) {
            callback.onFinished()
            return
        }
        this.callback = callback
        timeout = false
        startTime = SystemClock.elapsedRealtime()
        // The timer starts before SDK init, so init time counts toward the limit.
        MainThreadHandler.getHandler().postDelayed(timeoutRunnable, AdSettings.getTimeout().toLong())
        if (AdServiceFacade.isAdSdkInitialized()) {
            loadAds(true)
        } else {
            // The load waits for initSuccess; the init callback is registered before init is
            // started.
            AdServiceFacade.addInitCallback(object : AdInitSuccessCallback {
                override fun initSuccess() {
                    loadAds(true)
                }
            })
            AdServiceFacade.startAdSdkInit()
        }
    }

    private fun clearCallback() {
        // The null check makes onFinished run at most once per fetchAd. Clearing the field and
        // removing the timer stop the other path from firing it again.
        callback?.let {
            callback?.onFinished()
            callback = null
            MainThreadHandler.getHandler().removeCallbacks(timeoutRunnable)
        }
    }

    fun preloadAds() {
        if (AdServiceFacade.isAdSdkInitialized()) {
            loadAds()
        } else {
            AdServiceFacade.addInitCallback(object : AdInitSuccessCallback {
                override fun initSuccess() {
                    loadAds()
                }
            })
            AdServiceFacade.startAdSdkInit()
        }
    }

    fun isPoolEmpty(): Boolean {
        return pendingAds.isEmpty()
    }

    fun pollAd(adId: String): Pair<GMNativeAd, AdInfoModel>? {
        if (pendingAds.isEmpty()){
            return null
        }
        // With no last adId, the head of the pool is removed and returned.
        if (adId.isNullOrEmpty()){
            AdLogger.warn("feed_detailpage", "无上一个已展示广告adid，返回第一个缓冲池内广告")
            return pendingAds.let {
                val ad = it[0]
                it.removeAt(0)
                ad
            }
        }
        // Otherwise the first ad whose adId differs is removed and returned, and matching ads
        // before it stay. For example, pool [A, B] with adId A returns B and leaves [A]. If every
        // ad matches, null is returned and the pool is unchanged.
        val iterator = pendingAds.iterator()
        while (iterator.hasNext()){
            val  adPair = iterator.next()
            val adid = adPair.second.adId
            val adTitle = adPair.second.adDescInfo.adTitle
            AdLogger.warn("feed_detailpage", "getNativeAdDataWithoutAdId 遍历缓冲池广告列表， adid = ${adid}， adName = ${adTitle}")
            if (adPair.second.adId != adId){
                iterator.remove()
                AdLogger.warn("feed_detailpage", "返回广告：adid = ${adPair.second.adId}")
                return adPair
            }
        }
        AdLogger.warn("feed_detailpage", "未找到不同的广告，last show adid = ${adId}")
        return null
    }
    /**
     * 判断是否重复广告
     * @param adId 上一个广告adid
     */
    fun isRepeatAd(adId : String) : Boolean{
        // An empty pool counts as not repeating. Otherwise the result is true only when every
        // pooled ad has this adId: [A, A] with A gives true, and [A, B] gives false.
        if (pendingAds.isEmpty()){
            return false
        }
        for (adPair in pendingAds) {
            val adid = adPair.second.adId
            val adTitle = adPair.second.adDescInfo.adTitle
            AdLogger.warn("feed_detailpage", "isRepeatAd 遍历缓冲池广告列表， adid = ${adid}, adName = ${adTitle}")
            if (adPair.second.adId != adId) {
                return false
            }
        }
        return true
    }

    /**
     * A request is skipped while one is in flight, while the pool holds ads, or when there is no
     * slot id. For a waiting caller, an in-flight request still finishes the callback when its
     * result arrives; with no slot id, only the timer finishes it.
     */
    private fun loadAds(sync: Boolean = false) {
        if (requesting) {
            return
        }
        if (!isPoolEmpty()) {
            return
        }
        if (AdSettings.getSlotId().isNullOrEmpty()) {
            return
        }
        requesting = true
        // The waiting path asks for 1 ad, and preloading asks for 2.
        val requestNum = if (sync) {
            1
        } else {
            2
        }
        val info = AdRequestInfo().setRitId(AdSettings.getSlotId()).setBrand("m")
            .setAdType("feed_ad").setSource("feed_detailpage")
            .setRequestNum(requestNum).setRequestTotalTimes(++requestTotal).setExtraInfo(Bundle().apply {
                putString("preload_source", "detailpage")
                putString("is_preload", "true")
            })
        AdLogger.debug(
            "feed_detailpage",
            "开始请求广告，本次请求数量：${requestNum}，当前缓冲池广告数量：${pendingAds.size}"
        )
        gmRequest.requestGMFeedAd(VApplication.getContext(), info, object : AdLoadCallback<GMNativeAd> {
            override fun onSuccess(adData: List<Pair<GMNativeAd, AdInfoModel>>) {
                // Each result clears requesting before it finishes the callback, so the callback
                // can start a new load. Only waiting loads report timing, measured from the
                // startTime set in fetchAd.
                pendingAds.addAll(adData)
                requesting = false
                clearCallback()
                if (sync) {
                    reportLoadTimeout()
                }
                AdLogger.debug("feed_detailpage", "onSuccess")
            }

            override fun onEmpty() {
                requesting = false
                clearCallback()
                if (sync) {
                    reportLoadTimeout()
                }
                AdLogger.warn("feed_detailpage", "onEmpty")
            }

            override fun onError(code: Int, msg: String?) {
                requesting = false
                clearCallback()
                if (sync) {
                    reportLoadTimeout()
                }
                AdLogger.error("feed_detailpage", "code=${code}, msg=${msg}")
            }

        })
    }

    private fun reportLoadTimeout() {
        AdReportFacade.reportLoadTimeout(
            SystemClock.elapsedRealtime() - startTime,
            timeout
        )
    }

    fun trimPool() {
        // Keeps the head ad and destroys the others. For example, [A, B, C] destroys B and C and
        // leaves a new list holding [A].
        if (pendingAds.size > 1) {
            pendingAds.forEachIndexed { index, pair ->
                if (index > 0) {
                    pair.first.destroy()
                }
            }
            pendingAds = pendingAds.subList(0, 1).toMutableList()
            AdLogger.debug("feed_detailpage", "缓存池清空至一个广告")
        }
    }

    fun recycleAd(pair: Pair<Any?, AdInfoModel>): Unit {
        // A returned ad is put back only into an empty pool and only if it is a GMNativeAd. When
        // the pool already has ads, the returned ad is destroyed instead.
        if (pendingAds.size == 0){
            if (pair.first is GMNativeAd) {
                pendingAds.add(pair as Pair<GMNativeAd, AdInfoModel>)
                AdLogger.debug("feed_detailpage", "回收成功，当前缓存数量：${pendingAds.size}")
            }
        }else {
            (pair.first as GMNativeAd).destroy()
            AdLogger.debug("feed_detailpage", "不需要回收，当前缓存数量：${pendingAds.size}")
        }
    }

    /**
     * When every pooled ad repeats this adId, drops and destroys them all and returns true, so the
     * shown ad is not handed out again. Otherwise leaves the pool as it is and returns false.
     */
    fun consumeAd(adId: String): Boolean {
        if (!isRepeatAd(adId)) {
            return false
        }
        pendingAds.forEach { it.first.destroy() }
        pendingAds.clear()
        return true
    }

    fun peekAd(): Pair<GMNativeAd, AdInfoModel>? {
        // Returns the head without removing it, so a later pollAd can still hand it out.
        return if (pendingAds.size > 0) pendingAds[0] else null
    }

    companion object {
        /**
         * Counts requests across all FeedAdPreloader instances for setRequestTotalTimes.
         */
        private var requestTotal = 0
    }

}
