// Stands in for the ad download SDK's global listener told of every model download's start and end.
package com.ss.android.download.api.download.extend;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadCompletedListener {
    void onDownloadStart(DownloadModel model, DownloadController controller, DownloadEventConfig eventConfig);

    void onDownloadFinished(DownloadInfo info, String packageName);

    void onDownloadFailed(DownloadInfo info, BaseException e, String packageName);

    void onCanceled(DownloadInfo info);

    void onInstalled(DownloadInfo info, String packageName);
}
