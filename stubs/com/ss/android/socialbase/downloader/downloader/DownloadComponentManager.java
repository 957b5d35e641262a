// Stands in for the download engine's component registry: the app context and the hooks set at start-up.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.IDownloadTaskListener;
import com.ss.android.socialbase.downloader.depend.INotificationClickCallback;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.thread.DefaultThreadFactory;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class DownloadComponentManager {
    private static volatile Context appContext;
    private static volatile IDownloadTaskListener taskListener;
    private static volatile DownloaderBuilder config;
    private static ExecutorService defaultExecutor;

    static synchronized void init(DownloaderBuilder builder) {
        config = builder;
        appContext = builder.context;
        // Tasks cut off by the end of the last process are resumed when the launch handler lists their type,
        // otherwise they wait as paused.
        List<String> mimeTypes = builder.launchHandler != null ? builder.launchHandler.getResumeMimeTypes() : null;
        Downloader.getInstance(appContext).restoreInterrupted(mimeTypes);
    }

    public static void setAppContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setDownloadTaskListener(IDownloadTaskListener listener) {
        taskListener = listener;
    }

    static void notifyTaskStart(DownloadInfo info) {
        IDownloadTaskListener l = taskListener;
        if (l != null) {
            l.onStart(info);
        }
    }

    public static INotificationClickCallback getNotificationClickCallback() {
        DownloaderBuilder c = config;
        return c != null ? c.clickCallback : null;
    }

    static DownloaderBuilder getConfig() {
        return config;
    }

    static synchronized ExecutorService getExecutor() {
        if (config != null && config.executor != null) {
            return config.executor;
        }
        if (defaultExecutor == null) {
            defaultExecutor = Executors.newCachedThreadPool(new DefaultThreadFactory("Downloader", true));
        }
        return defaultExecutor;
    }

    // Attempts per URL: 1 plus "retry_count" from the download settings (default 2).
    static int getRetryCount() {
        JSONObject s = config != null && config.settings != null ? config.settings.get() : null;
        return s != null ? Math.max(0, s.optInt("retry_count", 2)) : 2;
    }
}
