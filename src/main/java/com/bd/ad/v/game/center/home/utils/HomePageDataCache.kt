/*
 * Persists home feed JSON in CacheStore under a page key and an append key. Key names depend on
 * HomePageHelper.isNewHomeLayout, so the v2 and v3 layouts keep separate entries. saveHomeData
 * splits the card list and writes both parts on an IO executor. loadHomeData and
 * loadAppendedHomeData read the raw strings back for the layout that is current at load time.
 */
package com.bd.ad.v.game.center.home.utils

import android.content.Context
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.CacheStore
import com.bd.ad.v.game.center.home.HomePageHelper
import com.bd.ad.v.game.center.home.v2.model.HomeFeedData
import com.google.gson.Gson

object HomePageDataCache {

    private fun buildDataKey(): String {
        return if (HomePageHelper.isNewHomeLayout()) "home_page_data_v3" else "home_page_data_v2"
    }

    private fun buildAppendKey(): String {
        return if (HomePageHelper.isNewHomeLayout()) "home_page_data_v3_append" else "home_page_data_v2_append"
    }

    @JvmStatic
    fun loadAppendedHomeData(): String {
        val dataKey = buildAppendKey()
        return CacheStore.getInstance(VApplication.getInstance() as Context)
            .getString(dataKey)
    }

    @JvmStatic
    fun loadHomeData(): String {
        val dataKey = buildDataKey()
        return CacheStore.getInstance(VApplication.getInstance() as Context)
            .getString(dataKey)
    }

    /**
     * 前count条数据作为首页数据保存，其余作为追加数据保存；count<=0时全部作为首页数据
     */
    @JvmStatic
    fun saveHomeData(data: HomeFeedData?, count: Int) {
        // A null data or a null cardList writes nothing and leaves the earlier cache in place.
        if (data == null) {
            return
        }
        val dataList = data.cardList ?: return
        // Writes run on a background IO thread, so a load issued right after this call can still
        // return the previous strings.
        VThreadExecutor.obtainIOExecutor("thread_save_homepage_data").execute(object : Runnable {
            override fun run() {
                val saveList = ArrayList<com.google.gson.JsonObject?>()
                val appendList = ArrayList<com.google.gson.JsonObject?>()
                // For example, with 12 cards, count 5 saves 5 and appends 7, while count 20 or
                // count 0 saves all 12 and writes an empty append list.
                var saveSize = if (count <= 0) dataList.size else count.coerceAtMost(dataList.size)
                for (index in 0 until saveSize) {
                    saveList.add(dataList[index])

                }
                for (index in saveSize until dataList.size) {
                    appendList.add(dataList[index])
                }
                val pageKey = buildDataKey()
                val appendKey = buildAppendKey()
                // Only the page part is wrapped back into a HomeFeedData; the append part is
                // stored as a bare JSON array.
                val homeData = data.withCardList(saveList)
                CacheStore.getInstance(VApplication.getInstance() as Context)
                    .putString(pageKey, Gson().toJson(homeData))
                CacheStore.getInstance(VApplication.getInstance() as Context)
                    .putString(appendKey, Gson().toJson(appendList))
            }
        })
    }

}
