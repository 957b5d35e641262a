// Stands in for the ad download SDK's progress snapshot handed to status listeners.
package com.ss.android.download.api.model;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadShortInfo {
    public long id;
    public int status;
    public long currentBytes;
    public long totalBytes;

    public DownloadShortInfo(DownloadInfo info) {
        id = info.getId();
        status = info.getRealStatus();
        currentBytes = info.getCurBytes();
        totalBytes = info.getTotalBytes();
    }
}
