/*
 * Keeps an in-memory list of native feed ads, paired with their ad info, for the home launcher,
 * and hands out up to a few of them as launcher beans. requestLauncherADIfNeed builds the
 * candidate list from the cache and, when the cache holds fewer ads than needed, calls
 * requestLauncherAd to request the shortfall. Successful loads are merged into the cache with
 * duplicates dropped by ad title, and registered listeners are told to refresh. The isRequesting
 * flag lets only one request be in flight at a time. Shortfalls are reported once per missing ad,
 * and dislikes remove cached entries.
 */
package com.bd.ad.v.game.center.ad.homead.v2.cache

import android.os.Bundle

import bytekn.foundation.concurrent.b.a_2

import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.core.report.AdEventReporter
import com.bd.ad.core.report.AdRequestReporter
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.game.center.ad.AdLoadCallback
import com.bd.ad.game.center.ad.HomeAdManager
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback
import com.bd.ad.v.game.center.ad.homead.v2.AdLauncherConfig
import com.bd.ad.v.game.center.ad.homead.v2.request.GMHomeAdRequest
import com.bd.ad.v.game.center.ad.model.HomeLauncherAdConfig
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedList

import kotlin.math.min

object HomeLauncherAdCache {

    /**
     * Upper bound on launcher ads; it also applies when no config has been set.
     */
    private const val AD_MAX_NUM = 3
    private const val TAG = "HomeLauncherAdCache "
    /**
     * Server config set through upDateConfig; while it is null, getCandidateAdList returns nothing
     * and no refill is requested.
     */
    private var homeLauncherAdConfig: HomeLauncherAdConfig? = null

    /**
     * Time of the last call that was not treated as a fast click, used by isFastClick.
     */
    private var lastClickTime: Long = 0L

    interface OnADLoadListener {
        fun onAdUpdate()
    }

    private val listeners = ArrayList<OnADLoadListener>()

    /**
     * Returns false and adds nothing when the listener is already registered, so each listener is
     * notified once per update.
     */
    fun registerListener(listener: OnADLoadListener): Boolean {
        return if (listeners.contains(listener)) {
            false
        } else listeners.add(listener)
    }

    private val mFeedAdRequest by lazy { GMHomeAdRequest() }
    private var mFeedCachedList = mutableListOf<Pair<GMNativeAd, AdInfoModel>>()

    /**
     * Returns the live cache list, not a snapshot, so readers see later additions and removals.
     */
    val cacheAdList: List<Pair<GMNativeAd, AdInfoModel>>
        get() = mFeedCachedList

    val cacheNum: Int
        get() = mFeedCachedList.size

    val launcherConfig: HomeLauncherAdConfig?
        get() = homeLauncherAdConfig

    /**
     * Set before a load starts and cleared in every load callback; requestLauncherAd returns early
     * while it is set.
     */
    var isRequesting = a_2(false)

    /**
     * Removes only the first cached entry whose title matches the disliked bean's ad title, and
     * notifies listeners only when something was removed.
     */
    fun onAdDisLikedClick(bean: HomeLauncher2Bean) {
        mFeedCachedList.find {
            it.second.adDescInfo.adTitle == bean.adInfo?.second?.adDescInfo?.adTitle
        }?.let {
            mFeedCachedList.remove(it)
            listeners.forEach { it.onAdUpdate() }
        }
    }

    fun upDateConfig(homeLauncherAdConfig: HomeLauncherAdConfig) {
        VLog.d(TAG, "更新服务器下发配置 ： $homeLauncherAdConfig ")
        this.homeLauncherAdConfig = homeLauncherAdConfig
    }

