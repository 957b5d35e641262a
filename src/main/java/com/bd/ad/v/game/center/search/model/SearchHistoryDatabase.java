package com.bd.ad.v.game.center.search.model;

import androidx.room.RoomDatabase;

/**
 * Room database "search.db" holding the search history table.
 */
public abstract class SearchHistoryDatabase extends RoomDatabase {

    public abstract SearchHistoryDao searchHistoryDao();
}
