package com.bd.ad.game.center.hookapi

import android.os.Build
import android.util.Log
import com.bytedance.platform.godzilla.plugin.Plugin
import com.bytedance.platform.godzilla.plugin.StartType

/**
 * Crash-protection plugin that puts the activity service proxies in place of the system ones
 * when it starts.
 */
class HookRegistry : Plugin() {

    override fun start(type: StartType?): Boolean {
        if (!super.start(type)) {
            return false
        }
        // A failed hook leaves the system service as it was.
        try {
            ActivityServiceProxy().registerWithServiceManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityTaskServiceProxy().registerWithServiceManager()
            }
        } catch (t: Throwable) {
            Log.w("HookRegistry", "hook failed", t)
        }
        return true
    }
}
