package com.bd.ad.v.game.center.download.widget.impl;

import android.content.Context;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.download.DownloadFailInfoProvider;
import com.bd.ad.v.game.center.download.action.DownloadActionFactory;
import com.bd.ad.v.game.center.download.alive.DownloadAliveChecker;
import com.bd.ad.v.game.center.download.bean.DownloadStatsBean;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.download.interceptor.DownloadInterceptor;
import com.bd.ad.v.game.center.download.queue.DownloadQueueManager;
import com.bd.ad.v.game.center.download.widget.CallbackDispatcher;
import com.bd.ad.v.game.center.download.widget.DownloadUiCallback;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle;
import com.bd.ad.v.game.center.widget.download.DownloadProgressListener;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.extend.DownloadCompletedListener;
import com.ss.android.download.api.model.DownloadShortInfo;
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
 * the active set when its task ends. Interceptors run on a game before its task starts. Each
 * non-ad game is bound to the engine with a progress listener that moves it through its states,
 * as AdDownloaderImpl does for ad games.
 */
public class DownloadCoreManager implements DownloadUiCallback<GameDownloadModel> {
    private static final String TAG = "VGame_DownloadCore";
    private static final int STATUS_PAUSE = 2;
    private static final int STATUS_QUEUING = 8;
    private static final int STATUS_UPDATE_AVAILABLE = 14;
    private static final int STATUS_DOWNLOADING = 1;
    private static final int STATUS_PENDING = 3;
    private static final int STATUS_FINISHED = 5;
    private static final int BIND_ID = 1001;

    private final Map<String, GameDownloadModel> active = new ConcurrentHashMap<>();
    private final Map<Long, GameDownloadModel> waiting = new LinkedHashMap<>();
    private final List<GameDownloadModel> suspended = new ArrayList<>();
    private final List<DownloadInterceptor> interceptors = new ArrayList<>();
    /** One status listener per download url, from the first start until the task ends. */
    private final Map<String, StatusListener> bindings = new ConcurrentHashMap<>();
    private final CallbackDispatcher statusManager =
            ServiceLocator.getInstance().get(ServiceLocator.callbackDispatcherKey);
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
        // Bound first, so a task already running reports to this manager too.
        bind(model);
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
        bind(model);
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
            unbind(model);
        }
        active.clear();
        for (GameDownloadModel model : waiting.values()) {
            if (model.isQueuing()) {
                DownloadActionFactory.changeStatus(model, STATUS_PAUSE);
            }
        }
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
        unbind(model);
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

    /** Binds a non-ad game's url once, so the engine reports its task to this manager. */
    private void bind(GameDownloadModel model) {
        String url = model.getDownloadUrl();
        if (model.isAd() || url == null || bindings.containsKey(url)) {
            return;
        }
        StatusListener listener = new StatusListener(model, this);
        bindings.put(url, listener);
        DownloadManager.getInstance().bindById(GlobalApplicationHolder.getContext(), BIND_ID, model, listener);
    }

    private void unbind(GameDownloadModel model) {
        StatusListener listener = model.getDownloadUrl() == null ? null : bindings.remove(model.getDownloadUrl());
        if (listener != null) {
            listener.cancelTimer();
            DownloadManager.getInstance().unbindById(model, BIND_ID);
        }
    }

    @Override
    public void onDownloadStart(GameDownloadModel model) {
        if (DownloadActionFactory.create(STATUS_PENDING).execute(model) == DownloadActionFactory.RESULT_CHANGED) {
            statusManager.notifyStatusChanged(GameStatusInfo.from(model));
            // Listeners hear of the start once per binding, not on each restart.
            StatusListener listener = bindings.get(model.getDownloadUrl());
            if (listener != null && !listener.startNotified) {
                listener.startNotified = true;
                statusManager.notifyDownloadStart(model);
            }
        }
    }

    @Override
    public void onDownloadProgress(GameDownloadModel model, DownloadStatsBean stats) {
        if (DownloadActionFactory.changeStatus(model, STATUS_DOWNLOADING)) {
            statusManager.notifyDownloadProgress(model);
        }
        GameStatusInfo gameStatus = GameStatusInfo.from(model);
        gameStatus.setProgress(stats.getProgress());
        gameStatus.setSpeed(stats.getSpeed());
        gameStatus.setCurrentByte(stats.getCurrentBytes());
        model.setProgress(stats.getProgress());
        statusManager.notifyStatusChanged(gameStatus);
    }

    /** A pause caused by the download queue shows the game as queuing, any other as paused. */
    @Override
    public void onDownloadPaused(GameDownloadModel model, float progress) {
        boolean queued = DownloadQueueManager.getInstance().isInQueue(model);
        DownloadActionFactory.changeStatus(model, queued ? STATUS_QUEUING : STATUS_PAUSE);
        GameStatusInfo gameStatus = GameStatusInfo.from(model);
        gameStatus.setProgress(progress);
        gameStatus.setCurrentByte(model.getGameInfo().getCurrentByte());
        model.setProgress(progress);
        statusManager.notifyStatusChanged(gameStatus);
        if (queued) {
            statusManager.notifyDownloadReady(model);
        } else {
            statusManager.notifyDownloadPause(model);
        }
    }

    /** A failure leaves the game paused, so it can be resumed. */
    @Override
    public void onDownloadFailed(GameDownloadModel model) {
        if (DownloadActionFactory.changeStatus(model, STATUS_PAUSE)) {
            if (!DownloadAliveChecker.isEnabled()) {
                ToastUtils2.show(R.string.v_toast_download_failed);
            }
            GameStatusInfo gameStatus = GameStatusInfo.from(model);
            gameStatus.setProgress(model.getGameInfo().getProgress());
            gameStatus.setCurrentByte(model.getGameInfo().getCurrentByte());
            statusManager.notifyDownloadError(model, -1);
            statusManager.notifyStatusChanged(gameStatus);
        }
    }

    @Override
    public void onDownloadFinished(GameDownloadModel model) {
        if (DownloadActionFactory.changeStatus(model, STATUS_FINISHED)) {
            statusManager.notifyStatusChanged(GameStatusInfo.from(model));
            model.getGameInfo().setPromptInstall(true);
            model.getGameInfo().setNotificationActivateTimes(2);
            statusManager.notifyDownloadComplete(model);
            unbind(model);
        }
    }

    /** Stores the paused bytes and percent on the game before the pause is handled. */
    private static class StatusListener extends DownloadProgressListener<GameDownloadModel> {
        boolean startNotified;

        StatusListener(GameDownloadModel model, DownloadUiCallback<GameDownloadModel> callback) {
            super(model, callback);
        }

        @Override
        public void onDownloadPaused(DownloadShortInfo info, int percent) {
            model.getGameInfo().setCurrentByte(info.currentBytes);
            model.getGameInfo().setProgress(percent);
            super.onDownloadPaused(info, percent);
        }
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
