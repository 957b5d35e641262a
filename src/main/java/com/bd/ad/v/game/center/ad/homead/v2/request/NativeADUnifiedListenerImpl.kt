package com.bd.ad.v.game.center.ad.homead.v2.request

import com.bd.ad.v.game.center.base.log.VLog
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

/**
 * A YLH native-ad load listener whose handlers may fail without breaking the SDK's callback: an
 * exception in a handler is logged and dropped.
 */
abstract class NativeADUnifiedListenerImpl : NativeADUnifiedListener {

    abstract fun onRealADLoaded(ads: List<NativeUnifiedADData>?)

    abstract fun onRealNoAD(adError: AdError?)

    override fun onADLoaded(ads: List<NativeUnifiedADData>?) {
        try {
            onRealADLoaded(ads)
        } catch (e: Exception) {
            VLog.e(TAG, "onADLoaded failed: $e")
        }
    }

    override fun onNoAD(adError: AdError?) {
        try {
            onRealNoAD(adError)
        } catch (e: Exception) {
            VLog.e(TAG, "onNoAD failed: $e")
        }
    }

    companion object {
        private const val TAG = "NativeADUnifiedListener"
    }
}
