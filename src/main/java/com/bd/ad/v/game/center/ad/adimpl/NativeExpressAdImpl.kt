package com.bd.ad.v.game.center.ad.adimpl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.core.model.AdRequestInfo
import com.bd.ad.game.center.ad.AdEventReporter
import com.bd.ad.game.center.ad.GameAdManager2
import com.bd.ad.game.center.ad.R
import com.bd.ad.mira.ad.listener.AdClickListener
import com.bd.ad.mira.ad.listener.AwardCouponListener
import com.bd.ad.mira.ad.listener.SkipAdClickListener
import com.bd.ad.mira.ad.model.AwardAdCoupon
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.mira.ad.model.GameAdReportBean
import com.bd.ad.mira.ad.view.AdOverlayManager
import com.bd.ad.mira.process.HashManager
import com.bd.ad.v.game.center.ad.contract.AdReadyListener
import com.bd.ad.v.game.center.ad.provider2.AdCallback2
import com.bd.ad.v.game.center.ad.provider2.AdProviderHolder
import com.bd.ad.v.game.center.ad.skip.AdReportManager
import com.bd.ad.v.game.center.ad.skip.GameTagReporter
import com.bd.ad.v.game.center.ad.skip.PangolinAdHelper
import com.bd.ad.v.game.center.ad.tools.AdInfoBuilder
import com.bd.ad.v.game.center.ad.util.AdUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.DeviceUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.util.VAppUtil
import com.bd.ad.v.game.center.common.util.ViewUtil
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd
import com.bytedance.msdk.api.nativeAd.TTVideoListener

/**
 * Observes the host activity's lifecycle so time on screen between resume and pause can be
 * reported as "ad_duration".
 */
