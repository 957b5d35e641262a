package com.bd.ad.mira.virtual.plugin

import android.content.Context
import android.os.Bundle
import com.bd.ad.v.game.center.common.provider.ProviderCaller2

/**
 * Calls a named provider on the game's side. The engine stand-in runs games within the app, so
 * those providers are served by the app's common provider.
 */
object PluginCaller {

    @JvmStatic
    fun call(context: Context, providerName: String, method: String?, bundle: Bundle?): Bundle? {
        return ProviderCaller2.call(context, providerName, method, bundle)
    }
}
