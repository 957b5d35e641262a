/*
 * Room queries over search_history. Both list queries return rows newest first by lastSearchTime.
 * insertItem replaces any row with the same keyword, which refreshes its time. The delete and
 * update methods return the number of affected rows.
 */
package com.bd.ad.v.game.center.search.model

import androidx.room.*

@Dao
interface SearchHistoryDao {
    @Query("SELECT * FROM search_history ORDER BY lastSearchTime DESC")
    fun getAll(): List<SearchHistory>

    @Query("SELECT * FROM search_history ORDER BY lastSearchTime DESC LIMIT :num")
    fun getTopHistoryList(num:Int = 10): List<SearchHistory>

    @Query("SELECT * FROM search_history WHERE keyword = :keyword")
    fun getItem(keyword: String): SearchHistory

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(item: SearchHistory): Long

    @Update
    fun updateItem(item: SearchHistory): Int

    @Delete
    fun deleteItem(item: SearchHistory): Int

    // Removes only rows strictly older than the given time.
    @Query("DELETE FROM search_history WHERE lastSearchTime < :lastSearchTime")
    fun deleteOldItem(lastSearchTime: Long): Int

    @Query("DELETE FROM search_history")
    fun clearAll(): Int
}
