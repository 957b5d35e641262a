/*
 * Room data-access interface for the download_game table of DownloadedGameInfo rows. Writes return
 * Completables and single-row lookups return Singles, which run when subscribed; getAll returns a
 * plain List and runs on the calling thread.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import androidx.room.*;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface DownloadGameInfoDao {
    @Update
    Completable update(DownloadedGameInfo downloadedGameInfo);

    /**
     * REPLACE deletes an existing row with the same primary key and inserts the new one, instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(DownloadedGameInfo downloadedGameInfo);

    @Query("DELETE FROM download_game")
    Completable deleteAll();

    @Delete
    Completable deleteGameInfo(DownloadedGameInfo downloadedGameInfo);

    @Delete
    Completable deleteGameInfoList(List<DownloadedGameInfo> list);

    @Query("SELECT * FROM download_game")
    List<DownloadedGameInfo> getAll();

    @Query("SELECT * FROM download_game WHERE gameId = :gameId")
    Single<DownloadedGameInfo> getGameInfoById(long gameId);

    /**
     * LIMIT 1 without ORDER BY returns one matching row, with no rule for which one when several
     * share a package.
     */
    @Query("SELECT * FROM download_game WHERE packageName = :packageName LIMIT 1")
    Single<DownloadedGameInfo> getGameInfoByPackageName(String packageName);

    @Update
    Completable updateAll(List<DownloadedGameInfo> list);

    /**
     * Partial update: only the columns present on GameLogUpdateRequest are written, to the
     * DownloadedGameInfo row with the matching primary key.
     */
    @Update(entity = DownloadedGameInfo.class)
    Completable update(GameLogUpdateRequest gameLogUpdateRequest);
}
