package com.bd.ad.v.game.center.download.widget;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Watches downloads that start, pause or leave the queue.
 */
public interface PauseStatusChecker {
    void onDownloading(GameDownloadModel gameModel);

    void onPause(GameDownloadModel gameModel);

    void onUnQueue(GameDownloadModel gameModel);
}
