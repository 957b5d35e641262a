package com.bd.ad.v.game.center.router

import android.content.Context
import android.net.Uri
import com.bd.ad.v.game.center.base.router.Router

/** "settings": opens the app's settings screen. */
object SettingsRouteHandler : UriRouteHandler() {
    override val functionName: String
        get() = "settings"

    override fun handle(context: Context, uri: Uri) {
        Router.open(context, "//setting/setting", queryExtras(uri))
    }
}
