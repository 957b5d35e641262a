/*
 * Gives an empty body to every IDownloadListener callback, so a subclass can override only the
 * events it cares about. No method reads its DownloadInfo or exception argument.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

// not care about part of the methods when implement IDownloadListener
public class NoOpDownloadListener implements IDownloadListener {
    @Override
    public void onPrepare(DownloadInfo downloadInfo) {

    }

    @Override
    public void onFirstStart(DownloadInfo downloadInfo) {

    }

    @Override
    public void onStart(DownloadInfo downloadInfo) {

    }

    @Override
    public void onRetry(DownloadInfo downloadInfo, BaseException e) {

    }

    @Override
    public void onRetryDelay(DownloadInfo downloadInfo, BaseException e) {

    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {

    }

    @Override
    public void onPause(DownloadInfo downloadInfo) {

    }

    @Override
    public void onCanceled(DownloadInfo downloadInfo) {

    }

    /**
     * Failures and retries are silently dropped unless a subclass overrides these callbacks.
     */
    @Override
    public void onFailed(DownloadInfo downloadInfo, BaseException e) {

    }

    @Override
    public void onSuccessed(DownloadInfo downloadInfo) {

    }

    @Override
    public void onFirstSuccess(DownloadInfo downloadInfo) {

    }
}
