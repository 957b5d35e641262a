package com.bd.ad.v.game.center.mine.helper

import android.content.Intent
import com.bd.ad.v.game.center.applog.AppLogger

/** Reports that a page opened from a game's user center has come up, with the launch extras as params. */
object SkipAdResponseHandler {

    @JvmStatic
    fun handleResponse(intent: Intent?, event: String) {
        val builder = AppLogger.newEvent(event)
        val extras = intent?.extras
        extras?.keySet()?.forEach { key ->
            val value = extras.get(key)
            if (value is CharSequence || value is Number || value is Boolean) {
                builder.param(key, value.toString())
            }
        }
        builder.send()
    }
}
