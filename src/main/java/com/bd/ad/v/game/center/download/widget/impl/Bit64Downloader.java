/*
 * Fetches one apk through the download engine and relays the engine's start, progress, success and
 * failure to registered listeners. init must run first to take the application context; until then
 * every startDownload only reports onFail. Listeners live in a copy-on-write list, so each
 * dispatch loop walks a snapshot and a listener added mid-dispatch hears only later events.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import android.content.Context;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.download.bean.Bit64ApkInfo;
import com.bd.ad.v.game.center.download.bean.Bit64ApkModel;
import com.bd.ad.v.game.center.download.listener.DownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads the 64-bit support apk into Bit64ApkManager's folder under its temp name and tells the
 * listeners each step on the main thread. Finishing calls onFinish and then onReady.
 */
public class Bit64Downloader {
    private static final String TAG = "Bit64Downloader";

    private final CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private Context context;

    /**
     * Until this runs, context stays null and startDownload fails at once.
     */
    public void init() {
        context = GlobalApplicationHolder.getContext();
    }

    public void addListener(DownloadListener listener) {
        // contains compares with equals, so an equal listener is not added twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Without a download url the listeners get onFail at once. */
    public void startDownload(Bit64ApkModel model) {
        Bit64ApkInfo info = model != null ? model.getApkInfo() : null;
        // A null model, missing apk info or empty url fails the same way as a missing context, and
        // no download starts.
        if (context == null || info == null || TextUtils.isEmpty(info.getDownloadUrl())) {
            VLog.e(TAG, "startDownload: no context or url");
            for (DownloadListener listener : listeners) {
                listener.onFail();
            }
            return;
        }
        Downloader.with(context)
                .url(info.getDownloadUrl())
                .name(Bit64ApkManager.getApkTempName())
                .savePath(Bit64ApkManager.getApkDir())
                .mainThreadListener(new NoOpDownloadListener() {
                    // Only these four engine events reach the listeners; any other engine callback
                    // is not passed on.
                    @Override
                    public void onStart(DownloadInfo downloadInfo) {
                        for (DownloadListener listener : listeners) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onProgress(DownloadInfo downloadInfo) {
                        for (DownloadListener listener : listeners) {
                            // Both values are taken straight from the engine's DownloadInfo, with
                            // speed cast to float and no scaling.
                            listener.onProgress(downloadInfo.getDownloadProcess(), (float) downloadInfo.getDownloadSpeed());
                        }
                    }

                    @Override
                    public void onSuccessed(DownloadInfo downloadInfo) {
                        // onFinish goes to every listener before any listener gets onReady,
                        // because the two run as separate loops.
                        for (DownloadListener listener : listeners) {
                            listener.onFinish();
                        }
                        for (DownloadListener listener : listeners) {
                            listener.onReady();
                        }
                    }

                    @Override
                    public void onFailed(DownloadInfo downloadInfo, BaseException e) {
                        // A null exception logs the message as null; the listeners get onFail
                        // without any cause either way.
                        VLog.e(TAG, "download failed: " + (e != null ? e.getErrorMessage() : null));
                        for (DownloadListener listener : listeners) {
                            listener.onFail();
                        }
                    }
                })
                .asyncDownload(id -> VLog.d(TAG, "download id " + id));
    }
}