class NativeExpressAdImpl : AbstractAdLoader(), LifecycleObserver {
    override fun init(activity: AppCompatActivity, pkgName: String) {
        super.init(activity, pkgName)
        // Lifecycle.addObserver must run on the main thread, so the registration is posted to the
        // UI thread.
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                activity.lifecycle.addObserver(this@NativeExpressAdImpl)
            }
        })

        // Once the helper reports ready, state 5 goes to both the internal and the external
        // listener.
        expressHelper?.onReady {
            notifyAdStateChanged(5)
            mOnAdStateChangeListener?.onStateChanged(5, -1, "", null)
        }
    }

    private var ttFeedAdList: MutableList<TTNativeAd?>? = null
    private var container: FrameLayout? = null
    private var adCouponView: AdOverlayManager? = null
    private var reportBean: GameAdReportBean? = null
    private var videoCompleted: Boolean = false
    private var feedAdListener: AdCallback2? = null
    private var adInfoModel: AdInfoModel? = null
    /**
     * Starts at construction time, so a pause with no earlier resume measures from when this
     * loader was created.
     */
    private var resumeTime = System.currentTimeMillis()
    private var expressHelper: GameTagReporter? = GameTagReporter()

    override fun realLoadAd(codeId: String, extraJson: String?) {
        // In landscape the screen height is used as the base, so the ad size follows the same axis
        // in both orientations.
        val screenWidth = if (VAppUtil.DisplayUtil.isLandscape(activity)) {
            VAppUtil.DisplayUtil.getScreenHeight()
        } else {
            VAppUtil.DisplayUtil.getScreenWidth()
        }
        val widthRate = mGameAdInfo?.videoInfo?.widthRate ?: 1f
        val heightRate = mGameAdInfo?.videoInfo?.heightRate ?: 1f
        val expressWidth = screenWidth * widthRate;
        // Height is also scaled from the screen width, keeping the aspect ratio fixed: width 1080
        // with widthRate 1 and heightRate 0.5 gives 1080x540.
        val expressHeight = screenWidth * heightRate;
        VLog.d("NativeExpressAdImpl", "loadAd width" + expressWidth + ",height:" + expressHeight);

        val gdtLogoParams = FrameLayout.LayoutParams(
            ViewUtil.dp2px(GlobalApplicationHolder.get(), 40f),
            ViewUtil.dp2px(GlobalApplicationHolder.get(), 13f),
            Gravity.BOTTOM or Gravity.RIGHT
        )


        val adSlot = AdSlot.Builder()
            .setAdStyleType(2)
            .setImageAdSize(
                expressWidth.toInt(),
                expressHeight.toInt()
            )
            .setAdCount(1)
            .setGdtNativeAdLogoParams(gdtLogoParams)
            .setUserID(UserInfoUtil.getCurUser()?.openId)
            .setSupportDeepLink(true)
            .setMediaExtra(extraJson)
            .setBidNotify(true)
            .build()

        this.codeId = codeId
        mTTAdNative = TTUnifiedNativeAd(activity, this.codeId)
        VLog.d("NativeExpressAdImpl", activity?.javaClass?.name)
        mTTAdNative?.loadAd(adSlot, object : TTNativeAdLoadCallback {
            override fun onAdLoaded(ttFeedAdList: MutableList<TTNativeAd?>) {
                val size = ttFeedAdList.size
                VLog.d("NativeExpressAdImpl", "onFeedAdLoad: " + size + ",thread:" + Thread.currentThread().name);
                this@NativeExpressAdImpl.ttFeedAdList = ttFeedAdList
                // An empty result is reported as state 6, the same as a load error, and the load
                // listener is not called.
                if (ttFeedAdList.isEmpty()) {
                    VLog.d("NativeExpressAdImpl", "onFeedAdLoad: 广告加载失败")
                    notifyAdStateChanged(6)
                } else {
                    this@NativeExpressAdImpl.ttFeedAdList?.getOrNull(0)?.let {
                        val adRequestInfo = AdRequestInfo().setRitId(codeId)
                            .setBrand("m")
                            .setAdType("feed_ad")
                            .setSource("game")
                            .setRequestNum(1)
                        val buildTTNativeInfo =
                            AdInfoBuilder.buildTTNativeInfo(adRequestInfo, it, adSlot)
                        adInfoModel = buildTTNativeInfo.second
                        feedAdListener = AdProviderHolder.acquire(buildTTNativeInfo.second)
                        VLog.d("NativeExpressAdImpl", "onFeedAdLoad videoDuration: " + it.toString())
                        it.setTTVideoListener(object : TTVideoListener(){
                            override fun onVideoStart() {
                                VLog.d("NativeExpressAdImpl", "onVideoAdStartPlay: ")
                            }

                            override fun onVideoPause() {
                                VLog.d("NativeExpressAdImpl", "onVideoAdPaused: ")
                            }

                            override fun onVideoResume() {
                                VLog.d("NativeExpressAdImpl", "onVideoResume: ")
                            }

                            override fun onVideoCompleted() {
                                VLog.d("NativeExpressAdImpl", "onVideoAdComplete: ")
                                // Lets exitOnCoupon close the activity directly instead of
                                // spending a coupon.
                                videoCompleted = true
                                mOnAdStateChangeListener?.onStateChanged(2, -1, "", null)
                                mOnAdStateChangeListener?.onStateChanged(4, -1, "", null)
                                notifyAdStateChanged(2)
                                expressHelper?.onVideoCompleted()
                                // Container is only set by showAd. Once the ad is on screen, the
                                // coupon overlay is removed and closing waits for the close
                                // button. If it was never shown, state 5 is sent at once.
                                if (container != null) {
                                    adCouponView?.release()
                                    // closing is left to the user once the video has finished
                                    expressHelper?.setCloseClickListener {
                                        notifyAdStateChanged(5)
                                        mOnAdStateChangeListener?.onStateChanged(5, -1, "", null)
                                    }
                                } else {
                                    notifyAdStateChanged(5)
                                    mOnAdStateChangeListener?.onStateChanged(5, -1, "", null)
                                }
                            }

                            override fun onVideoError(adError: AdError) {
                                VLog.d(
                                    "NativeExpressAdImpl",
                                    "onVideoError code:" + adError.code + ",msg:" + adError.message
                                );
                                notifyAdStateChanged(6)
                                mOnAdStateChangeListener?.onStateChanged(
                                    6,
                                    adError.code,
                                    adError.message,
                                    null
                                )
                            }

                        })
                        mOnAdLoadListener?.onAdLoaded()
                    }
                }
            }

            override fun onAdLoadedFial(adError: AdError) {
                VLog.d("NativeExpressAdImpl", "onError code:" + adError.code + ",msg:" + adError.message);
                // Skip error codes map to state 7 and all others to 6. The load listener is told
                // of the failure either way.
                if (AdUtils.isSkipErrorCode(adError.code)) {
                    notifyAdStateChanged(7)
                } else {
                    notifyAdStateChanged(6)
                }
                mOnAdLoadListener?.onAdLoadFailed(adError.code, adError.message)
            }
        })
    }

    override fun showAd() {
        container = activity?.findViewById(R.id.fl_container)
        // Any missing piece aborts with state 6, which lets the non-null assertions below hold.
        if (container == null || ttFeedAdList.isNullOrEmpty() || mGameAdInfo == null) {
            notifyAdStateChanged(6)
            return
        }

        reportBean = GameAdReportBean(
            this.mPkgName,
            activity?.intent?.getStringExtra("hash")
                ?: HashManager.getInstance().hash,
            "穿山甲",
            ttFeedAdList?.getOrNull(0)?.adNetworkRitId ?: "",
            ttFeedAdList?.getOrNull(0)?.adLogoView?.javaClass?.canonicalName,
            ttFeedAdList?.getOrNull(0)?.hashCode()?.toString(), "feed_ad", "game"
        )
        this@NativeExpressAdImpl.expressHelper?.show(
            activity,
            container!!,
            this@NativeExpressAdImpl.ttFeedAdList!!,
            mGameAdInfo!!
        )

        // The coupon overlay appears only when the DID is bound and abandonSkipAd is explicitly
        // false. A null value counts as not false.
        if (AdUtils.isDidBound(mPkgName) && mGameAdInfo?.abandonSkipAd == false) {
            showCouponView()
        }

        reportAdShow()
        feedAdListener?.onShown()
        notifyAdStateChanged(0)
        mOnAdStateChangeListener?.onStateChanged(0, -1, "", extraData)
    }


    private fun showCouponView() {
        // Blocked devices never see the coupon overlay.
        if (DeviceUtils.isXiaomiCooperation()) {
            return
        }

        // Listeners are attached only when the overlay is first created. Later calls reuse it.
        if (adCouponView == null) {
            adCouponView = AdOverlayManager()
            adCouponView?.setSkipAdClickListener(object : SkipAdClickListener {
                override fun onSkipClick(view: View) {
                    reportBean?.let { AdEventReporter.reportEvent("adskip_coupon_click", it) }
                    exitOnCoupon()
                }
            })
            adCouponView?.setAdClickListener(object : AdClickListener {
                override fun onClick(context: Context) {
                    reportBean?.let { AdEventReporter.reportEvent("ad_click", it) }
                }
            })
            adCouponView?.setCouponListener(object : AwardCouponListener {
                override fun onShow(awardAdCoupon: AwardAdCoupon?) {
                    reportBean?.let { AdEventReporter.reportAwardCoupon(it, awardAdCoupon) }
                }
            })

        }

        adCouponView?.showSkipAd(activity, activity, false)
    }

    private fun reportAdShow() {
        reportBean?.let {
            AdEventReporter.reportEvent("ad_show", it)
            AdEventReporter.reportEvent("adskip_coupon_show", it)
        }

        AdReportManager.reportAdPlay(mPkgName, "start") { coupon ->
            adCouponView?.setAwardAdCoupon(coupon)
        }
    }

    private fun exitOnCoupon() {
        // After a completed video the activity closes without using a coupon.
        if (videoCompleted) {
            notifyAdStateChanged(5)
            activity?.finish()
            return
        }
        val countStr = UserInfoUtil.getCurUser()?.adCoupon
        // A missing user or coupon count counts as zero. A non-numeric string makes toInt throw.
        val count = countStr?.toInt() ?: 0
        if (count > 0) {
            val adInfo = mGameAdInfo
            reportBean?.let { reportBean ->
                adInfo?.let { adInfo ->
                    if (GameAdManager2.getInstance().isSupportAd(mPkgName)) {
                        // For supported packages a fresh serial and the code id "0" are sent
                        // instead of the loaded ones.
                        adInfo.adSerial = System.currentTimeMillis()
                        codeId = "0"
                    }
                    PangolinAdHelper.skipAd2(
                        mPkgName,
                        adInfo.adSerial,
                        codeId,
                        false,
                        reportBean,
                        CouponCallback(adInfo, this@NativeExpressAdImpl)
                    )
                }
            }
        } else {
            activity?.let {
                activity?.let { activity ->
                    val intent = Intent()
                    intent.action = "momoyu.intent.ad.ExchangeAdCouponActivity"
                    // Copies the launching intent's extras so the exchange screen receives the
                    // same game arguments.
                    intent.putExtras(activity.intent)
                    intent.putExtra("GameReportBean", reportBean?.toJson())
                    activity.startActivityForResult(intent, 0x29A)
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner?) {
        resumeTime = System.currentTimeMillis()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner?) {
        // Whole seconds by integer division: 2500 ms reports 2.
        val duration = (System.currentTimeMillis() - resumeTime) / 1000
        reportBean?.let {
            val bundle = Bundle()
            bundle.putLong("duration", duration)
            AdEventReporter.reportEventWithBundle("ad_duration", it, bundle)
        }

    }

    override fun onDestroy() {
        // Detaches first so no further lifecycle callbacks reach this loader while it is torn
        // down.
        activity?.lifecycle?.removeObserver(this)
        super.onDestroy()
        reportBean?.let { AdEventReporter.reportEvent("ad_exit", it) }
        expressHelper?.release()
        adCouponView?.release();
        // Each native ad is destroyed before the list is cleared and dropped.
        this@NativeExpressAdImpl.ttFeedAdList?.forEach {
            it?.destroy()
        }
        this@NativeExpressAdImpl.ttFeedAdList?.clear()
        this@NativeExpressAdImpl.ttFeedAdList = null
        this@NativeExpressAdImpl.container = null
        feedAdListener?.onClicked()
        feedAdListener = null
    }

    override fun getAdnId(): Int {
        // Returns -1 when no ad has been loaded.
        return if (ttFeedAdList.isNullOrEmpty()) -1 else ttFeedAdList!![0]!!.adNetworkPlatformId
    }

    override fun getRitId(): String {
        // Returns an empty string when no ad is loaded or it has no rit id.
        return if (ttFeedAdList.isNullOrEmpty()) "" else (ttFeedAdList!![0]!!.adNetworkRitId ?: "")
    }

    override fun getAdInfoModel(): AdInfoModel? {
        return adInfoModel
    }

    class CouponCallback internal constructor(
        private val gameAdInfo: GameAdInfo,
        private val impl: NativeExpressAdImpl
    ) :
        AdReadyListener {
        override fun onReadyChanged(adIsReady: Boolean) {
            // A false readiness change is ignored, so the activity stays open.
            if (adIsReady) {
                impl.notifyAdStateChanged(5)
                impl.activity?.finish()
            }
        }
    }
}