    /**
     * Runs its guards in order: a request already in flight, a new device (also reported as a
     * show-control event), an empty codeId or a count below 1, and the launcher-ad switch being
     * off. Any of these returns without requesting.
     */
    fun requestLauncherAd(codeId: String, launchGameNum: Int, requestNum: Int = AD_MAX_NUM) {
        AdLogger.debug(
            "launch",
            "HomeLauncherAdCache   requestLauncherAd codeId  = $codeId",
        )
        if (isRequesting.a()) {
            AdLogger.debug(
                "launch",
                "HomeLauncherAdCache   requestLauncherAd 已经在执行请求  $codeId",
            )
            return
        }
        // 当前是新用户，则不显示
        if (HomeAdManager.getInstance().isNewDevice()) {
            AdRequestReporter.reportShowControl(
                "feed_ad",
                "launch",
                "今日新用户",
            )
            AdLogger.debug(
                "launch",
                "HomeLauncherAdCache   今日新用户 ",
            )
            return
        }
        if (codeId.isEmpty() || requestNum < 1) {
            AdLogger.debug(
                "launch",
                "HomeLauncherAdCache   codeId.isEmpty() || requestNum < 1",
            )
            return
        }
        if (!AdLauncherConfig.isShowLauncherAd()) {
            AdLogger.debug(
                "launch",
                "HomeLauncherAdCache   AdLauncherConfig 不展示广告",
            )
            return
        }
        val bundle = Bundle()
        bundle.putInt("launch_game_cnt", launchGameNum)
        // A test app id swaps in a fixed slot id for the caller's codeId.
        val adCodeID = if (AdServiceFacade.isTestAppId()) "YOUR_TEST_AD_SLOT_ID" else codeId
        val requestInfo = AdRequestInfo()
            .setRitId(adCodeID)
            .setBrand("m")
            .setAdType("feed_ad")
            .setSource("launch")
            .setRequestNum(requestNum)
            .setExtraInfo(bundle)
        // Set just before the request so that repeat calls are rejected until a callback clears
        // it.
        isRequesting.a(true)
        mFeedAdRequest.requestGMFeedAd(
            VApplication.getContext(),
            requestInfo,
            object : AdLoadCallback<GMNativeAd> {
                // Reports the full shortfall against the current cache size, then clears the
                // in-flight flag.
                override fun onEmpty() {
                    // 上报 实际加载出展示的广告数量
                    reportAdShowFail(calculateAdNum(launchGameNum), cacheNum)
                    isRequesting.a(false)
                    AdLogger.debug(
                        "launch",
                        "HomeLauncherAdCache  " +
                            ", requestGMFeedAd  onEmpty ",
                    )
                }

                override fun onError(code: Int, msg: String?) {
                    // 上报 实际加载出展示的广告数量
                    reportAdShowFail(calculateAdNum(launchGameNum), cacheNum)
                    isRequesting.a(false)
                    AdLogger.debug(
                        "launch",
                        "HomeLauncherAdCache  " +
                            ", requestGMFeedAd  onError  code = $code , msg = $msg ",
                    )
                }

                // The flag is cleared first, then new ads are merged into the cache; realSize
                // counts only ads whose titles were not already cached.
                override fun onSuccess(adData: List<Pair<GMNativeAd, AdInfoModel>>) {
                    isRequesting.a(false)
                    val realSize = addADToCache(adData)
                    AdLogger.debug(
                        "launch",
                        "HomeLauncherAdCache " +
                            " , requestGMFeedAd 信息流请求成功 " +
                            "onSuccess mFeedCachedQueue.size  = ${mFeedCachedList.size}" +
                            "  ，requestNum = $requestNum  adData.size =  ${adData.size} ，" +
                            " realSize = $realSize",
                    )
                    when {
                        // All returned ads were duplicates, so the shortfall is reported and
                        // listeners are not notified.
                        realSize == 0 -> {
                            // 上报点
                            reportAdShowFail(calculateAdNum(launchGameNum), cacheNum)
                        }
                        realSize > 0 -> {
                            listeners.forEach { it.onAdUpdate() }
                        }
                    }
                }

                // Only clears the in-flight flag; the cache is not changed here.
                override fun onAdLoaded(adData: MutableList<GMNativeAd>?) {
                    isRequesting.a(false)
                    AdLogger.debug(
                        "launch",
                        "HomeLauncherAdCache  " +
                            ", requestGMFeedAd  onAdLoaded ",
                    )
                }
            },
        )
    }

