package com.bd.ad.v.game.center.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bd.ad.v.game.center.base.log.VLog
import java.net.URISyntaxException

/** "local_intent": starts the intent in the "intent" parameter, kept inside this app. */
class LocalIntentRouteHandler : UriRouteHandler() {
    override val functionName: String
        get() = "local_intent"

    override fun handle(context: Context, uri: Uri) {
        val spec = uri.getQueryParameter("intent") ?: return
        val intent = try {
            Intent.parseUri(spec, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            VLog.w("LocalIntentRouteHandler", "bad intent: $spec")
            return
        }
        intent.selector = null
        intent.setPackage(context.packageName)
        intent.component = intent.component?.let { android.content.ComponentName(context.packageName, it.className) }
        openIntent(context, intent)
    }
}
