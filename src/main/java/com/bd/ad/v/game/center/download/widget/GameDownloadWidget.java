package com.bd.ad.v.game.center.download.widget;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Operations on a downloaded game: install, delete, reserve and follow.
 */
public interface GameDownloadWidget {
    void install(GameDownloadModel gameModel);

    void afterInstalled(GameDownloadModel gameModel);

    void delete(GameDownloadModel gameModel);

    boolean isInstalling(GameDownloadModel gameDownloadModel);

    boolean deletePluginExcludeData(GameDownloadModel gameModel, int action);

    boolean deletePluginData(GameDownloadModel gameModel);

    void doReserve(GameDownloadModel gameModel, boolean notification);

    void doFollow(GameDownloadModel gameModel, boolean notification);

    void installNativeVersion(GameDownloadModel gameDownloadModel, long versionCode, boolean continueDownload);

    void onGameStatusChanged(GameDownloadModel gameDownloadModel);

    /** Whether the game is at the given status. */
    default boolean checkStatus(GameDownloadModel gameModel, int status) {
        return gameModel != null && gameModel.getStatus() == status;
    }

    /** Whether the game is compatible with the device and not yet downloaded. */
    default boolean isDownloadable(GameDownloadModel gameModel) {
        return gameModel != null && GameCompatChecker.isDownloadable(gameModel.getGameInfo());
    }
}
