// Stands in for the download engine's listener adapter: subclasses override only the events they need.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class AbsDownloadListener implements IDownloadListener {
    // Each event is ignored unless a subclass overrides it.
    public void onPrepare(DownloadInfo info) {
    }

    public void onFirstStart(DownloadInfo info) {
    }

    public void onStart(DownloadInfo info) {
    }

    public void onRetry(DownloadInfo info, BaseException e) {
    }

    public void onRetryDelay(DownloadInfo info, BaseException e) {
    }

    public void onProgress(DownloadInfo info) {
    }

    public void onPause(DownloadInfo info) {
    }

    public void onCanceled(DownloadInfo info) {
    }

    public void onFailed(DownloadInfo info, BaseException e) {
    }

    public void onSuccessed(DownloadInfo info) {
    }

    public void onFirstSuccess(DownloadInfo info) {
    }
}
