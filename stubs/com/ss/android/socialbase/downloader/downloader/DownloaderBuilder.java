// Stands in for the download engine's set-up builder; build() hands it to DownloadComponentManager.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.appdownloader.impls.DefaultDownloadLaunchHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadIdGenerator;
import com.ss.android.socialbase.downloader.depend.IDownloadSettings;
import com.ss.android.socialbase.downloader.depend.INotificationClickCallback;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

import java.util.concurrent.ExecutorService;

public class DownloaderBuilder {
    final Context context;
    IDownloadSettings settings;
    IDownloadIdGenerator idGenerator;
    IDownloadHttpService httpService;
    DefaultDownloadLaunchHandler launchHandler;
    INotificationClickCallback clickCallback;
    ExecutorService executor;
    IOKHttpHandler okHttpHandler;

    public DownloaderBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public DownloaderBuilder downloadSetting(IDownloadSettings settings) {
        this.settings = settings;
        return this;
    }

    public DownloaderBuilder idGenerator(IDownloadIdGenerator idGenerator) {
        this.idGenerator = idGenerator;
        return this;
    }

    public DownloaderBuilder httpService(IDownloadHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public DownloaderBuilder downloadLaunchHandler(DefaultDownloadLaunchHandler launchHandler) {
        this.launchHandler = launchHandler;
        return this;
    }

    public DownloaderBuilder notificationClickCallback(INotificationClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public DownloaderBuilder mixApkDownloadExecutor(ExecutorService executor) {
        this.executor = executor;
        return this;
    }

    public DownloaderBuilder okHttpHandler(IOKHttpHandler okHttpHandler) {
        this.okHttpHandler = okHttpHandler;
        return this;
    }

    public void build() {
        DownloadComponentManager.init(this);
    }
}
