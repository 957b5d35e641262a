// Stands in for the ad download SDK's global context holder.
package com.ss.android.downloadlib.addownload;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

public class GlobalInfo {
    public static Context getContext() {
        return DownloadComponentManager.getAppContext();
    }
}
