/*
 * Defines what a download queue strategy offers: callers hand it game download models to queue,
 * start, pause, resume by network type or look up. It is also told when a download starts or
 * finishes.
 */
package com.bd.ad.v.game.center.download.queue;

import android.content.Context;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.util.List;

public interface DownloadQueueStrategy {
    void addToQueue(Context context, GameDownloadModel gameDownloadModel);

    void enqueueIfPaused(GameDownloadModel gameDownloadModel);

    boolean isEnabled();

    boolean isQueued(GameDownloadModel gameDownloadModel);

    void onDownloadFinished(GameDownloadModel gameDownloadModel);

    void onDownloadStarted(GameDownloadModel gameDownloadModel);

    void pauseAll();

    void resumeAll();

    void resumeDownloadWhenMobile(List<GameDownloadModel> list);

    void resumeDownloadWhenWifi(List<GameDownloadModel> list);

    void start();

    void startDownloads(List<GameDownloadModel> list);
}
