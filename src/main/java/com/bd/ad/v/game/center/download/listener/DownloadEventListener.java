package com.bd.ad.v.game.center.download.listener;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Hears what the game task managers do with a game: download steps, install, open and reserve.
 */
public interface DownloadEventListener {
    void onModelUpdate(GameDownloadModel model);

    /** The game has no download url yet; the task manager fetches one. */
    void onDownloadUrlEmpty(GameDownloadModel model);

    /** The game's update has no download url yet. */
    void onUpdateUrlEmpty(GameDownloadModel model);

    void onPaused(GameDownloadModel model);

    void onStopped(GameDownloadModel model);

    void onUpgrade(GameDownloadModel model);

    void onInstall(GameDownloadModel model);

    /** status: the reserve state the game moves to, 21 reserved or 22 not. */
    void onStatusChanged(int status, GameDownloadModel model);

    void onGameOpened(GameDownloadModel model);

    void onMiniGameStart(GameDownloadModel model);
}
