package com.bd.ad.v.game.center.classify.model.bean;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Room database "game_tag_history.db" holding the tag search history.
 */
@Database(entities = {GameTagBean.class}, version = 1, exportSchema = false)
public abstract class GameTagHistoryDatabase extends RoomDatabase {

    public abstract GameTagHistoryDao gameTagHistoryDao();
}
