/*
 * Sends one analytics event through `EventTracker` for each stage of a game's permission request,
 * every event keyed by the game's package in `pkg_name`. Arrays and lists are flattened into
 * comma-joined strings. `reportDialogResult` builds its own event because it also carries a
 * reason; the other methods share `report`.
 */
package com.bd.ad.mira.permission

import android.content.Context
import com.bd.ad.v.game.center.base.event.EventTracker

/**
 * Reports each step of a game's permission request: the request, the system's answer, the
 * permissions that need the app's dialog and the user's choices in it.
 */
class PermissionReporter {

    fun reportRequest(context: Context, gamePkg: String, permissions: Array<String>) {
        report("game_permission_request", gamePkg, permissions.joinToString(","), null)
    }

    fun reportSystemResult(context: Context, gamePkg: String, permissions: Array<String>, results: IntArray) {
        // The results are joined the same way, so permissions [CAMERA, RECORD_AUDIO] with results
        // [0, -1] give "android.permission.CAMERA,android.permission.RECORD_AUDIO" and "0,-1".
        report("game_permission_system_result", gamePkg, permissions.joinToString(","), results.joinToString(","))
    }

    fun reportNeedAlert(context: Context, gamePkg: String, permissions: List<String>) {
        // An empty list sends no event at all, instead of one with an empty permissions field.
        if (permissions.isEmpty()) {
            return
        }
        report("game_permission_need_alert", gamePkg, permissions.joinToString(","), null)
    }

    fun reportDialogResult(context: Context, gamePkg: String, reason: String, permissions: List<String>, results: List<Int>) {
        EventTracker.getInstance().event("game_permission_dialog_result")
            .put("pkg_name", gamePkg)
            .put("reason", reason)
            .put("permissions", permissions.joinToString(","))
            .put("results", results.joinToString(","))
            .build()
            .report()
    }

    private fun report(event: String, gamePkg: String, permissions: String, results: String?) {
        val builder = EventTracker.getInstance().event(event)
            .put("pkg_name", gamePkg)
            .put("permissions", permissions)
        // A null `results` leaves the key out of the event, rather than sending an empty string.
        if (results != null) {
            builder.put("results", results)
        }
        builder.build().report()
    }
}
