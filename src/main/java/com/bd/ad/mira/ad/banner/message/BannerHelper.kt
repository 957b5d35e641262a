/*
 * Tracks banner controllers in flight, keyed by requestId, between ADBannerReceiver and the ad
 * layer. initialize forwards config to AdManager. show validates the request, refuses a second
 * banner at the same location, gets a controller and runs requestAntiHit; its callback either
 * stores and loads the controller or reports failure. close acts on the stored controller. The
 * class passes itself as the listener to getBannerAd, so controller events flow through its on*
 * methods. onAdLoaded, onAdFailed and onAdRequest drop the map entry before forwarding to the
 * outer callback.
 */
package com.bd.ad.mira.ad.banner.message

import android.text.TextUtils
import com.bd.ad.mira.ad.AdManager as AdManagerHelper
import com.bd.ad.mira.ad.GameAdHandler
import com.bd.ad.mira.ad.banner.BannerAdController
import com.bd.ad.mira.ad.banner.BannerLogger
import com.bd.ad.mira.ad.listener.AntiHitCallback
import com.bd.ad.mira.virtual.record.GameActivityManager
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.HashMap

class BannerHelper(private val callback: BannerAdListener) : BannerAdListener{

    companion object {
        @Volatile
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Entries are added only inside the requestAntiHit callback. They are removed only by
     * onAdLoaded, onAdFailed and onAdRequest. isShowing scans the values by location.
     */
    private val banners = HashMap<String, BannerAdController>()

    fun initialize(adConfig: BannerInitConfig) {
        if (PatchProxy.proxy(arrayOf(adConfig), this, changeQuickRedirect, false, 540).isSupported) {
            return
        }

        BannerLogger.logInfo("start init ADBannerHelper")

        AdManagerHelper.getInstance().init(adConfig)
    }

    /*
     * 接收show消息
     */
    fun show(config: BannerAdRequest) {
        if (PatchProxy.proxy(arrayOf(config), this, changeQuickRedirect, false, 544).isSupported) {
            return
        }

        // An empty requestId fails with 34001 before any lookup or ad request.
        if (TextUtils.isEmpty(config.requestId)) {
            BannerLogger.logInfo("showBanner error: requestId is empty")
            onAdFailed(config.requestId, config, 34001, "init fail - requestId is empty")
            return
        }

        // One banner per location. A second request for an occupied location reaches the receiver
        // as 31003.
        if (isShowing(config)) {
            BannerLogger.logInfo("同一个位置已有展示的banner")
            onAdExposed(config.requestId, config)
            return
        }

        // The pair holds either a controller in first, or null in first with an error message in
        // second.
        val bannerAd = AdManagerHelper.getInstance().getBannerAd(this, config)

        if (bannerAd.first == null) {
            BannerLogger.logInfo("showBanner error: BannerAd == null")
            // A null message is reported as "unknown", with code 34000.
            onAdFailed(config.requestId, config, 34000, bannerAd.second ?: "unknown")
            return
        }

        val startTime = System.currentTimeMillis()

        BannerLogger.logInfo("showBanner anti request")

        // slotId stays -1 when ritId does not parse as a Long; for example, "123" gives 123 and
        // "abc" gives -1.
        var slotId: Long = -1L
        try {
            slotId = config.ritId.toLong()
        } catch (e: Exception) {
        }
        GameAdHandler.requestAntiHit(
                config.requestId,
                2, 1, slotId,
                object : AntiHitCallback {
                    override fun onResult(successful: Boolean, code: Int, msg: String) {
                        if (PatchProxy.proxy(arrayOf(successful, code, msg), this, changeQuickRedirect, false, 534).isSupported) {
                            return
                        }

                        val endTime = System.currentTimeMillis()
                        val ms = endTime - startTime
                        val callBackThread = Thread.currentThread()
                        VLog.d("MmySdkAd-AntiAdHelper", "callAntiRequest result =$successful run in ${callBackThread.name},$ms ms")

                        // When successful is false, the controller is stored under requestId
                        // before loadBanner, so isShowing and close can find it. When successful
                        // is true, the anti-hit code and msg are forwarded as a failure.
                        if (!successful) {
                            // The cast assumes first is still non-null. That holds because the
                            // null case returned earlier.
                            val adController = bannerAd.first as BannerAdController
                            banners[config.requestId] = adController
                            adController.loadBanner(GameActivityManager.getInstance().getCurrentActivity())
                        } else {
                            onAdFailed(config.requestId, config, code, msg)
                        }

                    }
                }
        )
    }

    private fun isShowing(config: BannerAdRequest): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(config), this, changeQuickRedirect, false, 538)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // A linear scan over active controllers. Any controller whose getConfig returns null never
        // blocks a location.
        for (banner in banners.values) {
            val adRequest: BannerAdRequest? = banner.getConfig()
            if (adRequest != null && adRequest.location == config.location) {
                return true
            }
        }

