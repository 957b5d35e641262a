// Stands in for the ad download SDK's download model: what to fetch, where to put it and how to show it.
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface DownloadModel {
    long getId();

    String getDownloadUrl();

    List<String> getBackupUrls();

    String getName();

    String getPackageName();

    String getAppIcon();

    String getFilePath();

    String getFileName();

    String getMimeType();

    String getMd5();

    Map<String, String> getHeaders();

    String getLogExtra();

    JSONObject getExtra();

    boolean isAd();

    boolean isNeedWifi();

    boolean isShowToast();

    boolean isShowNotification();

    boolean isAutoInstall();

    String getNotificationJumpUrl();

    List<String> getClickTrackUrl();

    DeepLink getDeepLink();

    boolean distinctDir();

    IDownloadFileUriProvider getDownloadFileUriProvider();
}
