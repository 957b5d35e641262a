package com.bd.ad.v.game.center.download.widget.impl;

import com.bd.ad.v.game.center.download.action.DownloadActionFactory;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Brings a game model's status in line with its task in the download table.
 */
public class DownloadStatusSyncer {
    private static final DownloadStatusSyncer INSTANCE = new DownloadStatusSyncer();

    public static DownloadStatusSyncer getInstance() {
        return INSTANCE;
    }

    /** A model marked downloading or pending whose task is not running any more is set paused. */
    public void syncStatus(GameDownloadModel model) {
        if (model == null || !(model.isDownloading() || model.isPending())) {
            return;
        }
        DownloadInfo info = DownloadManager.getInstance().loadDownloadInfo(model.getDownloadUrl());
        int status = info != null ? info.getRealStatus() : DownloadInfo.STATUS_IDLE;
        if (status != DownloadInfo.STATUS_RUNNING && status != DownloadInfo.STATUS_PREPARE) {
            DownloadActionFactory.changeStatus(model, 2);
        }
    }
}
