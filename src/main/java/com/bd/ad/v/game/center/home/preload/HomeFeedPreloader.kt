/*
 * Reads the cached home feed on a background executor at launch and hands the result to one later
 * caller. preload stores the Future, and getPreloadedFeed blocks on it and then clears it, so a
 * second call returns null until preload runs again. With the launch optimization flag on, the
 * cache is read only when the network is unavailable; otherwise the Future yields null. When
 * offline, cached appended cards are merged after the cached feed's own card list.
 */
package com.bd.ad.v.game.center.home.preload

import android.content.Context
import com.bd.ad.game.center.common.statistic.LaunchOptFlags
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.home.utils.HomePageDataCache as HomeFeedDataCache
import com.bd.ad.v.game.center.home.v2.model.HomeFeedData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ss.android.common.util.NetworkUtils
import java.util.concurrent.Callable
import java.util.concurrent.Future

object HomeFeedPreloader {

    private var preloadFuture: Future<HomeFeedData?>? = null

    class HomeFeedTypeToken : TypeToken<List<JsonObject>>()

    @JvmStatic
    fun preload(context: Context) {
        /**
         * The network check runs inside the task, so it reflects the state when the task executes
         * rather than when preload was called.
         */
        preloadFuture = VThreadExecutor.obtainCPUExecutor("HomeFeedPreload").submit(object : Callable<HomeFeedData?> {
            override fun call() = NetworkUtils.isNetworkAvailable(context).let { isNetworkAvailable ->
                if (LaunchOptFlags.isLaunchOptAbEnabled()) {
                    if (!isNetworkAvailable) {
                        loadFeedFromCache(isNetworkAvailable)
                    } else {
                        null
                    }
                } else {
                    loadFeedFromCache(isNetworkAvailable)
                }
            }
        })
    }

    @JvmStatic
    fun getPreloadedFeed() = preloadFuture?.let { future ->
        future.get()
    }.also {
        // Cleared even when no preload was started, so each Future is consumed at most once; the
        // get() before it may block until the task finishes.
        preloadFuture = null
    }

    private fun loadFeedFromCache(isNetworkAvailable: Boolean): HomeFeedData? {
        HomeFeedDataCache.loadHomeData()
            ?.takeIf { data -> data.isNotEmpty() }
            ?.let { data ->
                try {
                    var feed = Gson().fromJson(data, HomeFeedData::class.java)
                    // Appended cards are merged only when offline and only if the cached feed has
                    // a card list; for example, 10 cached cards plus 5 appended cards give a
                    // 15-card list with the cached ones first.
                    if (!isNetworkAvailable && null != feed.cardList) {
                        HomeFeedDataCache.loadAppendedHomeData()?.takeIf { it.isNotEmpty() }?.let { appendedData ->
                            val list = Gson().fromJson<List<JsonObject>>(appendedData, HomeFeedTypeToken().type)
                            val mergedList = mutableListOf<JsonObject?>()
                            mergedList.addAll(feed.cardList.orEmpty())
                            mergedList.addAll(list.orEmpty())
                            feed = feed.withCardList(mergedList)
                        }
                    }
                    return feed
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
            ?: run {
                return null
            }
    }

}
