package com.bd.ad.v.game.center.search.model

interface SearchHistoryDao {
    fun getAll(): List<SearchHistory>

    /**
     * Returns at most 10 entries when num is omitted.
     */
    fun getTopHistoryList(num:Int = 10): List<SearchHistory>

    fun getItem(keyword: String): SearchHistory

    fun insertItem(item: SearchHistory): Long

    fun updateItem(item: SearchHistory): Int

    fun deleteItem(item: SearchHistory): Int

    /**
     * The Int results of these calls are counts of affected rows.
     */
    fun deleteOldItem(lastSearchTime: Long): Int

    fun clearAll(): Int
}
