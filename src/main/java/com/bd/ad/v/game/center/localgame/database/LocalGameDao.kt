/*
 * Declares the Room queries on local_game. Rows are keyed by the generated uid, while lookups and
 * one delete go by packageName.
 */
package com.bd.ad.v.game.center.localgame.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bd.ad.v.game.center.localgame.bean.LocalGame

/**
 * Room access to the local_game table.
 */
@Dao
interface LocalGameDao {
    @Query("SELECT * FROM local_game")
    fun getAll(): List<LocalGame>

    @Query("SELECT * FROM local_game WHERE type IN (:types)")
    fun queryByTypes(types: List<Int>): List<LocalGame>

    /**
     * packageName is not the key, so if several rows share it only one is returned.
     */
    @Query("SELECT * FROM local_game WHERE packageName = :packageName LIMIT 1")
    fun findByPackage(packageName: String): LocalGame?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(game: LocalGame): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(games: List<LocalGame>)

    /**
     * Update and delete match rows by uid; update returns how many rows changed, which is 0 when
     * no row has that uid.
     */
    @Update
    fun update(game: LocalGame): Int

    @Delete
    fun delete(games: List<LocalGame>)

    @Query("DELETE FROM local_game WHERE packageName = :packageName")
    fun deleteByPackage(packageName: String): Int

    @Query("DELETE FROM local_game")
    fun clearAll()
}
