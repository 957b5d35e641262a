/*
 * Receives in-app broadcasts that carry banner ad commands, keeps only those aimed at this
 * package, and hands init, show and close events to a BannerHelper. BannerHelper reports back
 * through the BannerAdListener methods this class implements. Those methods answer the sender with
 * a broadcast on the callBackReceiver action, carrying a callBackCode and the RequestId, and log
 * tracking events through BannerEventTracker. register must run first, in the main process, to
 * attach one receiver. The GameAdInfo parsed from config_init stays on that instance and must
 * arrive before showBanner; otherwise show replies 31001.
 */
package com.bd.ad.mira.ad.banner.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.bd.ad.mira.ad.banner.BannerAdUtils
import com.bd.ad.mira.ad.banner.BannerLogger
import com.bd.ad.mira.ad.banner.event.BannerEventTracker
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.mira.process.MainProcessChecker
import com.bd.ad.mira.virtual.record.GameActivityManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean

class ADBannerReceiver(mContext: Context) : BroadcastReceiver(), BannerAdListener {

    companion object {
        @Volatile
        private var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Guards register so that at most one receiver is attached per process. The getter lets
         * PatchProxy hand back a different AtomicBoolean when it supports the call.
         */
        val initialized: AtomicBoolean = AtomicBoolean(false)
            get() {
                // Every method here starts with this PatchProxy check. When the result
                // isSupported, the redirect's outcome is used and the body below is skipped.
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 515)
                if (result.isSupported) {
                    return result.result as AtomicBoolean
                }
                return field
            }

