package com.bd.ad.v.game.center.downloadcenter.model;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Storage access for DownloadedGameInfo records. Writes return Completable and single lookups
 * return Single. Only getAll returns its result directly.
 */
public interface DownloadGameInfoDao {
    Completable update(DownloadedGameInfo downloadedGameInfo);

    Completable insert(DownloadedGameInfo downloadedGameInfo);

    Completable deleteAll();

    Completable deleteGameInfo(DownloadedGameInfo downloadedGameInfo);

    Completable deleteGameInfoList(List<DownloadedGameInfo> list);

    List<DownloadedGameInfo> getAll();

    Single<DownloadedGameInfo> getGameInfoById(long gameId);

    Single<DownloadedGameInfo> getGameInfoByPackageName(String packageName);

    Completable updateAll(List<DownloadedGameInfo> list);

    Completable update(GameLogUpdateRequest gameLogUpdateRequest);
}
