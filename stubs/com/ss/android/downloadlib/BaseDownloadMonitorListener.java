// Stands in for the ad download SDK's failure monitor; subclasses may report more.
package com.ss.android.downloadlib;

import android.util.Log;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class BaseDownloadMonitorListener {
    public void onAppDownloadMonitorSend(DownloadInfo info, BaseException e, int crashProcess) {
        Log.w("DownloadMonitor", "download failed: " + info + " code=" + (e != null ? e.getErrorCode() : 0)
                + " " + (e != null ? e.getErrorMessage() : ""));
    }
}
