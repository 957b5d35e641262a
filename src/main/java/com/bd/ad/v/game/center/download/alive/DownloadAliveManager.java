/*
 * Keeps one process-wide listener on TTDownloader's finished downloads. start registers it once
 * the application context exists. FinishListener maps each finished download to its game model,
 * marks the game when the app is not in front, then passes the model to ResumeUtils.
 * DownloadAliveChecker reads both the started flag and that mark.
 */
package com.bd.ad.v.game.center.download.alive;

import android.content.Context;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.extend.DownloadCompletedListener;
import com.ss.android.downloadlib.TTDownloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Watches finished downloads for the whole process and hands them to ResumeUtils, which sends the
 * finish notification and raises the launcher badge.
 */
public class DownloadAliveManager {
    private static final String TAG = "VGame_Download_Alive";

    private static final DownloadAliveManager instance = new DownloadAliveManager();

    /**
     * This is set only after registration and never cleared, so the listener is added at most once
     * per process; it is guarded by this object's lock.
     */
    private boolean started;

    public static DownloadAliveManager getInstance() {
        return instance;
    }

    private DownloadAliveManager() {
    }

    /**
     * Registers the finish listener once; a call made before the application context is set is
     * ignored, so a later call can still register.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        Context context = GlobalApplicationHolder.getContext();
        if (context == null) {
            VLog.d(TAG, "start: no context yet");
            return;
        }
        // started is set after this call, so if addDownloadCompletedListener throws, the next
        // start tries again.
        TTDownloader.inst(context).addDownloadCompletedListener(new FinishListener());
        started = true;
    }

    /** Whether the finish listener is registered, so downloads are followed in the background. */
    public synchronized boolean isStarted() {
        return started;
    }

    /**
     * Tries the package name first, then the info's download URL; returns null when neither finds
     * a model or both inputs are null.
     */
    private static GameDownloadModel findModel(DownloadInfo info, String packageName) {
        GameModelManager manager = GameModelManager.getInstance();
        GameDownloadModel model = packageName != null ? manager.getGameByPackage(packageName) : null;
        if (model == null && info != null) {
            model = manager.getGameByDownloadUrl(info.getUrl());
        }
        return model;
    }

    /**
     * Only finishes are acted on; start, failure, cancel and install events are ignored.
     */
    private static class FinishListener implements DownloadCompletedListener {
        @Override
        public void onDownloadStart(DownloadModel downloadModel, DownloadController downloadController,
                                    DownloadEventConfig downloadEventConfig) {
        }

        @Override
        public void onDownloadFinished(DownloadInfo downloadInfo, String packageName) {
            GameDownloadModel model = findModel(downloadInfo, packageName);
            VLog.d(TAG, "onDownloadFinished: " + packageName + ", model=" + model);
            // A finished download with no matching model is only logged.
            if (model != null) {
                // The mark is set before ResumeUtils runs and is later read by
                // DownloadAliveChecker.isAlive(model). A finish in the foreground, or a model
                // without game info, leaves it unset.
                if (!VActivityManager.isForeground() && model.getGameInfo() != null) {
                    model.getGameInfo().setAliveDownload(true);
                }
                ResumeUtils.onDownloadFinished(model);
            }
        }

        @Override
        public void onDownloadFailed(DownloadInfo downloadInfo, BaseException baseException, String packageName) {
        }

        @Override
        public void onCanceled(DownloadInfo downloadInfo) {
        }

        @Override
        public void onInstalled(DownloadInfo downloadInfo, String packageName) {
        }
    }
}
