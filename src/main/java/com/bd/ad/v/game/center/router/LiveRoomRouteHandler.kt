/*
 * Opens a live room from a route URL whose room_id must parse as a Long. When LivePluginService
 * reports its plugin ready, the room opens directly through its card factory. Otherwise the plugin
 * is started and a loading step follows: either FunctionalRequestRouterActivity with a wrapped
 * request URL, or a LiveLoadingDialogFragment in the current activity. Every query parameter
 * except room_id becomes an extra room argument.
 */
package com.bd.ad.v.game.center.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.VAppExternalRouterIntentActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.miraplugin.biz.live.LivePluginService
import com.bd.ad.v.game.center.push.DeepLinkActivity
import com.bd.ad.v.game.center.router.request.FunctionalRequestRouterActivity
import com.bd.ad.v.game.center.video.dialog.LiveLoadingDialogFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.router.route.BaseRoute

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 直播间路由
 */
class LiveRoomRouteHandler : BaseRoute() {

    @Throws(UnsupportedEncodingException::class)
    override fun open(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, quickRedirect, false, 28246).isSupported) return

        val uri = routeIntent.originUrl.toUri()
        VLog.v("LiveRoomRouterHandler", "open -> context = $context, url = $url, uri = $uri")
        val roomIdParam = uri.getQueryParameter("room_id")
        // For example, room_id=12a or a missing room_id both throw IllegalArgumentException here,
        // before any plugin work starts.
        val roomId = roomIdParam?.toLongOrNull() ?: throw IllegalArgumentException("room_id '$roomIdParam' is invalid")

        val service = VApplication.getLogic(LivePluginService::class.java)
        if (service.isPluginReady) {
            // If cardFactory is null, the call is skipped silently and no room opens.
            service.cardFactory?.openRoom(context, roomId, buildLiveRoomArgs(uri))
        } else {
            service.startPlugin()
            // A dialog needs a FragmentActivity's fragment manager; deep-link and external-router
            // entry activities also take the activity path.
            if (context is DeepLinkActivity || context is VAppExternalRouterIntentActivity || context !is FragmentActivity) {
                context.startActivity(
                        Intent(context, FunctionalRequestRouterActivity::class.java).apply {
                            // The original URL is percent-encoded so its own query string stays
                            // inside origin_url instead of merging into the outer query.
                            data = "vgame://function/request?hide_dialog=true&function=live_loading&origin_url=${URLEncoder.encode(routeIntent.originUrl, "UTF-8")}".toUri()
                        }
                )
            } else {
                LiveLoadingDialogFragment.newInstance(roomId, buildLiveRoomArgs(uri)).show(context.supportFragmentManager, null)
            }
        }
    }

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null

        fun buildLiveRoomArgs(uri: Uri): Bundle {
            val patchProxyResult = PatchProxy.proxy(arrayOf(uri), this, quickRedirect, false, 28245)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Bundle
            }

            return Bundle().apply {
                // Only the first value of a repeated key is kept, because getQueryParameter
                // returns the first occurrence.
                for (key in uri.queryParameterNames) {
                    if ("room_id" != key) {
                        putString(key, uri.getQueryParameter(key))
                    }
                }
            }
        }
    }
}
