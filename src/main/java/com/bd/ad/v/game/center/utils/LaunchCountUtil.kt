/*
 * Counts the app's launches on the current day and measures the time since this object was loaded.
 * Loading the object starts a background task that reads a date-and-count JSON entry from
 * CacheStore, then increments or resets the count and writes it back. Callers invoke init() early
 * so this task starts soon after startup.
 */
package com.bd.ad.v.game.center.utils

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.CacheStore
import com.bd.ad.v.game.center.base.utils.DateUtils
import org.json.JSONObject

object LaunchCountUtil {
    /**
     * Starts at 1 for the current launch and stays 1 until the background task has read the cache.
     */
    private var launchCount = 1

    /**
     * Wall-clock time at which the object was initialised; getElapsedMillis measures from this
     * value.
     */
    private val startTimeMillis: Long = System.currentTimeMillis()

    init {
        VThreadExecutor.obtainCPUExecutor("LaunchCountUtil").execute {
            val today = DateUtils.formatDate(System.currentTimeMillis())
            val cache = CacheStore.getInstance(VApplication.getInstance())
                .getJSONObject("launch_count_util_cache")
            // First run: today is stored with the current in-memory count.
            if (cache == null) {
                saveToCache(JSONObject().apply {
                    put("date", today)
                    put("count", getLaunchCount())
                })
            } else {
                val date = cache.optString("date", "")
                // Same day: this launch is added to the stored count, so a stored 2 becomes 3,
                // which is saved back.
                if (date == today) {
                    setLaunchCount(cache.optInt("count") + 1)
                    cache.put("count", getLaunchCount())
                    saveToCache(cache)
                } else {
                    // New day: the count starts over from the in-memory value, which is 1 unless
                    // setLaunchCount changed it.
                    cache.put("date", today)
                    cache.put("count", getLaunchCount())
                    saveToCache(cache)
                }
            }
        }
    }

    // Calling this only makes sure the object, and with it the init block, is loaded.
    fun init() {}

    fun getLaunchCount(): Int {
        return launchCount
    }

    fun setLaunchCount(count: Int) {
        launchCount = count
    }

    private fun saveToCache(json: JSONObject) {
        CacheStore.getInstance(VApplication.getInstance()).put("launch_count_util_cache", json)
    }

    fun getElapsedMillis(): Long {
        return System.currentTimeMillis() - startTimeMillis
    }
}
