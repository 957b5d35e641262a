// Stands in for the download engine's notification click hook; true means the app handled the click.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface INotificationClickCallback {
    boolean onNotificationClick(DownloadInfo info);
}
