// Stands in for the download engine's global hook told when any task starts.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadTaskListener {
    void onStart(DownloadInfo info);
}
