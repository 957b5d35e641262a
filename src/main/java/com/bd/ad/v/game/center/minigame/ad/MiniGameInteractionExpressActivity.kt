package com.bd.ad.v.game.center.minigame.ad

import android.app.Activity
import android.os.Bundle
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd

/**
 * Shows a mini game's interstitial (full video) ad: loads it once the ad SDK is initialised,
 * shows it as soon as it is loaded and tells the mini game process each state. Started with the
 * game id and the ad unit id as extras.
 */
class MiniGameInteractionExpressActivity : Activity() {

    val TAG = "MiniGameInteraction"

    var mTTFullVideoAd: TTFullVideoAd? = null
    var mIsLoaded = false
    var hasAdShowed = false

    private var gameId = ""
    private var adListener: MiniGameFullVideoAdListener? = null
    private var initCallback: MiniGameInitCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameId = intent.getStringExtra(EXTRA_GAME_ID) ?: ""
        val codeId = intent.getStringExtra(EXTRA_TT_ID) ?: ""
        VLog.d(TAG, "onCreate gameId=$gameId codeId=$codeId")
        if (AdServiceFacade.isAdSdkInitialized()) {
            loadAd(codeId, null)
        } else {
            // Loads once the SDK reports it is ready.
            val callback = MiniGameInitCallback(this, codeId)
            initCallback = callback
            AdServiceFacade.registerAdInitializedCallback(callback)
            AdServiceFacade.startAdSdkInit()
        }
    }

    fun getGameId(): String = gameId

    /** Loads the full video ad of the unit; a given slot replaces the default one. */
    fun loadAd(codeId: String, adSlot: AdSlot?) {
        val ad = TTFullVideoAd(this, codeId)
        mTTFullVideoAd = ad
        mIsLoaded = false
        ad.loadFullAd(adSlot ?: AdSlot.Builder().setAdCount(1).build(), MiniGameFullVideoLoadCallback(this))
    }

    /** Creates the listener that reports the shown ad's events. */
    fun setRewardAdInteractionListener() {
        adListener = MiniGameFullVideoAdListener(this)
    }

    /** Shows the loaded ad with the listener set before; does nothing without both. */
    fun showAd() {
        val ad = mTTFullVideoAd
        val listener = adListener
        if (ad == null || listener == null || !mIsLoaded || isFinishing) {
            return
        }
        ad.showFullAd(this, listener)
    }

    fun notifyMiniGameAdStateChanged(gameId: String, adState: Int) {
        MiniGameAdManager.notifyMiniGameAdStateChanged(gameId, adState, this)
    }

    override fun onDestroy() {
        initCallback?.let { AdServiceFacade.unregisterAdInitializedCallback(it) }
        initCallback = null
        mTTFullVideoAd?.destroy()
        mTTFullVideoAd = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_GAME_ID = "mini_game_extra_gameId"
        const val EXTRA_TT_ID = "mini_game_extra_ttId"
    }
}
