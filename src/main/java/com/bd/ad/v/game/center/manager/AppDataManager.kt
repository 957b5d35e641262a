package com.bd.ad.v.game.center.manager

import android.content.Context
import com.bd.ad.v.game.center.common.util.ThreadPoolHelper
import com.bytedance.keva.Keva

/**
 * Loads the app's local stores ahead of use on a worker thread, so the first reads on the main
 * thread do not wait for disk.
 */
class AppDataManager private constructor() {

    @Volatile
    private var initialized = false

    fun init(context: Context) {
        if (initialized) return
        initialized = true
        val app = context.applicationContext ?: context
        ThreadPoolHelper.getExecutor("app-data-preload").execute {
            app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).all
            Keva.getRepo("v_settings")
        }
    }

    companion object {
        @JvmField
        val instance = AppDataManager()
    }
}
