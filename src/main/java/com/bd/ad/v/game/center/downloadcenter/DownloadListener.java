/*
 * Every download event, whatever its kind, ends in the same call, so the red dot is recomputed
 * from the current state of all games rather than from the event itself; none of the model or
 * status arguments is read.
 */
package com.bd.ad.v.game.center.downloadcenter;

import com.bd.ad.v.game.center.download.listener.DownloadEventListener;
import com.bd.ad.v.game.center.downloadcenter.helper.DownloadCenterRedDotHelper;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Download events seen by the download center while it is shown: each may change what the red
 * dots show, so each refreshes them.
 */
public class DownloadListener implements DownloadEventListener {

    /**
     * notifyChanged() reads the current downloads and updatable packages and posts the result to
     * the main thread, so these callbacks may come from any thread.
     */
    private void refresh() {
        DownloadCenterRedDotHelper.INSTANCE.notifyChanged();
    }

    @Override
    public void onModelUpdate(GameDownloadModel model) {
        refresh();
    }

    @Override
    public void onDownloadUrlEmpty(GameDownloadModel model) {
        refresh();
    }

    @Override
    public void onUpdateUrlEmpty(GameDownloadModel model) {
        refresh();
    }

    @Override
    public void onPaused(GameDownloadModel model) {
        refresh();
    }

    @Override
    public void onStopped(GameDownloadModel model) {
        refresh();
    }

    @Override
    public void onUpgrade(GameDownloadModel model) {
        refresh();
    }

    @Override
    public void onInstall(GameDownloadModel model) {
        refresh();
    }

    @Override
    public void onStatusChanged(int status, GameDownloadModel model) {
        // The status value is ignored; only whether any game is downloading or an update waits
        // decides the dot.
        refresh();
    }

    @Override
    public void onGameOpened(GameDownloadModel model) {
        refresh();
    }

    @Override
    public void onMiniGameStart(GameDownloadModel model) {
        refresh();
    }
}
