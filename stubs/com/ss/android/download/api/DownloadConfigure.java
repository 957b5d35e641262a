// Stands in for the ad download SDK's set-up chain: holds the app's hooks that TTDownloader calls.
package com.ss.android.download.api;

import android.content.Context;

import com.ss.android.download.api.config.DownloadActionListener;
import com.ss.android.download.api.config.DownloadAutoInstallInterceptListener;
import com.ss.android.download.api.config.DownloadEventLogger;
import com.ss.android.download.api.config.DownloadNetworkFactory;
import com.ss.android.download.api.config.DownloadPermissionChecker;
import com.ss.android.download.api.config.DownloadUIFactory;
import com.ss.android.downloadlib.BaseDownloadMonitorListener;
import com.ss.android.socialbase.downloader.depend.IDownloadSettings;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

public class DownloadConfigure {
    public DownloadPermissionChecker permissionChecker;
    public DownloadEventLogger eventLogger;
    public DownloadUIFactory uiFactory;
    public DownloadNetworkFactory networkFactory;
    public UrlHandler urlHandler;
    public DownloadActionListener actionListener;
    public BaseDownloadMonitorListener monitorListener;
    public IDownloadSettings downloadSettings;
    public CustomChecker customChecker;
    public AppStatusChangeListener appStatusChangeListener;
    public DownloadAutoInstallInterceptListener autoInstallInterceptListener;
    public String fileProviderAuthority;
    public ClearSpaceListener clearSpaceListener;
    public int logLevel = 4;
    public Encryptor encryptor;

    public interface UrlHandler {
        boolean openUrl(Context context, String url);
    }

    // False stops a download from starting.
    public interface CustomChecker {
        boolean canDownload();
    }

    // True while the app is in the background; toasts are then skipped.
    public interface AppStatusChangeListener {
        boolean isAppInBackground();
    }

    public interface ClearSpaceListener {
        void clearSpace();
    }

    public interface Encryptor {
        byte[] encrypt(byte[] data, int length);
    }

    public DownloadConfigure setDownloadPermissionChecker(DownloadPermissionChecker v) {
        permissionChecker = v;
        return this;
    }

    public DownloadConfigure setEventLogger(DownloadEventLogger v) {
        eventLogger = v;
        return this;
    }

    public DownloadConfigure setDownloadUIFactory(DownloadUIFactory v) {
        uiFactory = v;
        return this;
    }

    public DownloadConfigure setDownloadNetworkFactory(DownloadNetworkFactory v) {
        networkFactory = v;
        return this;
    }

    public DownloadConfigure setUrlHandler(UrlHandler v) {
        urlHandler = v;
        return this;
    }

    public DownloadConfigure setActionListener(DownloadActionListener v) {
        actionListener = v;
        return this;
    }

    public DownloadConfigure setDownloadMonitorListener(BaseDownloadMonitorListener v) {
        monitorListener = v;
        return this;
    }

    public DownloadConfigure setDownloadSettings(IDownloadSettings v) {
        downloadSettings = v;
        return this;
    }

    public DownloadConfigure setDownloadCustomChecker(CustomChecker v) {
        customChecker = v;
        return this;
    }

    public DownloadConfigure setAppStatusChangeListener(AppStatusChangeListener v) {
        appStatusChangeListener = v;
        return this;
    }

    public DownloadConfigure setDownloadAutoInstallInterceptListener(DownloadAutoInstallInterceptListener v) {
        autoInstallInterceptListener = v;
        return this;
    }

    public DownloadConfigure setFileProviderAuthority(String v) {
        fileProviderAuthority = v;
        return this;
    }

    public DownloadConfigure setDownloadClearSpaceListener(ClearSpaceListener v) {
        clearSpaceListener = v;
        return this;
    }

    // Android log priority; TTDownloader logs below it are dropped.
    public DownloadConfigure setLogLevel(int v) {
        logLevel = v;
        return this;
    }

    public DownloadConfigure setEncryptor(Encryptor v) {
        encryptor = v;
        return this;
    }

    public DownloadConfigure initDownloader(DownloaderBuilder builder) {
        builder.build();
        return this;
    }

    // Ends the chain; the hooks take effect as they are set.
    public void configEnd() {
        if (logLevel <= android.util.Log.INFO) {
            android.util.Log.i("TTDownloader", "configured, event logger " + (eventLogger != null));
        }
    }
}
