package com.bd.ad.v.game.center.classify.model.bean;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Access to the tag search history table, one row per tag name.
 */
@Dao
public interface GameTagHistoryDao {

    /** The num most recently searched tags, newest first. */
    @Query("SELECT * FROM game_tag_history ORDER BY lastSearchTime DESC LIMIT :num")
    List<GameTagBean> getTopHistoryList(int num);

    @Query("SELECT * FROM game_tag_history WHERE name = :name LIMIT 1")
    GameTagBean getItem(String name);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertItem(GameTagBean item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertItem(GameTagBean... items);

    @Update
    int updateItem(GameTagBean item);
}
