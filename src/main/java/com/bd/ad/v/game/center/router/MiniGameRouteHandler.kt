package com.bd.ad.v.game.center.router

import android.content.Context
import android.net.Uri
import com.bd.ad.v.game.center.base.router.Router

/** "mini_game": opens the game named by the parameters through the game opening screen. */
object MiniGameRouteHandler : UriRouteHandler() {
    override val functionName: String
        get() = "mini_game"

    override fun handle(context: Context, uri: Uri) {
        Router.open(context, "//game/open_game", queryExtras(uri))
    }
}
