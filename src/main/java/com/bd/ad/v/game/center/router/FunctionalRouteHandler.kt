/*
 * BaseRoute entry for function links: open logs the request and forwards the route intent's
 * original URL, with the context, to RouterRegistry.route. That registry then picks a
 * UriRouteHandler by the function query parameter.
 */
package com.bd.ad.v.game.center.router

import android.content.Context

import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.router.route.BaseRoute

/**
 * 功能性跳转路由，直接交给RouterRegistry分发。
 */
class FunctionalRouteHandler : BaseRoute() {
    override fun open(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, quickRedirect, false, 28238).isSupported) return

        VLog.d("FunctionalRouterHandler", "open -> context = $context, url = ${routeIntent.originUrl}")
        RouterRegistry.route(context, routeIntent.originUrl)
    }

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
