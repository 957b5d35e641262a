/*
 * Forwards events from games to EventTracker. method_event sends the named event with its data
 * bundle. method_crash_event sends pt_crash_snap_shot with the whole request bundle, first adding
 * game details when the package is registered. Other methods are ignored, and call always returns
 * null.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry

object EventProvider : LegacyVirtualProvider {
    override fun call(method: String?, extras: Bundle?): Bundle? {
        when (method) {
            "method_event" -> handleEvent(extras)
            "method_crash_event" -> handleCrashEvent(extras)
        }
        return null
    }

    private fun handleEvent(params: Bundle?) {
        if (params == null) {
            return
        }
        val eventName = params.getString("phantom_event_name")
        val bundle = params.getBundle("phantom_event_data")
        // If either the name or the data is missing, the event is dropped without logging.
        if (eventName == null || bundle == null) {
            return
        }
        EventTracker
            .getInstance()
            .event(eventName)
            .params(bundle)
            .build()
            .send()
    }

    private fun handleCrashEvent(params: Bundle?) {
        if (params == null) {
            return
        }
        val pkgName = params.getString("pkg_name", "")

        // Game fields are added only when the registry knows the package. game_version falls back
        // to an empty string when there is no game info.
        if (pkgName != null && pkgName.isNotEmpty()) {
            PluginGameRegistry.getInstance().findGameModel(pkgName)?.let {
                params.putLong("game_id", it.gameId)
                params.putString("game_name", it.gameName)
                params.putString("game_version", it.getGameInfo()?.versionName?: "")
                params.putBoolean("is_64_bit", it.is64Bit())
            }
        }
        // The snapshot is sent even without a package name or registry match, then carrying only
        // the fields the caller supplied.
        EventTracker.getInstance()
            .event("pt_crash_snap_shot")
            .params(params)
            .build()
            .send()
    }
}
