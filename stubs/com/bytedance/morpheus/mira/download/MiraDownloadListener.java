// Stand-in for the plugin updater's download listener.
package com.bytedance.morpheus.mira.download;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface MiraDownloadListener {
    void onDownloadEvent(int statusCode, DownloadInfo downloadInfo);
}
