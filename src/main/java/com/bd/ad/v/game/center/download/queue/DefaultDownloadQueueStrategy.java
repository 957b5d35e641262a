/*
 * Tracks running game downloads in a map keyed by game ID. The map is fed by a status listener
 * that start() registers with GameTaskManager: progress adds a game, and finish, failure, pause or
 * cancel removes it. addToQueue uses the map's size to decide whether a new download counts as
 * starting now, then launches it and reports stats. The network-resume methods restart a list
 * through resumeDownload. Downloads that report while pauseAll is in effect are held in
 * queuedModels and restarted by resumeAll.
 */
package com.bd.ad.v.game.center.download.queue;

import android.content.Context;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.HandlerUtils;
import com.bd.ad.v.game.center.download.action.DownloadActionFactory;
import com.bd.ad.v.game.center.download.bean.ApiBeanConverter;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bd.ad.v.game.center.download.widget.impl.DownloadStatusSyncer;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.ui.GameLoadingLauncher;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultDownloadQueueStrategy implements DownloadQueueStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps game ID to short info for downloads counted as running; addToQueue compares its size
     * with a limit of three. Both the listener callbacks and addToQueue write to it, hence the
     * concurrent map.
     */
    private Map<Long, GameShortInfo> downloadTasks = new ConcurrentHashMap<>();
    /**
     * Once either network-resume method sets this, later calls to either one log and return
     * instead of resuming.
     */
    private boolean isResuming = false;

    private final DownloadStatusListener downloadListener = new DownloadStatusListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onDownloadStart(GameShortInfo gameShortInfo) {
        }

        @Override
        public void onDownloading(GameShortInfo gameShortInfo) {
            if (PatchProxy.proxy(new Object[]{gameShortInfo}, this, changeQuickRedirect, false, 17070).isSupported) {
                return;
            }
            // Adds only if absent, so an entry placed by addToQueue is kept rather than replaced
            // with the listener's info.
            if (!DefaultDownloadQueueStrategy.this.downloadTasks.containsKey(gameShortInfo.getGameId())) {
                DefaultDownloadQueueStrategy.this.downloadTasks.put(gameShortInfo.getGameId(), gameShortInfo);
            }
        }

        @Override
        public void onDownloadFinish(GameShortInfo gameShortInfo) {
            if (PatchProxy.proxy(new Object[]{gameShortInfo}, this, changeQuickRedirect, false, 17067).isSupported) {
                return;
            }
            // Finish, fail, pause, cancel and update-cancel each free a slot by removing the game
            // ID.
            DefaultDownloadQueueStrategy.this.downloadTasks.remove(Long.valueOf(gameShortInfo.getGameId()));
        }

        @Override
        public void onDownloadFail(GameShortInfo gameShortInfo) {
            if (PatchProxy.proxy(new Object[]{gameShortInfo}, this, changeQuickRedirect, false, 17068).isSupported) {
                return;
            }
            DefaultDownloadQueueStrategy.this.downloadTasks.remove(Long.valueOf(gameShortInfo.getGameId()));
        }

        @Override
        public void onDownloadPause(GameShortInfo gameShortInfo) {
            if (PatchProxy.proxy(new Object[]{gameShortInfo}, this, changeQuickRedirect, false, 17066).isSupported) {
                return;
            }
            DefaultDownloadQueueStrategy.this.downloadTasks.remove(Long.valueOf(gameShortInfo.getGameId()));
        }

        @Override
        public void onDownloadCancel(GameShortInfo gameShortInfo) {
            if (PatchProxy.proxy(new Object[]{gameShortInfo}, this, changeQuickRedirect, false, 17069).isSupported) {
                return;
            }
            DefaultDownloadQueueStrategy.this.downloadTasks.remove(Long.valueOf(gameShortInfo.getGameId()));
        }

        @Override
        public void onUpdateCancel(GameShortInfo gameShortInfo) {
            if (PatchProxy.proxy(new Object[]{gameShortInfo}, this, changeQuickRedirect, false, 17071).isSupported) {
                return;
            }
            DefaultDownloadQueueStrategy.this.downloadTasks.remove(Long.valueOf(gameShortInfo.getGameId()));
        }
    };
    /**
     * Set by pauseAll and cleared by resumeAll. Being volatile, writes are seen by enqueueIfPaused
     * calls on other threads.
     */
    private volatile boolean isPaused = false;
    /**
     * Appended by enqueueIfPaused; resumeAll removes each model as it walks them.
     * Copy-on-write lets iteration run while entries are added or removed.
     */
    private volatile List<GameDownloadModel> queuedModels = new CopyOnWriteArrayList<>();

    @Override
    public boolean isEnabled() {
        return false;
    }

    DefaultDownloadQueueStrategy() {
    }

    @Override
    public void addToQueue(Context context, GameDownloadModel gameDownloadModel) {
        boolean downloadNow;
        if (PatchProxy.proxy(new Object[]{context, gameDownloadModel}, this, changeQuickRedirect, false, 17075).isSupported) {
            return;
        }
        // A game that is already tracked is launched again, with no map change and no stats
        // report.
        if (this.downloadTasks.containsKey(gameDownloadModel.getGameId())) {
            GameLoadingLauncher.launch(context, gameDownloadModel);
            return;
        }
        // Position is one past GameTaskManager's active count, read before this model is added.
        int position = GameTaskManager.getInstance().getActiveCount() + 1;
        // With two games tracked, the new one is added and counts as starting now, making size 3.
        // With three tracked, nothing is added and downloadNow is false. Either way, the model is
        // still launched.
        if (this.downloadTasks.size() < 3) {
            downloadNow = true;
            this.downloadTasks.put(gameDownloadModel.getGameId(), ApiBeanConverter.toShortInfo(gameDownloadModel));
        } else {
            downloadNow = false;
        }
        int size = this.downloadTasks.size();
        long totalSize = 0;
        // Sums the APK sizes of all tracked downloads, including the one just added when there was
        // room.
        for (Map.Entry<Long, GameShortInfo> entry : this.downloadTasks.entrySet()) {
            totalSize += entry.getValue().getApkSize();
        }
        GameLoadingLauncher.launch(context, gameDownloadModel);
        DownloadStatsReporter.instance.report(gameDownloadModel, downloadNow, true, position, size, totalSize);
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17074).isSupported) {
            return;
        }
        // Registering the listener is what keeps downloadTasks current, so start() must run before
        // addToQueue's limit reflects real downloads.
        GameTaskManager.getInstance().addStatusListener(this.downloadListener);
        FloatingViewManager.getInstance().setVisible(true);
    }

    @Override
    public void resumeDownloadWhenWifi(List<GameDownloadModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17079).isSupported) {
            return;
        }
        // Only the first call to either network-resume method gets through; repeats are logged
        // with a stack trace and dropped.
        if (this.isResuming) {
            VLog.w("DefaultDownloadQueueStrategy", "resumeDownloadWhenWifi->skip", new Exception("重复调用"));
            return;
        }
        this.isResuming = true;
        resumeDownload(list);
    }

    @Override
    public void resumeDownloadWhenMobile(List<GameDownloadModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17072).isSupported) {
            return;
        }
        if (this.isResuming) {
            VLog.w("DefaultDownloadQueueStrategy", "resumeDownloadWhenMobile->skip", new Exception("重复调用"));
            return;
        }
        this.isResuming = true;
        resumeDownload(list);
    }

    /**
     * Resumes the given downloads; the first three start right away, the rest are posted with a delay.
     */
    private void resumeDownload(List<GameDownloadModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17081).isSupported) {
            return;
        }
        // size counts the whole list, including models already downloading that the loop skips.
        int size = list.size();
        long totalSize = 0;
        int pendingCount = 0;
        int startedCount = 0;
        for (GameDownloadModel gameDownloadModel : list) {
            // The status is synced first, so isDownloading reflects the latest state before
            // deciding whether to restart.
            DownloadStatusSyncer.getInstance().syncStatus(gameDownloadModel);
            if (!gameDownloadModel.isDownloading()) {
                pendingCount++;
                // Of the models not already downloading, the first three start at once and each
                // later one is posted with a 200 ms delay. For example, five idle models give
                // three immediate starts and two delayed ones.
                if (pendingCount > 3) {
                    HandlerUtils.getHandler().postDelayed(() -> startDownload(gameDownloadModel), 200L);
                } else {
                    GameTaskManager.getInstance().startDownload(gameDownloadModel);
                }
                FloatingViewManager.getInstance().getView().update(gameDownloadModel, false);
                boolean startNow = false;
                // startedCount and totalSize grow only for the first three restarted models. Later
                // models report startNow as false, with the count and summed APK size frozen at
                // those three.
                if (startedCount < 3) {
                    startedCount++;
                    startNow = true;
                    totalSize += gameDownloadModel.getGameInfo().getApkSize();
                }
                DownloadStatsReporter.instance.report(gameDownloadModel, startNow, false, size, startedCount, totalSize);
            }
        }
    }

    private static void startDownload(GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModel}, null, changeQuickRedirect, true, 17076).isSupported) {
            return;
        }
        GameTaskManager.getInstance().startDownload(gameDownloadModel);
    }

    @Override
    public void startDownloads(List<GameDownloadModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17077).isSupported) {
            return;
        }
        for (GameDownloadModel gameDownloadModel : list) {
            GameTaskManager.getInstance().startDownload(gameDownloadModel);
        }
    }

    @Override
    public boolean isQueued(GameDownloadModel gameDownloadModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameDownloadModel}, this, changeQuickRedirect, false, 17073);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Matches by game ID, not by object identity, so a different model object for the same
        // game counts as queued.
        if (this.queuedModels.isEmpty()) {
            return false;
        }
        for (GameDownloadModel queuedModel : this.queuedModels) {
            if (queuedModel.getGameId() == gameDownloadModel.getGameId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void pauseAll() {
        // Only raises the flag; downloads already running are not stopped. Later callbacks passed
        // to enqueueIfPaused are queued instead.
        this.isPaused = true;
    }

    @Override
    public void resumeAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17080).isSupported) {
            return;
        }
        this.isPaused = false;
        if (this.queuedModels.isEmpty()) {
            return;
        }
        for (GameDownloadModel gameDownloadModel : this.queuedModels) {
            VLog.d("DefaultDownloadQueueStrategy", "恢复所有了: 开始恢复==》" + gameDownloadModel.getGameName());
            // Each model is removed before its status is checked, so a model that cannot be
            // restarted leaves queuedModels for good.
            this.queuedModels.remove(gameDownloadModel);
            DownloadStatusSyncer.getInstance().syncStatus(gameDownloadModel);
            // A model still marked as downloading is first moved to status 8 through
            // DownloadActionFactory. Only models that are then paused or queuing are restarted;
            // the rest are logged and skipped.
            if (gameDownloadModel.isDownloading()) {
                DownloadActionFactory.changeStatus(gameDownloadModel, 8);
            }
            if (!gameDownloadModel.isPause() && !gameDownloadModel.isQueuing()) {
                VLog.d("DefaultDownloadQueueStrategy", "恢复所有了: 恢复失败==》" + gameDownloadModel.getGameName() + "，status=" + gameDownloadModel.getStatus());
                continue;
            }
            VLog.d("DefaultDownloadQueueStrategy", "恢复所有了: 恢复成功==》" + gameDownloadModel.getGameName() + "，status=" + gameDownloadModel.getStatus());
            GameTaskManager.getInstance().startDownload(gameDownloadModel);
        }
    }

    @Override
    public void enqueueIfPaused(GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModel}, this, changeQuickRedirect, false, 17078).isSupported) {
            return;
        }
        // Outside a pause this does nothing. During one, the model is switched to queuing in
        // GameTaskManager and remembered for resumeAll.
        if (this.isPaused) {
            VLog.d("DefaultDownloadQueueStrategy", "暂停所有了，但是收到：" + gameDownloadModel.getGameName() + "，的下载回调，扭转到排队中");
            GameTaskManager.getInstance().queueDownload(gameDownloadModel);
            this.queuedModels.add(gameDownloadModel);
        }
    }

    /**
     * Start and finish notifications are ignored; downloadTasks changes only through the listener
     * registered in start() and through addToQueue.
     */
    @Override
    public void onDownloadStarted(GameDownloadModel gameDownloadModel) {
    }

    @Override
    public void onDownloadFinished(GameDownloadModel gameDownloadModel) {
    }
}
