package com.bd.ad.v.game.center.addon;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.util.List;

/**
 * Listener for the addon's download and install steps; implementers override the steps they need.
 */
public interface AddonCallback {

    default void onStart(AddonDownloadModel model) {
    }

    default void onDownloading(AddonDownloadModel model, double speed, float progress) {
    }

    default void onPause(AddonDownloadModel model) {
    }

    default void onInstalled(AddonDownloadModel model) {
    }

    default void onFail(AddonDownloadModel model) {
    }

    default void onCancel(AddonDownloadModel model) {
    }

    default void onReady() {
    }

    default void onFailure() {
    }

    default void onGamesLoaded(List<GameDownloadModel> models) {
    }

    /** Every addon file is downloaded and installed; by default this counts as completion. */
    default void onRefresh() {
        onComplete();
    }

    default void onComplete() {
    }
}
