package com.bd.ad.v.game.center.router

import android.content.Context
import android.net.Uri
import com.bd.ad.v.game.center.base.router.Router

/**
 * Routes an incoming link: functional links (with a "function" parameter) go to RouterRegistry,
 * all others to the page router.
 */
object DeepLinkRouter {
    @JvmStatic
    fun route(context: Context, uri: Uri?) {
        uri ?: return
        if (uri.getQueryParameter("function") != null) {
            RouterRegistry.dispatch(context, uri)
        } else {
            Router.open(context, uri.toString())
        }
    }
}
