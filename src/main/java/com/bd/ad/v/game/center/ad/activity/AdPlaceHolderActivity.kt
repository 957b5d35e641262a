/*
 * Hosts the ad for a plugin game named by the "PkgName" extra, using a GameAdInfo parsed from the
 * "GameAdInfo" JSON extra. onCreate builds a JSON string of game, ad, user and device identifiers,
 * gets an AdController from AdImplFactory keyed by package and ad type, wires the load and state
 * listeners, and then starts loading. The nested AdLoadListener shows the ad once it loads and
 * closes the screen on failure, while state callbacks record reward verification, report play
 * completion, or finish. Every event sent back to the plugin goes through sendToPlugin, which
 * attaches the package name.
 */
package com.bd.ad.v.game.center.ad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.v.game.center.ad.util.AdUtils
import com.bd.ad.game.center.ad.SkipAdManager
import com.bd.ad.mira.virtual.plugin.PluginCaller
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.ad.util.AdImplFactory
import com.bd.ad.game.center.ad.AdEventReporter
import com.bd.ad.v.game.center.ad.contract.AdController
import com.bd.ad.v.game.center.ad.contract.AdLoadListener as ContractLoadListener
import com.bd.ad.v.game.center.ad.AdManager
import com.bd.ad.v.game.center.ad.bean.AdKey
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.common.device.VDeviceHelper
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class AdPlaceHolderActivity : BaseActivity() {
    private var pkgName: String = ""
    private var adInfo: GameAdInfo? = null
    private var adController: AdController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mmy_ad)
        // A missing extra becomes an empty string, so the check below still catches it.
        pkgName = intent.getStringExtra("PkgName") ?: ""
        try {
            // A malformed extra throws, is printed, and leaves adInfo null, which sends the early
            // exit below.
            adInfo = Gson().fromJson(
                intent.getStringExtra("GameAdInfo"),
                object : TypeToken<GameAdInfo>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (TextUtils.isEmpty(pkgName) || adInfo == null) {
            // 包名或广告信息为空，通知插件后直接关闭
            sendToPlugin("AdStateChanged") {
                it.putInt("KeyAdState", 5)
            }
            finish()
            return
        }
        val adType = adInfo?.adType ?: 0
        // The fallback slot id is used both in adExtra and in loadAd, so the two always match.
        val codeId = AdUtils.getCodeId(adInfo) ?: "946093341"
        val adSerial = adInfo?.adSerial ?: 0L
        // gameId can be null when no short info exists, and JSONObject.put with a null value
        // leaves "game_id" out of the extras.
        val gameId = AppServiceFacade.getGameShortInfo(pkgName)?.gameId
        val adExtra = JSONObject().apply {
            put("game_id", gameId)
            put("ad_serial", adSerial)
            put("ad_slot_id", codeId)
            put("open_id", AppContext.getInstance().user?.openId)
            put("device_id", VDeviceHelper.getInstance().deviceId)
        }.toString()

        // The controller belongs to this activity and is released in onDestroy.
        adController = AdImplFactory.createAdImpl(AdKey(pkgName, adType))
        adController?.apply {
            init(this@AdPlaceHolderActivity, pkgName)
            setAdInfo(adInfo)
            setOnAdLoadListener(AdLoadListener(this, this@AdPlaceHolderActivity, adType, codeId, adExtra))
            // Only the first listener argument, the state code, is read; codes 5 and 6 both close
            // the screen, and other codes are ignored.
            setOnAdStateChangedListener { it, _, _, _ ->
                when (it) {
                    2 -> {
                        // 激励验证成功
                        intent.putExtra("RewardVerifySuccess", true)
                    }
                    4 -> {
                        AdManager.getInstance().notifyAdPlayComplete(pkgName)
                    }
                    5, 6 -> {
                        finish()
                    }
                    else -> {}
                }
            }

            loadAd(codeId, adExtra)
        }?.let {
            ToastUtils2.show("广告加载中")
        }
    }

    override fun isStatusBarEnabled(): Boolean = false

    override fun shouldShowFloatingView(): Boolean = false

    override fun canShowDialog() = false

    override fun onStart() {
        super.onStart()
    }

    /**
     * Set in onPause and cleared on the next onResume, so the first resume after creation sends
     * nothing.
     */
    private var paused = false
    override fun onResume() {
        super.onResume()
        if (adInfo?.adType == 1) {
            if (paused) {
                paused = false
                // Only for ad type 1, returning from a pause tells the plugin with action 0.
                sendToPlugin("GameAdAction") {
                    it.putInt("KeyGameAdAction", 0)
                }
            }
        }
    }

    /**
     * Back is swallowed, so the screen closes only through ad states, a skip result or a load
     * failure.
     */
    override fun onBackPressed() {
        // no-op
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (adInfo?.adType == 1) {
            // Only request code 666 with RESULT_OK and a true "SkipAdSuccess" flag counts; the
            // plugin then gets state 5, the same as the invalid-input exit.
            if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra("SkipAdSuccess", false) == true) {
                    // 跳过广告成功
                    sendToPlugin("AdStateChanged") {
                        it.putInt("KeyAdState", 5)
                    }
                    finish()
                }
            }
        }
    }

    private fun sendToPlugin(
        eventKey: String,
        function: (Bundle) -> Unit
    ) {
        // PkgName is written before the caller's block runs, so that block could overwrite it.
        val plug = Bundle().apply {
            putString("PkgName", pkgName)
            function.invoke(this)
        }
        PluginCaller.call(
            VApplication.getInstance(),
            "MmyGameAdProvider",
            eventKey,
            plug
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        adController?.onDestroy()
    }

    /**
     * Holds the controller and the activity so it can show the ad and finish the screen from load
     * callbacks.
     */
    private class AdLoadListener(
        private val controller: AdController,
        private val activity: AdPlaceHolderActivity,
        private val adType: Int,
        private val codeId: String,
        private val extraJson: String
    ) : ContractLoadListener {

        override fun onAdLoaded() {
            VLog.d("AdPlaceHolderActivity", "onAdLoad: ")
            // 激励广告在展示前刷新额外数据
            if (adType == 0 || adType == 3) {
                // For ad types 0 and 3 only, a Bundle built from the activity's current intent
                // extras is pushed before the ad is shown.
                SkipAdManager.pushBundle(Bundle(activity.intent.extras))
            }
            controller.showAd()
        }

        /**
         * A timeout neither shows nor closes anything here.
         */
        override fun onAdLoadTimeout() = Unit

        /**
         * The screen closes on every failure; the toast and the failure report happen only for
         * codes AdUtils accepts as skip codes.
         */
        override fun onAdLoadFailed(code: Int?, msg: String?) {
            if (code != null && AdUtils.isSkipErrorCode(code)) {
                // 容许跳过广告
                ToastUtils2.show("恭喜中彩蛋，本次广告摸摸鱼为你免费跳过！")
                AdEventReporter.reportAdFailToast(activity.pkgName, code, msg)
            }
            activity.finish()
        }
    }
}
