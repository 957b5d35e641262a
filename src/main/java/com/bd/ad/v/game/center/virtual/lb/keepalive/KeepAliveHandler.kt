package com.bd.ad.v.game.center.virtual.lb.keepalive

import android.os.Bundle
import com.bd.ad.mira.keepalive.KeepAliveManager
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.virtual.provider.ProviderHandler

/**
 * Keep-alive calls from the engine's process: each call makes sure the app is bound to the addon's
 * keep-alive service and answers whether it is connected.
 */
object KeepAliveHandler : ProviderHandler {

    override fun call(method: String?, extras: Bundle?): Bundle? {
        val context = GlobalApplicationHolder.getContext() ?: return null
        val bound = KeepAliveManager.getInstance(context).ensureBound()
        return Bundle().apply {
            putString("method", method)
            putBoolean("result", bound)
        }
    }
}
