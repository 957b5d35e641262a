package com.bd.ad.v.game.center.download.widget;

import com.bd.ad.v.game.center.download.bean.DownloadStatsBean;

/**
 * Download events of one model, for the screens that show its progress.
 */
public interface DownloadUiCallback<T> {
    void onDownloadStart(T model);

    void onDownloadProgress(T model, DownloadStatsBean stats);

    void onDownloadPaused(T model, float progress);

    void onDownloadFailed(T model);

    void onDownloadFinished(T model);
}
