package com.bd.ad.v.game.center.search.model;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Room database "search.db" holding the search history table.
 */
@Database(entities = {SearchHistory.class}, version = 1, exportSchema = false)
public abstract class SearchHistoryDatabase extends RoomDatabase {

    public abstract SearchHistoryDao searchHistoryDao();
}