    /**
     * Compares each ad against the cache, including ads added earlier in the same batch, so two
     * same-titled ads in one response add only once. Returns how many were added; null or empty
     * input returns 0.
     */
    private fun addADToCache(adData: List<Pair<GMNativeAd, AdInfoModel>>?): Int {
        var realSize = 0
        if (adData?.isNotEmpty() == true) {
            adData.forEach {
                val find = mFeedCachedList.find { cachedAd ->
                    cachedAd.second.adDescInfo.adTitle == it.second.adDescInfo.adTitle
                }
                if (find == null) {
                    mFeedCachedList.add(it)
                    realSize++
                } else {
                    VLog.d(
                        TAG,
                        "广告重复了：广告标题 - ${
                        find.second?.adDescInfo?.adTitle}",
                    )
                }
            }
        }
        return realSize
    }

    /**
     * 根据 广告的标题 去重元素
     */
    private fun removeRepeatElementByName() {
        if (mFeedCachedList.size < 2) return
        val filter = LinkedList<Pair<GMNativeAd, AdInfoModel>>()
        val nameList = HashSet<String?>()
        mFeedCachedList.forEach {
            val adTitle = it.second.adDescInfo?.adTitle ?: ""
            if (adTitle.isNotEmpty() && !nameList.contains(adTitle)) {
                filter.add(it)
                nameList.add(adTitle)
            }
        }
        mFeedCachedList.clear()
        mFeedCachedList.addAll(filter)
    }

    /**
     * 获取启动器广告数据
     * @param existGameNum 已经存在的启动器游戏数量
     * @return 返回广告列表
     */
    fun requestLauncherADIfNeed(existGameNum: Int): List<HomeLauncher2Bean> {
        if (isFastClick()) {
            VLog.d(
                TAG,
                "requestLauncherADIfNeed existGameNum = $existGameNum" +
                    " , 快速点击 ",
            )
            return getCandidateAdList(existGameNum)
        }
        // Before the ad SDK is initialized, this registers a callback that reruns the method and
        // returns an empty list. The rerun's result is discarded, so it only refills the cache.
        if (!AdServiceFacade.isRealInitSuccess()) {
            AdServiceFacade.addInitCallback(object : AdInitSuccessCallback {
                override fun initSuccess() {
                    requestLauncherADIfNeed(existGameNum)
                }
            })
            return emptyList()
        }
        val adList = getCandidateAdList(existGameNum)
        val reqAdNum = calculateAdNum(existGameNum)
        VLog.d(
            TAG,
            "requestLauncherADIfNeed " +
                "existGameNum = $existGameNum" +
                " ,adList = ${adList.size}" +
                " , reqAdNum = $reqAdNum",
        )
        // With 5 or more games, reqAdNum is 0 or negative and the list is empty, so
        // requestLauncherAd gets a count below 1 and returns early. Example: existGameNum 3 and 1
        // cached ad gives reqAdNum 2, so 1 more ad is requested.
        if (adList.isEmpty() || adList.size < reqAdNum) {
            VLog.d(
                TAG,
                "缓存中有 ${adList.size} 个广告，但是实际需要${reqAdNum}个广告, " +
                    "再次请求${reqAdNum - adList.size}广告",
            )
            // 自动补充广告
            homeLauncherAdConfig?.adSlotId?.let {
                VLog.d(
                    TAG,
                    "requestLauncherAD 补充缺少的${reqAdNum - adList.size}个广告",
                )
                requestLauncherAd(it, existGameNum, reqAdNum - adList.size)
            }
        }
        if (adList.isNotEmpty()) {
            // 上报点
            val isExposure = adList.firstOrNull {
                val showCount = it.adInfo?.second?.showCount
                showCount != null && showCount > 0
            } == null
            if (isExposure) {
                AdEventReporter.reportFreshShow(
                    "launch",
                    adList.size,
                )
            }
        }
        return adList
    }

    /**
     * Ads are inserted only while fewer than 5 games exist, and only when the config is present.
     * The cached list is taken from the front, up to min(calculateAdNum, cache size). Example: 2
     * games and 5 cached ads give 3 beans.
     */
    private fun getCandidateAdList(existGameNum: Int): List<HomeLauncher2Bean> {
        val result = mutableListOf<HomeLauncher2Bean>()
        if (existGameNum < 5) {
            // 开始塞入广告
            val cacheList = homeLauncherAdConfig ?: return result
            val reqAdNum = min(calculateAdNum(existGameNum), mFeedCachedList.size)
            if (reqAdNum < 1) return result
            for (index in 0 until reqAdNum) {
                val adInfo = mFeedCachedList[index]
                result.add(HomeLauncher2Bean.fromAdPair(adInfo))
            }
        }
        return result
    }

    /**
     * A config maxNum of exactly 1 forces 1 ad. Any other value, or no config, gives min(3, 5 -
     * existGameNum). Example: 4 games give 1, 0 games give 3, and 6 games give -1.
     */
    private fun calculateAdNum(existGameNum: Int) = homeLauncherAdConfig?.maxNum?.let {
        if (it == 1) {
            it
        } else {
            min(AD_MAX_NUM, 5 - existGameNum)
        }
    } ?: min(AD_MAX_NUM, 5 - existGameNum)

    /**
     * Returns true within 500 ms of the last accepted call. A fast call does not move
     * lastClickTime, so the window always starts from the last accepted call.
     */
    private fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        if (time - lastClickTime < 500) {
            //500毫秒之内
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * 广告是否有重复
     */
    fun getAdPairBean(adInfoModel: AdInfoModel): Pair<GMNativeAd, AdInfoModel>? {
        if (mFeedCachedList.isEmpty()) return null
        mFeedCachedList.forEach {
            if (it.second.adDescInfo.adTitle == adInfoModel.adDescInfo.adTitle) {
                return it
            }
        }
        return null
    }

    /**
     * Sends one show-fail event per missing ad. Example: asking for 3 with 1 cached sends 2
     * events, and nothing is sent when the cache meets or exceeds the request.
     */
    private fun reportAdShowFail(reqAdNum: Int, totalAdNum: Int) {
        val sizeFLag = reqAdNum - totalAdNum
        if (sizeFLag > 0) {
            for (i in 0 until sizeFLag) {
                AdEventReporter.reportShowFail(
                    "feed_ad",
                    "launch",
                    "request $reqAdNum ads but get $totalAdNum ads",
                )
            }
        }
    }
}
