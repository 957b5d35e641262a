/*
 * Keeps one shared ad pool (FeedAdPreloader) and tracks which ads the current screen has taken
 * from it. nextAd polls the pool, stores the pair in adPairs under its adHashCode, remembers its
 * adId as currentAdId and starts another preload. getAdPair later looks a pair up by the model's
 * adHashCode. keepAd marks ads so that destroyAds destroys them instead of recycling them, and
 * destroyAds then empties both adPairs and the marks. Every method first asks PatchProxy, and when
 * it reports isSupported it returns that result and skips the body.
 */
package com.bd.ad.v.game.center.gamedetail2.ad

import androidx.collection.ArrayMap

import com.bd.ad.core.model.AdInfoModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

/**
 * 广告管理类
 * - 广告预加载
 */
object NativeAdManager {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    /**
     * Single shared pool that does all loading, polling, consuming and recycling.
     */
    private val adPool = FeedAdPreloader()
    /**
     * Ads handed out by nextAd, keyed by adHashCode, so a later ad with an equal hash replaces the
     * earlier entry; first is the native ad object, which is cast to GMNativeAd when destroyed.
     */
    private val adPairs = ArrayMap<Int, Pair<Any?, AdInfoModel>>()
    /**
     * Hash codes marked by keepAd; read and cleared only in destroyAds.
     */
    private val keptHashCodes = HashSet<Int>()

    /**
     * Id of the ad last returned by nextAd; empty means no current ad, and it is passed to pollAd
     * as is.
     */
    private var currentAdId: String = ""

    // 预加载广告
    fun clearCache() {
        if (!PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 22448).isSupported) {
            adPool.preloadAds()
        }
    }

    fun setCallback(callback: FeedAdPreloader.Callback) {
        if (!PatchProxy.proxy(arrayOf<Any>(callback), this, quickRedirect, false, 22446).isSupported) {
            adPool.fetchAd(callback)
        }
    }

    fun isReady(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 22445)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // Returns the pool's isPoolEmpty answer unchanged.
        return adPool.isPoolEmpty()
    }

    /**
     * 交给广告池处理当前广告，处理成功后清空当前广告 id
     */
    fun consumeCurrentAd(ignore: Boolean): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>((if (ignore) 1 else 0).toByte()),
            this,
            quickRedirect,
            false,
            22442
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // Nothing is consumed when ignore is true or no ad is current; the id is cleared only on
        // success, so a failed consume can be retried with the same id.
        if (!ignore && currentAdId.isNotEmpty()) {
            val consumed = adPool.consumeAd(currentAdId)
            if (consumed) {
                currentAdId = ""
            }
            return consumed
        }
        return false
    }

    /**
     * 获取下一个广告（并刷新广告池）
     */
    fun nextAd(reset: Boolean): AdInfoModel? {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>((if (reset) 1 else 0).toByte()),
            this,
            quickRedirect,
            false,
            22449
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as AdInfoModel?
        } else {
            // With reset, the current id is cleared before polling, so pollAd receives an empty
            // id.
            if (reset) {
                currentAdId = ""
            }
            val adPair = adPool.pollAd(currentAdId)
            if (adPair != null) {
                // Stored before currentAdId moves on, so getAdPair and destroyAds can still reach
                // this ad.
                adPairs[adPair.second.adHashCode] = adPair
                currentAdId = adPair.second.adId
            }
            // 直接开始预加载广告数据
            adPool.preloadAds()
            return adPair?.second
        }
    }

    // 获取广告对象
    fun getAdPair(model: AdInfoModel): Pair<Any?, AdInfoModel>? {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(model),
            this,
            quickRedirect,
            false,
            22443
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Pair<Any?, AdInfoModel>?
        } else {
            adPairs[model.adHashCode]
        }
    }

    /**
     * 标记广告，清理时直接销毁而不回收到广告池
     */
    fun keepAd(model: AdInfoModel) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(model),
                this,
                quickRedirect,
                false,
                22450
            ).isSupported
        ) {
            keptHashCodes.add(model.adHashCode)
        }
    }

    // 未标记的广告回收到广告池，已标记的广告销毁
    fun destroyAds() {
        if (!PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 22447).isSupported) {
            // The pool is trimmed before the handed-out ads are recycled into it.
            adPool.trimPool()
            if (!adPairs.isEmpty()) {
                for ((_, value) in adPairs.entries) {
                    // Unmarked ads go back to the pool; marked ones are destroyed, which assumes
                    // their first element is a GMNativeAd.
                    if (!keptHashCodes.contains(value.second.adHashCode)) {
                        adPool.recycleAd(value)
                    } else {
                        (value.first as GMNativeAd).destroy()
                    }
                }
                adPairs.clear()
            }
            // Marks are cleared even when adPairs was already empty; currentAdId is left
            // unchanged.
            keptHashCodes.clear()
        }
    }

    fun getCachedAd(): Pair<GMNativeAd, AdInfoModel>? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 22444)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Pair<GMNativeAd, AdInfoModel>?
        }
        // Peeks only, so the ad stays in the pool.
        return adPool.peekAd()
    }
}
