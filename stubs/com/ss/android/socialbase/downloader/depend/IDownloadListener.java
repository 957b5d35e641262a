// Stands in for the download engine's per-task listener.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadListener {
    void onPrepare(DownloadInfo info);

    void onFirstStart(DownloadInfo info);

    void onStart(DownloadInfo info);

    void onRetry(DownloadInfo info, BaseException e);

    void onRetryDelay(DownloadInfo info, BaseException e);

    void onProgress(DownloadInfo info);

    void onPause(DownloadInfo info);

    void onCanceled(DownloadInfo info);

    void onFailed(DownloadInfo info, BaseException e);

    void onSuccessed(DownloadInfo info);

    void onFirstSuccess(DownloadInfo info);
}
