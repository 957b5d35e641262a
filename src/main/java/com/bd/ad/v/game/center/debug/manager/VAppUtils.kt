package com.bd.ad.v.game.center.debug.manager

import android.app.Application
import android.content.Intent
import android.os.Process

/** Restarts the app: starts its launch screen in a fresh task, then ends this process. */
object VAppUtils {
    @JvmStatic
    fun restart(app: Application) {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            app.startActivity(intent)
        }
        Process.killProcess(Process.myPid())
    }
}