        return false
    }

    /*
     * 接收close消息
     */
    fun close(closeRequest: BannerCloseRequest) {
        if (PatchProxy.proxy(arrayOf(closeRequest), this, changeQuickRedirect, false, 545).isSupported) {
            return
        }

        // For an unknown requestId, a placeholder request is built with location 0 and an empty
        // ritId. onAdLoaded then sends 30000 to the receiver, as if the banner had closed
        // normally.
        val bannerAdController = banners[closeRequest.getRequestId()] ?: run {
            BannerLogger.logInfo("closeBanner error: BannerAd not found")
            onAdLoaded(
                closeRequest.getRequestId(),
                BannerAdRequest(
                    closeRequest.getRequestId(), 0, closeRequest.getPkgName(),
                    closeRequest.getActivityName(), ""
                )
            )
            return
        }

        // The entry is not removed here. It is dropped only if a later callback for this requestId
        // reaches onAdLoaded, onAdFailed or onAdRequest.
        bannerAdController.closeBanner()
    }

    override fun onAdTimed(requestId: String, config: BannerAdRequest?, time: Long) {
        if (PatchProxy.proxy(arrayOf(requestId, config, time), this, changeQuickRedirect, false, 535).isSupported) {
            return
        }

        callback.onAdTimed(requestId, config, time)
    }

    override fun onAdLoaded(requestId: String, config: BannerAdRequest?) {
        if (PatchProxy.proxy(arrayOf(requestId, config), this, changeQuickRedirect, false, 541).isSupported) {
            return
        }

        // Removing the entry before forwarding frees its location for the next show.
        banners.remove(requestId)
        callback.onAdLoaded(requestId, config)
    }

    override fun onAdClosed(requestId: String, config: BannerAdRequest?) {
        if (PatchProxy.proxy(arrayOf(requestId, config), this, changeQuickRedirect, false, 543).isSupported) {
            return
        }

        callback.onAdClosed(requestId, config)
    }

    override fun onAdResult(requestId: String, config: BannerAdRequest?, firstShow: Boolean) {
        if (PatchProxy.proxy(arrayOf(requestId, config, firstShow), this, changeQuickRedirect, false, 539).isSupported) {
            return
        }

        callback.onAdResult(requestId, config, firstShow)
    }

    override fun onAdFailed(requestId: String, config: BannerAdRequest?, errorCode: Int, errorMsg: String) {
        if (PatchProxy.proxy(arrayOf(requestId, config, errorCode, errorMsg), this, changeQuickRedirect, false, 542).isSupported) {
            return
        }

        // Also reached from show's own checks, where no entry may exist; remove on a missing key
        // is harmless.
        banners.remove(requestId)
        callback.onAdFailed(requestId, config, errorCode, errorMsg)
    }

    override fun onAdFailedTimed(requestId: String, config: BannerAdRequest?, errorCode: Int, errorMsg: String, time: Long) {
        if (PatchProxy.proxy(arrayOf(requestId, config, errorCode, errorMsg, time), this, changeQuickRedirect, false, 536).isSupported) {
            return
        }

        callback.onAdFailedTimed(requestId, config, errorCode, errorMsg, time)
    }

    override fun onAdRequest(requestId: String) {
        if (PatchProxy.proxy(arrayOf(requestId), this, changeQuickRedirect, false, 537).isSupported) {
            return
        }

        banners.remove(requestId)
        callback.onAdRequest(requestId)
    }

    override fun onAdExposed(requestId: String, config: BannerAdRequest?) {
        if (PatchProxy.proxy(arrayOf(requestId, config), this, changeQuickRedirect, false, 546).isSupported) {
            return
        }

        callback.onAdExposed(requestId, config)
    }
}
