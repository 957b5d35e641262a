/*
 * Handles the browser route function by reading the url query parameter and firing an ACTION_VIEW
 * intent in the BROWSABLE category for it. A link without a url parameter is dropped silently. The
 * intent is built and launched through openIntent on the main thread. FLAG_ACTIVITY_NEW_TASK lets
 * a non-Activity context start it.
 */
package com.bd.ad.v.game.center.router

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object BrowserRouteHandler : UriRouteHandler() {
    override val functionName: String
        get() = "browser"

    override fun handle(context: Context, uri: Uri) {
        if (PatchProxy.proxy(arrayOf(context, uri), this, quickRedirect, false, 28230).isSupported) return

        val url = uri.getQueryParameter("url") ?: return
        // Posting defers the launch so it runs on the main thread, even when handle is called from
        // another thread.
        MainThreadHandler.getInstance().post(BrowserOpenRunnable(url, context))
    }

    private class BrowserOpenRunnable(private val url: String?, private val context: Context) : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 28229).isSupported) return

            val intent = Intent()
            // Same value as Intent.ACTION_VIEW.
            intent.action = "android.intent.action.VIEW"
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            val content_url = Uri.parse(url)
            intent.data = content_url
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            openIntent(context, intent)
        }

        companion object {
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }

    var quickRedirect: ChangeQuickRedirect? = null
}
