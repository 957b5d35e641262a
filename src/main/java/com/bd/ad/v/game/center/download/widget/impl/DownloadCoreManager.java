package com.bd.ad.v.game.center.download.widget.impl;

import android.content.Context;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.download.DownloadFailInfoProvider;
import com.bd.ad.v.game.center.download.action.DownloadActionFactory;
import com.bd.ad.v.game.center.download.interceptor.DownloadInterceptor;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.extend.DownloadCompletedListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs game downloads on the download engine. It keeps the games whose task runs (active), the
 * games waiting for a slot (status 8) and the games paused by suspendAll, and drops a game from
 * the active set when its task ends. Interceptors run on a game before its task starts.
 */
public class DownloadCoreManager {
    private static final String TAG = "VGame_DownloadCore";
    private static final int STATUS_PAUSE = 2;
    private static final int STATUS_QUEUING = 8;
    private static final int STATUS_UPDATE_AVAILABLE = 14;

    private final Map<String, GameDownloadModel> active = new ConcurrentHashMap<>();
    private final Map<Long, GameDownloadModel> waiting = new LinkedHashMap<>();
    private final List<GameDownloadModel> suspended = new ArrayList<>();
    private final List<DownloadInterceptor> interceptors = new ArrayList<>();
    private boolean initialized;

    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        DownloadManager.getInstance().init(false);
        DownloadManager.getInstance().addCompletedListener(new DownloadCompletedListener() {
            @Override
            public void onDownloadStart(DownloadModel model, DownloadController controller, DownloadEventConfig eventConfig) {
                if (model instanceof GameDownloadModel) {
                    active.put(model.getDownloadUrl(), (GameDownloadModel) model);
                }
            }

            @Override
            public void onDownloadFinished(DownloadInfo info, String packageName) {
                taskEnded(info);
            }

            @Override
            public void onDownloadFailed(DownloadInfo info, BaseException e, String packageName) {
                DownloadFailInfoProvider.INSTANCE.record(packageName, e != null ? e.getErrorCode() : -1,
                        e != null ? e.getErrorMessage() : null);
                taskEnded(info);
            }

            @Override
            public void onCanceled(DownloadInfo info) {
                taskEnded(info);
            }

            @Override
            public void onInstalled(DownloadInfo info, String packageName) {
                taskEnded(info);
            }
        });
    }

    private void taskEnded(DownloadInfo info) {
        if (info != null && info.getUrl() != null) {
            active.remove(info.getUrl());
        }
    }

    /** Keeps the interceptors ordered by priority, lowest first. */
    public synchronized void addInterceptor(DownloadInterceptor interceptor) {
        if (interceptor == null || interceptors.contains(interceptor)) {
            return;
        }
        interceptors.add(interceptor);
        interceptors.sort((a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
    }

    /** Runs the interceptors in order; the first result other than -1 stops the start. */
    private int intercept(GameDownloadModel model) {
        List<DownloadInterceptor> list;
        synchronized (this) {
            list = new ArrayList<>(interceptors);
        }
        for (DownloadInterceptor interceptor : list) {
            int code = interceptor.intercept(model);
            if (code != -1) {
                VLog.w(TAG, "intercepted " + model.getGamePackageName() + " by " + interceptor + ": " + code);
                return code;
            }
        }
        return -1;
    }

    public int getActiveCount() {
        return active.size();
    }

    public synchronized int getWaitingCount() {
        return waiting.size();
    }

    /** Puts the game in the waiting state until startTask takes it. */
    public synchronized void enqueue(GameDownloadModel model) {
        if (active.containsKey(model.getDownloadUrl())) {
            return;
        }
        waiting.put(model.getGameId(), model);
        DownloadActionFactory.changeStatus(model, STATUS_QUEUING);
    }

    public synchronized void dequeue(GameDownloadModel model) {
        if (waiting.remove(model.getGameId()) != null && model.isQueuing()) {
            DownloadActionFactory.changeStatus(model, STATUS_PAUSE);
        }
    }

    /** Starts or resumes the game's task. */
    public void startTask(GameDownloadModel model) {
        synchronized (this) {
            waiting.remove(model.getGameId());
        }
        if (isRunning(model) || intercept(model) != -1) {
            return;
        }
        active.put(model.getDownloadUrl(), model);
        DownloadManager.getInstance().startDownload(model);
    }

    /** Starts the task through a click, so the click listeners see it. */
    public void bindListeners(GameDownloadModel model, OnItemClickListener onItemClickListener,
                              IDownloadButtonClickListener buttonClickListener) {
        synchronized (this) {
            waiting.remove(model.getGameId());
        }
        if (intercept(model) != -1) {
            return;
        }
        active.put(model.getDownloadUrl(), model);
        DownloadManager.getInstance().startDownloadWithListeners(model, onItemClickListener, buttonClickListener);
    }

    /** Pauses the game's task. */
    public void stop(GameDownloadModel model) {
        active.remove(model.getDownloadUrl());
        pauseTask(model);
    }

    /** Whether the native apk is fully downloaded and still to be installed. */
    public boolean shouldInstall(GameDownloadModel model) {
        return model.isFinished() && !model.isGameInstalled();
    }

    /** Pauses every running task and remembers it for resumeAll. */
    public synchronized void suspendAll() {
        for (GameDownloadModel model : active.values()) {
            if (pauseTask(model)) {
                suspended.add(model);
            }
        }
        active.clear();
    }

    /** Resumes the tasks paused by suspendAll, and the waiting games too when startWaiting. */
    public void resumeAll(boolean startWaiting) {
        List<GameDownloadModel> toStart;
        synchronized (this) {
            toStart = new ArrayList<>(suspended);
            suspended.clear();
            if (startWaiting) {
                toStart.addAll(waiting.values());
            }
        }
        VLog.d(TAG, "resumeAll: " + toStart.size());
        for (GameDownloadModel model : toStart) {
            startTask(model);
        }
    }

    /** Pauses every running task; nothing is resumed later. */
    public synchronized void pauseAll() {
        for (GameDownloadModel model : active.values()) {
            pauseTask(model);
        }
        active.clear();
        suspended.clear();
    }

    /** Cancels every running and waiting task, keeping the files. */
    public synchronized void cancelAll() {
        for (GameDownloadModel model : active.values()) {
            DownloadManager.getInstance().cancelDownload(model, false);
        }
        active.clear();
        waiting.clear();
        suspended.clear();
    }

    /** Cancels the task and deletes its file. */
    public void cancelDownload(GameDownloadModel model) {
        synchronized (this) {
            waiting.remove(model.getGameId());
            suspended.remove(model);
        }
        active.remove(model.getDownloadUrl());
        DownloadManager.getInstance().cancelDownload(model, true);
    }

    /** Cancels the update download; the installed game shows its update again. */
    public void cancelUpdate(GameDownloadModel model) {
        cancelDownload(model);
        if (DownloadActionFactory.changeStatus(model, STATUS_UPDATE_AVAILABLE)) {
            UpdateBundle bundle = UpdateBundle.obtain(model.getGameId());
            bundle.put("status", model.getStatus());
            GameModelManager.getInstance().postUpdate(bundle);
        }
    }

    /** Points the game at a new apk url, stored with the game. */
    public void setDownloadUrl(GameDownloadModel model, String url) {
        model.getGameInfo().setApkDownloadUrl(url);
        UpdateBundle bundle = UpdateBundle.obtain(model.getGameId());
        bundle.put("apkDownloadUrl", url);
        GameModelManager.getInstance().postUpdate(bundle);
    }

    private boolean isRunning(GameDownloadModel model) {
        DownloadInfo info = DownloadManager.getInstance().getDownloader().getDownloadInfo(model.getDownloadUrl());
        return info != null && info.isActive();
    }

    /** Pauses the engine task of the game; true when one was running. */
    private boolean pauseTask(GameDownloadModel model) {
        DownloadInfo info = DownloadManager.getInstance().getDownloader().getDownloadInfo(model.getDownloadUrl());
        Context context = GlobalApplicationHolder.getContext();
        if (info == null || !info.isActive() || context == null) {
            return false;
        }
        Downloader.getInstance(context).pause(info.getId());
        return true;
    }
}
