/*
 * Lets any part of the app follow games through the store: one callback per step, from queueing
 * and download through verification, install, open, uninstall and deletion, each carrying the
 * game's GameShortInfo, plus list callbacks for batch deletes, list refreshes and batch status.
 * Since every body is an empty default, an implementer compiles with no overrides at all.
 */
package com.bd.ad.v.game.center.download.listener;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.util.List;

/**
 * Hears the download and install state changes of all games. Every method is optional.
 */
public interface DownloadStatusListener {

    default void onStatusChanged(GameShortInfo info) {
    }

    default void onDownloadQueue(GameShortInfo info) {
    }

    default void onDownloadStart(GameShortInfo info) {
    }

    default void onDownloading(GameShortInfo info) {
    }

    default void onDownloadPause(GameShortInfo info) {
    }

    default void onDownloadFail(GameShortInfo info) {
    }

    default void onDownloadCancel(GameShortInfo info) {
    }

    default void onDownloadFinish(GameShortInfo info) {
    }

    default void onDownloadReady(GameShortInfo info) {
    }

    default void onDownloadUpdate(GameShortInfo info) {
    }

    default void onUpdateCancel(GameShortInfo info) {
    }

    /**
     * The int given with a verify error travels beside the info rather than inside it.
     */
    default void onVerifyError(GameShortInfo info, int status) {
    }

    default void onInstallStarted(GameShortInfo info) {
    }

    default void onInstallPrompt(GameShortInfo info) {
    }

    default void onInstalling(GameShortInfo info) {
    }

    default void onInstallFailed(GameShortInfo info) {
    }

    default void onInstallFinished(GameShortInfo info) {
    }

    default void onInstalled(GameShortInfo info, boolean flag) {
    }

    default void onCodeChanged(GameShortInfo info, int code) {
    }

    default void onUninstalled(GameShortInfo info) {
    }

    default void onOpen(GameShortInfo info) {
    }

    default void onGameAdded(GameShortInfo info) {
    }

    default void onApkDelete(GameShortInfo info) {
    }

    default void onDelete(GameShortInfo info) {
    }

    /**
     * The list callbacks carry GameDownloadModel, while onBatchStatus carries GameShortInfo;
     * GameStatusListener routes onGameListChanged to its own onDownloadModelsChanged.
     */
    default void onBatchDeleted(List<GameDownloadModel> models) {
    }

    default void onGameListChanged(List<GameDownloadModel> models) {
    }

    default void onBatchStatus(List<GameShortInfo> infos) {
    }
}
