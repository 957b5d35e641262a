/*
 * Opens the download center for each clicked download notification that carries info.
 */
package com.bd.ad.v.game.center.download;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity;
import com.ss.android.socialbase.downloader.depend.INotificationClickCallback;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * A click on a download notification opens the download center.
 */
public class NotificationClickCallback implements INotificationClickCallback {

    @Override
    public boolean onNotificationClick(DownloadInfo info) {
        // Without info nothing is opened and false is returned; otherwise true is returned after
        // the activity is started.
        if (info == null) {
            return false;
        }
        DownloadCenterActivity.start(VApplication.getInstance());
        return true;
    }
}
