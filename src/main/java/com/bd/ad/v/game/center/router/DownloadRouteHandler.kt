package com.bd.ad.v.game.center.router

import android.content.Context
import android.net.Uri
import com.bd.ad.v.game.center.base.router.Router

/** "download": opens the download center. */
object DownloadRouteHandler : UriRouteHandler() {
    override val functionName: String
        get() = "download"

    override fun handle(context: Context, uri: Uri) {
        Router.open(context, "//download/center", queryExtras(uri))
    }
}
