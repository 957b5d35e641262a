package com.bd.ad.mira.utils

import android.content.Context
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder

/** The app flag and hook type each game was last launched with, kept per package. */
object HookStatusStore {

    private const val PREFS_NAME = "mira_hook_status"

    @JvmField
    val instance: HookStatusStore = this

    private fun prefs() = GlobalApplicationHolder.getContext()
        ?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Records the values the engine was given for [packageName]. */
    fun putFlags(packageName: String, appFlag: Long, hookType: Int) {
        prefs()?.edit()
            ?.putLong("$packageName:app_flag", appFlag)
            ?.putInt("$packageName:hook_type", hookType)
            ?.apply()
    }

    /** 0 when nothing was recorded. */
    fun getAppFlag(packageName: String?): Long =
        prefs()?.getLong("$packageName:app_flag", 0L) ?: 0L

    /** -1 when nothing was recorded. */
    fun getHookType(packageName: String?): Int =
        prefs()?.getInt("$packageName:hook_type", -1) ?: -1

    fun clearFlags(packageName: String?) {
        prefs()?.edit()
            ?.remove("$packageName:app_flag")
            ?.remove("$packageName:hook_type")
            ?.apply()
    }
}
