package com.bd.ad.v.game.center.router

import android.content.Context
import android.content.Intent
import android.net.Uri

/** "share": shares the title, text and url parameters through the system share sheet. */
object ShareRouteHandler : UriRouteHandler() {
    override val functionName: String
        get() = "share"

    override fun handle(context: Context, uri: Uri) {
        val title = uri.getQueryParameter("title") ?: ""
        val text = listOfNotNull(title, uri.getQueryParameter("text"), uri.getQueryParameter("url"))
            .filter { it.isNotEmpty() }
            .joinToString("\n")
        val send = Intent(Intent.ACTION_SEND)
        send.type = "text/plain"
        send.putExtra(Intent.EXTRA_SUBJECT, title)
        send.putExtra(Intent.EXTRA_TEXT, text)
        openIntent(context, Intent.createChooser(send, title))
    }
}
