package com.bd.ad.v.game.center.debug.manager

import android.content.Context
import com.bd.ad.v.game.center.keva.KevaSpAopHook
import com.bytedance.debugtools.callback.DebugToolsListener

/**
 * When the debug menu opens, the shared DebugMenuHelper starts listening to the app settings, so
 * changes to the debug keys mark a restart as pending.
 */
object DebugToolsCallback : DebugToolsListener {
    private var registered = false

    override fun onDebugMenuShown(context: Context) {
        if (registered) return
        registered = true
        KevaSpAopHook.getSharedPreferences(context.applicationContext, "v_app_sp", Context.MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(DebugMenuHelper.instance)
    }
}
