package com.bd.ad.v.game.center.router

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bd.ad.v.game.center.base.log.VLog

/**
 * Handles the functional route whose "function" query parameter equals [functionName].
 */
abstract class UriRouteHandler {
    abstract val functionName: String

    abstract fun handle(context: Context, uri: Uri)

    /** Starts intent; returns false when no app takes it. */
    fun openIntent(context: Context, intent: Intent): Boolean {
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            VLog.w("UriRouteHandler", "no activity for $intent")
            false
        }
    }

    /** The uri's query parameters, "function" left out. */
    fun queryExtras(uri: Uri): Bundle {
        val extras = Bundle()
        for (name in uri.queryParameterNames) {
            if (name != "function") {
                extras.putString(name, uri.getQueryParameter(name))
            }
        }
        return extras
    }
}
