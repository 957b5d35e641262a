/*
 * A bound service whose binder is an ISkipCallback stub. Its onEvent and onResult run no work
 * beyond the proxy check, so calls made through the binder are accepted and then dropped.
 * onStartCommand defers to the default Service behaviour unless the patch proxy supplies a result.
 */
package com.bd.ad.v.game.center.virtual

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.bd.ad.mira.adskip.ISkipCallback
import com.bd.ad.mira.adskip.ISkipEventListener
import com.bd.ad.mira.adskip.ISkipResultListener
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.network.ApiClient
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AdSkipService : Service() {

    companion object{

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

    }

    class SkipCallbackStub : ISkipCallback.Stub() {

        companion object {

            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null

        }

        private val api: API = ApiClient.getApi()

        override fun onEvent(eventName: String?, listener: ISkipEventListener?) {
        }

        override fun onResult(bundle: Bundle, listener: ISkipResultListener?) {
            if (PatchProxy.proxy(arrayOf(bundle, listener), this, quickRedirect, false, 17627).isSupported) {
                return
            }
        }

    }

    /**
     * Created once with the service, so every bind to this instance gets the same binder.
     */
    private val skipBinder = SkipCallbackStub()

    override fun onBind(intent: Intent): IBinder? {
        // When the proxy reports the call as supported, its result is cast to IBinder and returned
        // instead of skipBinder.
        val patchResult = PatchProxy.proxy(arrayOf(intent), this, quickRedirect, false, 17628)
        if (patchResult.isSupported) {
            return patchResult.result as IBinder
        }

        return skipBinder
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val patchResult = PatchProxy.proxy(arrayOf(intent, flags, startId), this, quickRedirect, false, 17629)
        if (patchResult.isSupported) {
            // The proxy's result must be an Int start mode here, since it is cast before being
            // returned.
            return patchResult.result as Int
        }

        return super.onStartCommand(intent, flags, startId)
    }
}
