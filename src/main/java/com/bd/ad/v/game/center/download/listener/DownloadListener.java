package com.bd.ad.v.game.center.download.listener;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.util.List;

/**
 * Steps of the 64-bit support apk: server info, download, file ready, install, and the games that
 * waited for it. Every method is optional.
 */
public interface DownloadListener {
    default void onStart() {
    }

    /** percent: 0 to 100; speed: the downloader's current speed. */
    default void onProgress(double percent, float speed) {
    }

    /** All bytes are written. */
    default void onFinish() {
    }

    /** The file is in place and may be used. */
    default void onReady() {
    }

    default void onFail() {
    }

    default void onInstall() {
    }

    /** The server's apk info arrived. */
    default void onApkInfoReady() {
    }

    /** The apk info request failed. */
    default void onError() {
    }

    /** The games that waited for the apk, now that it is bound. */
    default void onListChanged(List<GameDownloadModel> models) {
    }
}