        @JvmStatic
        fun register(context: Context) {
            if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 516).isSupported) {
                return
            }

            // Other processes return before the flag is touched, so it stays false there.
            if (!MainProcessChecker.isMainProcess()) {
                return
            }

            BannerLogger.logInfo("ADBannerReceiver init")

            // Calls after the first stop here, though the log line above still prints each time.
            if (initialized.get()) {
                return
            }

            initialized.set(true)

            BannerLogger.logInfo("ADBannerReceiver real init")

            val intentFilter = IntentFilter()
            // The action is prefixed with the app's package, so for package "a.b" the action is
            // "a.b.momoyu.intent.ad.banner.receiver".
            intentFilter.addAction("${context.packageName}.momoyu.intent.ad.banner.receiver")
            // From API 33 the receiver is registered as not exported. Below that, a
            // package-derived permission limits who may send to it, and the null handler makes
            // onReceive run on the main thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(ADBannerReceiver(context), intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(ADBannerReceiver(context), intentFilter, "${context.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
            }
        }
    }

    private val context: Context = mContext
    private val packageName: String = context.packageName
    /**
     * Passing this as the listener routes every helper callback back into the on* methods below.
     */
    private val bannerHelper: BannerHelper = BannerHelper(this)
    /**
     * Null until config_init parses a config, and null again if a later parse fails; each
     * config_init replaces the previous value.
     */
    private var gameAdInfo: GameAdInfo? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (PatchProxy.proxy(arrayOf(context, intent), this, changeQuickRedirect, false, 517).isSupported) {
            return
        }

        if (context == null || intent == null) {
            return
        }

        // A missing PkgName extra never equals packageName, so such broadcasts are dropped here.
        if (!isOwnPackage(intent)) {
            return
        }

        // A missing or unrecognised EventName falls through and does nothing.
        when (intent.getStringExtra("EventName")) {
            "config_init" -> {
                BannerLogger.logInfo("收到init广播啦")
                handleInit(intent)
            }
            "showBanner" -> {
                BannerLogger.logInfo("收到showBanner广播")
                handleShowBanner(intent)
            }
            "closeBanner" -> {
                handleCloseBanner(intent)
            }
        }
    }

    private fun handleInit(intent: Intent) {
        if (PatchProxy.proxy(arrayOf(intent), this, changeQuickRedirect, false, 526).isSupported) {
            return
        }

        BannerLogger.logInfo("ADBannerReceiver init sstart")

        // A missing GameAdInfo extra becomes an empty string. Malformed JSON is caught below and
        // leaves gameAdInfo null.
        val config = intent.getStringExtra("GameAdInfo") ?: ""

        BannerLogger.logInfo("config ------ $config")

        val aid = intent.getLongExtra("SDK_VERSION", 0L)

        val vn = intent.getLongExtra("PkgVersion", 0L)
        // PkgName must be present; the !! below throws if it is absent. This local shadows the
        // field of the same name.
        val packageName = intent.getStringExtra("PkgName")

        gameAdInfo = try {
            Gson().fromJson(config, GameAdInfo::class.java)
        } catch (e: Exception) {
            null
        }

        bannerHelper.initialize(BannerInitConfig(gameAdInfo, aid, packageName!!, vn))
    }

    private fun handleShowBanner(intent: Intent) {
        if (PatchProxy.proxy(arrayOf(intent), this, changeQuickRedirect, false, 524).isSupported) {
            return
        }

        // Only broadcasts whose AdType extra is 6 continue. A missing AdType defaults to -1 and is
        // ignored.
        if (!isBannerAd(intent)) {
            return
        }

        val pkgName = intent.getStringExtra("PkgName")
        // Falls back to an empty name when no current activity is recorded.
        val activityName = GameActivityManager.getInstance().getCurrentActivity()?.componentName?.className ?: ""
        val requestId = intent.getStringExtra("RequestId")
        // Location defaults to 0. BannerHelper allows only one banner per location.
        val location = intent.getIntExtra("Location", 0)

        // The field is copied into a local so the null check below smart-casts it.
        val gameAdInfo = gameAdInfo
        // Without a parsed config, or when isInitBannerAd is false, the request is answered at
        // once with 31001, and RequestId must be present.
        if (gameAdInfo == null || !gameAdInfo.isInitBannerAd) {
            sendCallback(requestId!!, 31001, "31001-该游戏不支持Banner")
            return
        }

        val bannerCodeId = BannerAdUtils.getBannerCodeId(gameAdInfo)

        val bannerAdRequest = BannerAdRequest(requestId!!, location, pkgName!!, activityName, bannerCodeId)
        // bannerIntervalTime must be set in the config; the !! throws if it is null.
        val bannerIntervalTime = gameAdInfo.bannerIntervalTime!!
        bannerAdRequest.bannerIntervalTime = bannerIntervalTime
        bannerHelper.show(bannerAdRequest)

        // Reporting happens after show returns, so any callback that show fires synchronously
        // (empty id, busy location, missing ad) is sent before this event.
        BannerEventTracker.reportAdRequest("msdk_ad_request", bannerAdRequest)
    }

    private fun handleCloseBanner(intent: Intent) {
        if (PatchProxy.proxy(arrayOf(intent), this, changeQuickRedirect, false, 530).isSupported) {
            return
        }

        // Close uses the same AdType 6 filter as show. RequestId and PkgName must be present, or
        // the !! below throws.
        if (!isBannerAd(intent)) {
            return
        }

        val requestId = intent.getStringExtra("RequestId")
        val pkgName = intent.getStringExtra("PkgName")
        val activityName = GameActivityManager.getInstance().getCurrentActivity()?.componentName?.className ?: ""

        val bannerCloseRequest = BannerCloseRequest(requestId!!, pkgName!!, activityName)

        bannerHelper.close(bannerCloseRequest)
    }

    private fun isOwnPackage(intent: Intent): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(intent), this, changeQuickRedirect, false, 520)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return packageName == intent.getStringExtra("PkgName")
    }

    private fun isBannerAd(intent: Intent): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(intent), this, changeQuickRedirect, false, 528)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return intent.getIntExtra("AdType", -1) == 6
    }

    /**
     * Codes used here: 30000 after onAdLoaded, 30001 after onAdClosed, 30002 after onAdResult,
     * 31000 after a failure, 31001 for an unsupported game and 31003 for a busy location.
     */
    private fun sendCallback(requestId: String, code: Int, msg: String) {
        if (PatchProxy.proxy(arrayOf(requestId, code, msg), this, changeQuickRedirect, false, 532).isSupported) {
            return
        }

        val intent = Intent("${context.packageName}.momoyu.intent.ad.banner.callBackReceiver")
        // setPackage keeps the reply inside this app.
        intent.setPackage(context.packageName)
        intent.putExtra("callBackCode", code)
        intent.putExtra("RequestId", requestId)
        intent.putExtra("msg", msg)

        context.sendBroadcast(intent)
    }

    /**
     * After the patch check this callback does nothing here.
     */
    override fun onAdRequest(requestId: String) {
        if (PatchProxy.proxy(arrayOf(requestId), this, changeQuickRedirect, false, 519).isSupported) {
            return
        }
    }

    override fun onAdLoaded(requestId: String, config: BannerAdRequest?) {
        if (PatchProxy.proxy(arrayOf(requestId, config), this, changeQuickRedirect, false, 521).isSupported) {
            return
        }

        // The reply is sent before the null check. A null config skips only the tracking event,
        // not the broadcast.
        sendCallback(requestId, 30000, "")
        BannerEventTracker.reportAdRequest("msdk_ad_close", config ?: return)
    }

    override fun onAdClosed(requestId: String, config: BannerAdRequest?) {
        if (PatchProxy.proxy(arrayOf(requestId, config), this, changeQuickRedirect, false, 531).isSupported) {
            return
        }

        sendCallback(requestId, 30001, "")
        BannerEventTracker.reportAdRequest("msdk_ad_click", config ?: return)
    }

    override fun onAdResult(requestId: String, config: BannerAdRequest?, firstShow: Boolean) {
        if (PatchProxy.proxy(arrayOf(requestId, config, firstShow), this, changeQuickRedirect, false, 527).isSupported) {
            return
        }

        sendCallback(requestId, 30002, "")
        BannerEventTracker.reportAdFirstShow("msdk_ad_show", config ?: return, firstShow)
    }

    override fun onAdFailed(requestId: String, config: BannerAdRequest?, errorCode: Int, errorMsg: String) {
        if (PatchProxy.proxy(arrayOf(requestId, config, errorCode, errorMsg), this, changeQuickRedirect, false, 529).isSupported) {
            return
        }

        // The message joins code and text; for example, errorCode 34000 with "unknown" gives
        // "34000-unknown".
        sendCallback(requestId, 31000, "$errorCode-$errorMsg")
        BannerEventTracker.reportAdRequest("msdk_ad_show_fail", config ?: return, errorCode, errorMsg)
    }

    override fun onAdExposed(requestId: String, config: BannerAdRequest?) {
        if (PatchProxy.proxy(arrayOf(requestId, config), this, changeQuickRedirect, false, 523).isSupported) {
            return
        }

        // Reached when BannerHelper finds another banner at the same location. Only the reply is
        // sent and no tracking event is logged.
        sendCallback(requestId, 31003, "同一个位置已经有banner在展示")
    }

    override fun onAdFailedTimed(requestId: String, config: BannerAdRequest?, errorCode: Int, errorMsg: String, time: Long) {
        if (PatchProxy.proxy(arrayOf(requestId, config, errorCode, errorMsg, time), this, changeQuickRedirect, false, 525).isSupported) {
            return
        }

        // Timed callbacks only log tracking events and send no broadcast to the caller.
        BannerEventTracker.reportAdRequest("msdk_ad_load_fail", config ?: return, errorCode, errorMsg, time)
    }

    override fun onAdTimed(requestId: String, config: BannerAdRequest?, time: Long) {
        if (PatchProxy.proxy(arrayOf(requestId, config, time), this, changeQuickRedirect, false, 518).isSupported) {
            return
        }

        BannerEventTracker.reportAdRequest("msdk_ad_fill", config ?: return, null, null, time)
    }
}
