/*
 * Reads the user saved at the last cold boot from app settings on a background executor and parses
 * it with the shared HTTP Gson. getPreloadedUser blocks until the task ends. Unlike the feed
 * preloader it keeps the Future, so repeated calls return the same user; before preload it returns
 * null.
 */
package com.bd.ad.v.game.center.home.preload

import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.http.gson.HttpGsonHolder
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.func.login.model.User
import java.util.concurrent.Callable
import java.util.concurrent.Future

object UserPreloader {
    private var userFuture: Future<User?>? = null

    @JvmStatic
    fun preload() {
        userFuture = VThreadExecutor.obtainCPUExecutor("UserPreload").submit(UserPreloadCallable)
    }

    @JvmStatic
    fun getPreloadedUser() = userFuture?.get()

    object UserPreloadCallable : Callable<User?> {
        override fun call(): User? {
            VLog.d("UserPreload", "UserPreload: start")
            val userStr = AppSettingsStore.getDefault().getString("user_info_last_cold_boot")
            // A missing or empty stored string yields no user and reports nothing.
            if (userStr.isNullOrEmpty()) {
                return null
            }
            return try {
                HttpGsonHolder.getGson().fromJson(userStr, User::class.java).also {
                    VLog.d("UserPreload", "UserPreload: end")
                }
            } catch (e: Exception) {
                EventTracker.getInstance().event("up_json").param("userStr", userStr).report()
                null
            }
        }
    }
}
