/*
 * Maps function names to UriRouteHandler instances and dispatches URIs to them. The init block
 * registers nine handlers under their functionName. route parses a string URL and hands it to
 * dispatch, which looks up the function query parameter. A null URL, a missing function parameter
 * or an unknown name does nothing.
 */
package com.bd.ad.v.game.center.router

import android.content.Context
import android.net.Uri
import android.util.ArrayMap

import androidx.core.net.toUri

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object RouterRegistry {
    /**
     * ArrayMap keyed by functionName; a later registration under the same name replaces the
     * earlier one.
     */
    private val handlers = ArrayMap<String, UriRouteHandler>()

    init {
        registerHandler(BrowserRouteHandler)
        registerHandler(ShareRouteHandler)
        registerHandler(SettingsRouteHandler)
        registerHandler(GameStationRouteHandler)
        registerHandler(DownloadRouteHandler)
        registerHandler(GameLimitFreeRouteHandler)
        registerHandler(MiniGameRouteHandler)
        registerHandler(LocalIntentRouteHandler())
        registerHandler(CustomerServiceRouteHandler)
    }

    fun route(context: Context, url: String?) {
        if (PatchProxy.proxy(arrayOf(context, url), this, quickRedirect, false, 28239).isSupported) return

        if (url != null) {
            dispatch(context, url.toUri())
        }
    }

    fun dispatch(context: Context, uri: Uri?) {
        if (PatchProxy.proxy(arrayOf(context, uri), this, quickRedirect, false, 28241).isSupported) return

        if (uri != null) {
            val handlerName = uri.getQueryParameter("function")
            if (handlerName != null) {
                handlers[handlerName]?.run {
                    handle(context, uri)
                }
            }
        }
    }

    private fun putHandler(name: String, handler: UriRouteHandler) {
        if (PatchProxy.proxy(arrayOf(name, handler), this, quickRedirect, false, 28240).isSupported) return

        handlers[name] = handler
    }

    private fun registerHandler(handler: UriRouteHandler) {
        if (PatchProxy.proxy(arrayOf(handler), this, quickRedirect, false, 28242).isSupported) return

        putHandler(handler.functionName, handler)
    }

    var quickRedirect: ChangeQuickRedirect? = null
}
