/*
 * Routes start, stop, install, delete, open and update requests for games to five collaborators
 * fetched from ServiceLocator in the constructor, and reacts to the download status callbacks it
 * registers itself for. A click on a game entry goes through dispatchGameClick, which branches on
 * the model's numeric status. Through GameInterceptor and the anti-addiction check it ends in
 * queueing a download, opening the game, or changing reserve or follow state. A finished plugin
 * download feeds back into downloadAndInstall. A forced update keeps a GameUpdateTracker per
 * package in downloadHelperMap, so later finish and install callbacks can record its steps. Legacy
 * DownloadEventListener objects are called directly on the caller's thread, while
 * GameStatusListener objects get GameShortInfo values posted to the main thread.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.bd.ad.mira.engine.Plugin64InfoHelper;
import com.bd.ad.mira.utils.LaunchRecorder;
import com.bd.ad.v.game.center.RealNameCallback;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic;
import com.bd.ad.v.game.center.ad.api.AdServiceFacade;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.cloudgame.api.ICloudGameService;
import com.bd.ad.v.game.center.common.provider.ProviderCaller2;
import com.bd.ad.game.center.common.statistic.FpsOptimizer;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.dialog.manager.RemindDialogManager;
import com.bd.ad.v.game.center.download.GameUpdateTracker;
import com.bd.ad.v.game.center.download.ad.AdDownloadManager;
import com.bd.ad.v.game.center.download.alive.DownloadAliveChecker;
import com.bd.ad.v.game.center.download.interceptor.DownloadInterceptor;
import com.bd.ad.v.game.center.download.interceptor.DownloadVerifyStep;
import com.bd.ad.v.game.center.download.interceptor.GameUpgradeInterceptor;
import com.bd.ad.v.game.center.download.interceptor.SilentDownloadInterceptor;
import com.bd.ad.v.game.center.download.listener.DownloadEventListener;
import com.bd.ad.v.game.center.download.listener.GameProgressListener;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bd.ad.v.game.center.download.listener.GameStatusListener;
import com.bd.ad.v.game.center.download.bean.ApiBeanConverter;
import com.bd.ad.v.game.center.download.queue.DownloadQueueManager;
import com.bd.ad.v.game.center.download.widget.CallbackDispatcher;
import com.bd.ad.v.game.center.download.widget.GameDownloadListener;
import com.bd.ad.v.game.center.download.widget.GameDownloadWidget;
import com.bd.ad.v.game.center.download.widget.impl.cloud.CloudGameLauncher;
import com.bd.ad.v.game.center.download.widget.impl.minigame.MiniGameTaskManager;
import com.bd.ad.v.game.center.download.widget.impl.minigame.cloud.MicroCloudGameLauncher;
import com.bd.ad.v.game.center.downloadprompt.LegalCheckListener;
import com.bd.ad.v.game.center.downloadprompt.LegalDownloadChecker;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.ExtraGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle;
import com.bd.ad.v.game.center.event.dialog.RemindGameDialogEvent;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.gamedetail.GameDetailStarter;
import com.bd.ad.v.game.center.game.interceptor.GameInterceptCallback;
import com.bd.ad.v.game.center.game.interceptor.GameInterceptor;
import com.bd.ad.v.game.center.gameid.GameIdStore;
import com.bd.ad.v.game.center.logic.adgame.AdGameBase;
import com.bd.ad.v.game.center.logic.adgame.AdGameInfo2;
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry;
import com.bd.ad.v.game.center.minigame.api.MiniGameServiceUtil;
import com.bd.ad.v.game.center.model.DownloadUrlModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.ui.GameLoadingActivity;
import com.bd.ad.v.game.center.ui.GameLoadingLauncher;
import com.bd.ad.v.game.center.utils.PackageUtil;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bd.ad.game.center.virtual.provider.GameUpgradeInfoVirtualProvider;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 游戏下载任务管理，负责发起下载、安装、打开等流程
 */
public class GameTaskManager implements DownloadStatusListener {
    /**
     * Core downloader for non-ad games. It handles enqueue, start, stop, cancel, suspend and
     * resume, URL setting, the interceptor chain and the shouldInstall decision.
     */
    private final DownloadCoreManager downloadCoreManager;
    /**
     * Separate downloader for ad games. startAdDownload and deleteAdGame go through it rather than
     * the core one, and init initialises it after the core downloader.
     */
    private final AdDownloaderImpl adGameManager;
    /**
     * Typed as GameDownloadWidget but used for install, delete, status checks, reserve and follow,
     * native-version installs and sub-game status changes.
     */
    private final GameDownloadWidget gameInstallManager;
    /**
     * Receives summary changes: updateSummary forwards newly added downloads to it and
     * updateSummaryBean forwards summary beans.
     */
    private final GameDownloadListener gameSummaryManager;
    /**
     * Typed as CallbackDispatcher. It holds the status callbacks and per-game progress listeners,
     * and sends delete, open, batch-status and bundle notices to them.
     */
    private final CallbackDispatcher gameStateManager;
    /**
     * Package name to the tracker created by doForceUpdate, read by onDownloadFinish and
     * onInstalled for plugin games. A later forced update for the same package replaces the entry,
     * and nothing in this class removes entries.
     */
    private HashMap<String, GameUpdateTracker> downloadHelperMap = new HashMap<>();
    /**
     * Makes init a one-time step; volatile so a flag set on one thread is seen on others.
     */
    private volatile boolean initialized = false;

    /**
     * model更新的监听者
     */
    private final List<DownloadEventListener> listeners = new ArrayList<>();

    /** Status listeners that also take the GameStatusListener callbacks. */
    private final List<GameStatusListener> gameStatusListeners = new CopyOnWriteArrayList<>();

    /**
     * volatile is what makes the double-checked locking in getInstance work, so another thread
     * never sees a partly constructed instance.
     */
    private static volatile GameTaskManager sInstance;

    /**
     * Reads each collaborator from ServiceLocator once, so later changes in the locator are not
     * seen by this instance. It then registers itself with gameStateManager, which is how the on*
     * callbacks below receive status changes for every game.
     */
    public GameTaskManager() {
        this.downloadCoreManager = ServiceLocator.getInstance().get(ServiceLocator.downloaderKey);
        this.adGameManager = ServiceLocator.getInstance().get(ServiceLocator.adDownloaderKey);
        this.gameInstallManager = ServiceLocator.getInstance().get(ServiceLocator.gameOperatorKey);
        this.gameSummaryManager = ServiceLocator.getInstance().get(ServiceLocator.statusCheckerKey);
        this.gameStateManager = ServiceLocator.getInstance().get(ServiceLocator.callbackDispatcherKey);

        //监听所有的游戏状态变化
        addStatusListener(this);
    }

    /**
     * 用于获取唯一的实例
     */
    public static GameTaskManager getInstance() {
        // The unlocked check skips the class lock once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each building an instance.
        if (sInstance == null) {
            synchronized (GameTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new GameTaskManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Order matters for collaborators: the core downloader is initialised, then three interceptors
     * are attached to it through addInterceptor, then the ad downloader is initialised. Later
     * calls return at once because of the flag.
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;

        downloadCoreManager.init();
        addInterceptor(new SilentDownloadInterceptor());
        addInterceptor(new DownloadVerifyStep());
        addInterceptor(new GameUpgradeInterceptor());
        adGameManager.init();
    }

    /**
     * Resumes through the core downloader only, with true as its argument; the queue paused by
     * pauseAll in DownloadQueueManager is not resumed here.
     */
    public void resumeAll() {
        downloadCoreManager.resumeAll(true);
    }

    /**
     * Sets the pool size on DownloadManager's shared instance rather than on downloadCoreManager.
     */
    public void setDownloadLimit(int limit) {
        DownloadManager.getInstance().setPoolSize(limit);
    }

    @Override
    public void onDownloadStart(GameShortInfo shortInfo) {
        // Redraws the floating view from the stored model for this game id, with false as the
        // second argument. If GameModelManager has no model for the id, null is what gets passed
        // to update.
        VLog.d("VGame_GameTaskManager", "onDownloadStart: 【收到游戏开始下载】" + shortInfo);
        AdGameBase adGame = VApplication.getLogic(AdGameBase.class);

        FloatingViewManager.getInstance()
                .getView().update(GameModelManager.getInstance().getGameById(shortInfo.getGameId()), false);
    }

    @Override
    public void onDownloading(GameShortInfo shortInfo) {
        // Same drawing as onDownloadStart, repeated on each in-progress callback so the floating
        // view follows the stored model's progress.
        VLog.d("VGame_GameTaskManager", "onDownloading: 【收到游戏下载中】" + shortInfo);
        AdGameBase adGame = VApplication.getLogic(AdGameBase.class);
        FloatingViewManager.getInstance().getView()
                .update(GameModelManager.getInstance().getGameById(shortInfo.getGameId()), false);

    }

    @Override
    public void onDownloadPause(GameShortInfo shortInfo) {
        // Pause, failure, update cancel, delete and finish all remove the floating view by package
        // name, so the view is taken down whenever a download stops moving.
        VLog.d("VGame_GameTaskManager", "onDownloadPause: 【收到游戏暂停】" + shortInfo);
        FloatingViewManager.getInstance().remove(shortInfo.getPackageName());

    }

    @Override
    public void onDownloadFail(GameShortInfo shortInfo) {
        VLog.e("VGame_GameTaskManager", "onDownloadFail: 【收到游戏下载失败】" + shortInfo);
        FloatingViewManager.getInstance().remove(shortInfo.getPackageName());

    }

    @Override
    public void onUpdateCancel(GameShortInfo shortInfo) {
        VLog.e("VGame_GameTaskManager", "onUpdateCancel: 【收到游戏更新取消】" + shortInfo);
        FloatingViewManager.getInstance().remove(shortInfo.getPackageName());

    }

    @Override
    public void onDelete(GameShortInfo shortInfo) {
        VLog.d("VGame_GameTaskManager", "onDelete: 【收到删除游戏】" + shortInfo);
        FloatingViewManager.getInstance().remove(shortInfo.getPackageName());

    }

    @Override
    public void onDownloadFinish(GameShortInfo shortInfo) {
        // Removes the floating view first, then returns without reporting or installing when the
        // stored model is missing or the download is a silent install. Plugin downloads drop the
        // id from GameIdStore, tick a forced-update tracker if one exists, then install and show
        // the remind dialog when DownloadAliveChecker says not alive. Native downloads only log a
        // launch record and a download event when not alive.
        VLog.d("VGame_GameTaskManager", "onDownloadFinish: 【收到游戏下载完成】" + shortInfo);
        FloatingViewManager.getInstance().remove(shortInfo.getPackageName());

        GameDownloadModel model = GameModelManager.getInstance().getGameById(shortInfo.getGameId());
        if (model == null) {
            VLog.e("VGame_GameTaskManager", "onDownloadFinish: 【收到游戏下载完成】GameDownloadModel 为 null！！！");
            return;
        }
        // Silent installs return before reportDownloadFinished, so their finish is not reported by
        // this method.
        if (shortInfo.isSilentInstall()) {
            VLog.d("VGame_GameTaskManager", "onDownloadFinish: 【收到游戏下载完成】是需要静默安装");
            return;
        }
        reportDownloadFinished(model);
        if (shortInfo.isPlugin()) { // 插件模式的处理
            // The long id is narrowed to int, the key type GameIdStore.remove takes.
            GameIdStore.remove((int) model.getId());

            // A tracker exists only if doForceUpdate ran for this package; ordinary downloads find
            // null and skip tracking.
            GameUpdateTracker tracker = downloadHelperMap.get(model.getGamePackageName());
            if (tracker != null) {
                tracker.trackUpdateInstall();
            }
            // The alive state is read separately for the install step and for the dialog step
            // below.
            if (!DownloadAliveChecker.isAlive()) {
                // Goes through handleDownloadRequest with needInstall true. For a 64-bit plugin
                // game while the addon is not paused, that only parks the model as pending.
                downloadAndInstall(model);
            } else {
                VLog.i("VGame_GameTaskManager", "onDownloadFinish: 【收到游戏下载完成】后台alive,skip->installGame");
            }
            if (!DownloadAliveChecker.isAlive()) {
                showRemindDialog(shortInfo);
            } else {
                VLog.i("VGame_GameTaskManager", "onDownloadFinish: 【收到游戏下载完成】后台alive,skip->remindDialogAfterFinish");
            }
        } else { // 原生模式的处理
            // Native games are not installed from this callback; only a launch record and a
            // download event are written, and only when not alive.
            if (!DownloadAliveChecker.isAlive()) {
                LaunchRecorder.addLaunchRecord(LaunchRecorder.gameLoadingNativeInstallLog, shortInfo.getPackageName());
                AppLogReporter.reportDownloadEvent(model);
            }
        }

    }

    /**
     * 根据条件弹出提示安装弹窗
     */
    private void showRemindDialog(GameShortInfo shortInfo) {
        // Ad games get the dialog only while no ad game is running; any other package always gets
        // it. notifyGameRemoved later clears these events from RemindDialogManager by package
        // name.
        RemindGameDialogEvent event = new RemindGameDialogEvent(shortInfo);
        AdGameBase adGame = VApplication.getLogic(AdGameBase.class);
        if (adGame.isAdGame(shortInfo.getPackageName())) {
            if (!adGame.isAdGameRunning()) {
                //广告游戏没启动，则直接弹出窗口
                RemindDialogManager.getInstance().postEvent(event);
            }
        } else {
            RemindDialogManager.getInstance().postEvent(event);
        }
    }

    @Override
    public void onInstalled(GameShortInfo shortInfo, boolean isPlugin) {
        VLog.d("VGame_GameTaskManager", "onInstalled: 【收到游戏安装完成】" + shortInfo);
        // Returns when no stored model matches the id. Plugin installs mark success on a
        // forced-update tracker if one exists. Native installs go to reportGameInstalled, which
        // itself skips packages the package manager does not know.
        GameDownloadModel model = GameModelManager.getInstance().getGameById(shortInfo.getGameId());
        if (model == null) {
            return;
        }

        if (shortInfo.isPlugin()) {
            GameUpdateTracker tracker = downloadHelperMap.get(model.getGamePackageName());
            if (tracker != null) {
                tracker.trackInstallSuccess();
            }
        } else {
            reportGameInstalled(model);
        }
    }

    @Override
    public void onUninstalled(GameShortInfo shortInfo) {
        VLog.d("VGame_GameTaskManager", "onUninstalled: 【收到游戏卸载完成】" + shortInfo);
    }

    @Override
    public void onOpen(GameShortInfo model) {
        VLog.d("VGame_GameTaskManager", "onOpen: 【收到游戏打开】" + model);
    }

    @Override
    public void onVerifyError(GameShortInfo model, int status) {
        VLog.e("VGame_GameTaskManager", "onVerifyError: 【收到游戏状态校验失败】" + model + status);
        // Only status 9 has handling: a toast, and closing the top activity when it is a
        // GameLoadingActivity. Any other status is only logged.
        if (status == 9) {//提示更新失败，并关闭loading页面
            ToastUtils2.show(R.string.download_update_fail);
            if (ActivityStack.getTopActivity() != null && ActivityStack.getTopActivity() instanceof GameLoadingActivity) {
                ActivityStack.getTopActivity().finish();
            }
        }
    }


    /**
     * 添加监听器，用于监听游戏下载过程中的进度变化
     */
    public void addProgressListener(long gameId, GameProgressListener callback) {
        // Progress listeners are stored per game id in gameStateManager, and
        // removeProgressListener needs the same id and instance to take one out.
        gameStateManager.addListener(gameId, callback);
    }

    public void removeProgressListener(long gameId, GameProgressListener callback) {
        gameStateManager.removeListener(gameId, callback);
    }

    public void addStatusListener(DownloadStatusListener callback) {
        // The callback always goes to gameStateManager. One that also implements
        // GameStatusListener is also kept in gameStatusListeners, where contains stops a second
        // copy. Duplicate handling inside gameStateManager is left to its addCallback.
        gameStateManager.addCallback(callback);
        if (callback instanceof GameStatusListener && !gameStatusListeners.contains(callback)) {
            gameStatusListeners.add((GameStatusListener) callback);
        }
    }

    public void removeStatusListener(DownloadStatusListener callback) {
        // Removes from both places. The instanceof test mirrors addStatusListener, so a callback
        // is taken out of every list it could have joined.
        gameStateManager.removeCallback(callback);
        if (callback instanceof GameStatusListener) {
            gameStatusListeners.remove(callback);
        }
    }

    /** Tells the GameStatusListeners, on the main thread, that a new model was stored. */
    public void notifyModelCreated(GameDownloadModel model) {
        // Returns before any conversion when no GameStatusListener is registered. The model is
        // converted on the calling thread, before the post, and the listeners run later on the
        // main thread.
        if (gameStatusListeners.isEmpty()) return;
        GameShortInfo info = ApiBeanConverter.toShortInfo(model);
        MainThreadHandler.getInstance().post(() -> {
            // CopyOnWriteArrayList iterates a snapshot, so a listener may add or remove listeners
            // inside its callback without a ConcurrentModificationException.
            for (GameStatusListener listener : gameStatusListeners) listener.onModelCreated(info);
        });
    }

    /** Tells the GameStatusListeners, on the main thread, that a stored model took a new status. */
    public void notifyPlayStatusChanged(GameDownloadModel model) {
        // Same pattern as notifyModelCreated: skip when nobody listens, convert now, and deliver
        // onPlayStatusChanged on the main thread.
        if (gameStatusListeners.isEmpty()) return;
        GameShortInfo info = ApiBeanConverter.toShortInfo(model);
        MainThreadHandler.getInstance().post(() -> {
            for (GameStatusListener listener : gameStatusListeners) listener.onPlayStatusChanged(info);
        });
    }

    public void addInterceptor(DownloadInterceptor interceptor) {
        // Interceptors are attached to the core downloader; init adds its three through this same
        // method.
        downloadCoreManager.addInterceptor(interceptor);
    }

    public void dispatchModelUpdate(GameDownloadModel model) {
        // Legacy listeners run on the current thread. listeners is an ArrayList, so a listener
        // must not add or remove listeners from inside these callbacks.
        for (DownloadEventListener clickListener : listeners) {
            clickListener.onModelUpdate(model);
        }
    }

    /**
     * @return 正在下载的数目
     */
    public int getActiveCount() {
        return downloadCoreManager.getActiveCount();
    }

    /**
     * @return 正在等待的数目
     */
    public int getWaitingCount() {
        return downloadCoreManager.getWaitingCount();
    }

    /**
     * 加入下载任务
     */
    public void queueDownload(GameDownloadModel model) {
        // Enqueue and dequeue are handled by the core downloader. The DownloadQueueManager queue
        // used by click handling and URL failures is a separate queue.
        downloadCoreManager.enqueue(model);
    }

    /**
     * 移出下载队列
     */
    public void unqueueDownload(GameDownloadModel model) {
        downloadCoreManager.dequeue(model);
    }

    /**
     * 开始下载任务
     *
     * @param model 游戏model
     */
    public void startDownload(GameDownloadModel model) {
        // Without a URL, fetchDownloadUrl is started with startDownload true, and the URL-empty
        // callbacks fire right away. Update games get onUpdateUrlEmpty and new downloads get
        // onDownloadUrlEmpty. When the observer later stores the URL, this method is called again
        // and takes the other branch.
        if (TextUtils.isEmpty(model.getDownloadUrl())) {
            fetchDownloadUrl(model, true);
            if (!model.isPluginUpdate() && !model.isNativeUpdate()) {
                for (DownloadEventListener clickListener : listeners) {
                    clickListener.onDownloadUrlEmpty(model);
                }
            } else {
                for (DownloadEventListener clickListener : listeners) {
                    clickListener.onUpdateUrlEmpty(model);
                }
            }
        } else {
            // Duplicate-package handling runs before the task starts, and prepareSubGame runs
            // after it. If the model reads paused after startTask, onPaused goes to the legacy
            // listeners.
            AdDownloadManager.INSTANCE.handleDuplicatePackage(model);
            downloadCoreManager.startTask(model);
            prepareSubGame(model);
            if (model.isPause()) {
                for (DownloadEventListener clickListener : listeners) {
                    clickListener.onPaused(model);
                }
            }

            // 64位插件模式的广告游戏下载时，同时触发64位插件下载
            if (model.is64Bit() && AddonManager.getInstance().isAddonAlive() && model.isPluginMode() && VApplication.getLogic(AdGameBase.class).isAdGame(model.getGamePackageName())) {
                VLog.d("VGame_GameTaskManager", "64位adGame游戏下载，主动触发64位插件下载");
                AddonManager.getInstance().registerDownloadTask(model.getGamePackageName(), "adgame_64bit", null);
                AddonManager.getInstance().registerAddonCallback(model.getGamePackageName(), "adgame_64bit", null);
            }
        }
    }

    public void startDownloadWithListeners(GameDownloadModel model, OnItemClickListener onItemClickListener, IDownloadButtonClickListener buttonClickListener) {
        // Unlike startDownload there is no URL check, no duplicate-package handling and no
        // startTask. The item and button click listeners are bound to the model in the core
        // downloader, then the same sub-game and paused steps follow.
        downloadCoreManager.bindListeners(model, onItemClickListener, buttonClickListener);

        prepareSubGame(model);
        if (model.isPause()) {
            for (DownloadEventListener clickListener : listeners) {
                clickListener.onPaused(model);
            }
        }
    }

    public void stopDownload(GameDownloadModel model) {
        // Ad games return here, so neither the core stop nor the onStopped callbacks run for them.
        if (model.isAd()) {
            //广告游戏不在这里停止
            return;
        }

        downloadCoreManager.stop(model);
        for (DownloadEventListener clickListener : listeners) {
            clickListener.onStopped(model);
        }
    }

    /**
     * 开始下载任务
     *
     * @param model 游戏model
     */
    public void startAdDownload(GameDownloadModel model) {
        // Ad version of startDownload, without the URL check or duplicate-package handling. The ad
        // downloader starts the model, then sub-game preparation and the paused notification
        // follow as usual.
        adGameManager.startDownload(model);
        prepareSubGame(model);
        if (model.isPause()) {
            for (DownloadEventListener clickListener : listeners) {
                clickListener.onPaused(model);
            }
        }
    }

    /**
     * 下载完成之后，触发安装流程
     *
     * @param model 游戏model
     */
    public void downloadAndInstall(GameDownloadModel model) {
        handleDownloadRequest(model, true);
    }

    /**
     * 只下载，不安装
     *
     * @param model 游戏model
     */
    public void downloadOnly(GameDownloadModel model) {
        handleDownloadRequest(model, false);
    }

    /**
     * 中转，处理下载逻辑而已
     */
    private void handleDownloadRequest(GameDownloadModel model, boolean needInstall) {
        // A 64-bit plugin game is held as pending in GameModelManager while the addon is not
        // paused. Nothing else runs for it in that case: no install, no logging and no listener
        // calls.
        if (model.isPluginMode() && model.is64Bit() && !AddonManager.getInstance().isAddonPaused()) {
            GameModelManager.getInstance().addPendingModel(model);
            return;
        }

        // The launch record and download event are written only when an install was asked for and
        // none is already running for the model, so a repeated request during install is not
        // logged twice.
        if (needInstall && !gameInstallManager.isInstalling(model)) {
            LaunchRecorder.addLaunchRecord(LaunchRecorder.gameTaskInstallLog, model.getGamePackageName());
            AppLogReporter.reportDownloadEvent(model);
        }
        // Plugin and plugin-to-native games are always handed to install; native games only when
        // the core downloader says shouldInstall. needInstall only affects logging, so
        // downloadOnly still installs a plugin game.
        if (model.isPluginMode() || model.isPluginToNative()) {
            gameInstallManager.install(model);
        } else {
            if (downloadCoreManager.shouldInstall(model)) {
                gameInstallManager.install(model);
            }
        }
        prepareSubGame(model);
        // For games that are not in plugin mode, each legacy listener gets onUpgrade when the
        // server version is higher than the current one, and onInstall otherwise. For example,
        // versionCode 12 with curVersionCode 10 gives onUpgrade, while 10 and 10 gives onInstall.
        if (!model.isPluginMode()) {
            for (DownloadEventListener clickListener : listeners) {
                if (model.getGameInfo().getVersionCode() > model.getGameInfo().getCurVersionCode()) {
                    clickListener.onUpgrade(model);
                } else {
                    clickListener.onInstall(model);
                }
            }
        }
    }

    public void uninstallGame(Context context, String packageName) {
        VLog.d("GameTaskManager", "uninstallGame: " + packageName);
        // Null context or empty package does nothing. Otherwise the system uninstaller is opened
        // with ACTION_DELETE and a package: URI. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
        // context start it, and the result is not awaited here.
        if (context != null && !TextUtils.isEmpty(packageName)) {
            Uri uri = Uri.parse("package:" + packageName);
            Intent intent = new Intent(Intent.ACTION_DELETE, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void suspendAll() {
        // Suspends in the core downloader only; pauseAll does the same and also pauses
        // DownloadQueueManager.
        downloadCoreManager.suspendAll();
    }

    /**
     * 删除游戏文件，并通知游戏已移除
     */
    public void deleteGame(GameDownloadModel model) {
        // On the main thread, file removal moves to an IO executor and notifyGameRemoved runs at
        // once, so the notice can come before the files are gone. Off the main thread, files are
        // removed first and the notice is posted to the main thread. Either way notifyGameRemoved
        // runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            VThreadExecutor.obtainIOExecutor("game_task_manager_delete_game").submit(() -> deleteGameInBackground(model));

            notifyGameRemoved(model);
        } else {
            removeGameFiles(model);
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    notifyGameRemoved(model);
                }
            });
        }
    }

    private void deleteGameInBackground(GameDownloadModel model) {
        // Body of the IO task submitted by deleteGame from the main thread.
        removeGameFiles(model);
    }

    private void removeGameFiles(GameDownloadModel model) {
        // Plugin games lose their whole directory and native games their APK file. Mini and
        // micro-cloud games have no local file deleted here.
        gameInstallManager.delete(model);
        if (model.isPluginMode()) {
            FileUtils.deleteDir(model.getFilePath());
        } else if (!model.isMiniGame() && !model.isMicroCloudGame()) {
            FileUtils.deleteFile(model.getApkFilePath());
        }
        // Original and sub games share one package, so every stored model with this package name
        // gets a delete notice. Any other game notifies only itself.
        if (model.isOriginalGame() || model.isSubGame()) {
            // When deleteGame was called on the main thread, this lookup and loop run on the IO
            // executor thread.
            List<GameDownloadModel> models = GameModelManager.getInstance().getSortedModels();
            for (GameDownloadModel item : models) {
                if (item.getGamePackageName().equals(model.getGamePackageName())) {
                    gameStateManager.notifyDelete(item);
                }
            }
        } else {
            gameStateManager.notifyDelete(model);
        }
    }

    /**
     * 删除广告游戏
     */
    public void deleteAdGame(GameDownloadModel model) {
        VLog.d("VGame_GameTaskManager", "deleteAdGame:" + model);
        // Non-ad models are ignored. The ad game is detached from the download SDK and listeners
        // are told of the delete, then the shared removal cleanup runs. No files are deleted in
        // this method.
        if (!model.isAd()) {
            return;
        }
        adGameManager.detachDownloadSdk(model);
        gameStateManager.notifyDelete(model);

        notifyGameRemoved(model);
    }

    private void notifyGameRemoved(GameDownloadModel model) {
        // The core download is cancelled only for games that are neither mini, micro-cloud nor ad.
        // Mini games get their process killed by micro application id. Every model then has its
        // remind events, GameIdStore entry and ad-game entry removed by package or id.
        if (!model.isMiniGame() && !model.isMicroCloudGame()) {
            if (model.isAd()) {
                VLog.d("VGame_GameTaskManager", "穿山甲的广告，不通知取消下载");
            } else {
                VLog.d("VGame_GameTaskManager", "正常摸摸鱼游戏，通知取消下载");
                downloadCoreManager.cancelDownload(model);
            }
        }

        if (model.isMiniGame()) {
            MiniGameServiceUtil.Companion.killProcess(model.getMicroApplicationId());
        }

        RemindDialogManager.getInstance().removeEventByPackage(model.getGamePackageName());

        GameIdStore.remove((int) model.getId());
        VApplication.getLogic(AdGameBase.class).removeAdGame(model.getGamePackageName());
    }

    /**
     * 提供是否可以安装。
     */
    // Opens the ad screen named by its intent action over the given activity, for the game package and ad cover.
    public void showAdDownload(android.app.Activity activity, String adActivityName, String pkgName, String coverUrl) {
        // Returns silently on a null activity or empty action name. setPackage keeps the implicit
        // intent inside this app, and when no activity matches, the failure is logged instead of
        // propagating.
        if (activity == null || TextUtils.isEmpty(adActivityName)) {
            return;
        }
        Intent intent = new Intent(adActivityName);
        intent.setPackage(activity.getPackageName());
        intent.putExtra("pkg_name", pkgName);
        intent.putExtra("url", coverUrl);
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            VLog.e("VGame_GameTaskManager", "showAdDownload: no screen for " + adActivityName);
        }
    }

    public boolean canInstall(GameDownloadModel model) {
        // Same check as checkGameStatus with the fixed target status 34.
        return gameInstallManager.checkStatus(model, 34);
    }

    /**
     * 检查游戏是否处于目标状态
     */
    public boolean checkGameStatus(GameDownloadModel model, int targetStatus) {
        return gameInstallManager.checkStatus(model, targetStatus);
    }

    /**
     * 可下载状态检查
     */
    public boolean isDownloadable(GameDownloadModel model) {
        return gameInstallManager.isDownloadable(model);
    }

    /**
     * 分发64位插件相关的游戏
     */
    public synchronized void downloadPlugin64Games() {
        // synchronized on this instance, so concurrent callers send their batches one at a time.
        // Packages the 64-bit plugin helper reports as installed are mapped to stored models; none
        // found sends nothing, otherwise one batch notice covers them all.
        List<String> list = Plugin64InfoHelper.getInstance().getInstalledPackages();
        List<GameDownloadModel> models = GameModelManager.getInstance().getGamesByPackages(list);
        if (models.isEmpty()) {
            return;
        }
        gameStateManager.notifyBatchStatus(models);
    }

    /**
     * 获取游戏的下载链接，成功后按需开始下载。
     *
     * @param gameModel     目标游戏模型
     * @param startDownload 是否开始下载
     */
    public void fetchDownloadUrl(GameDownloadModel gameModel, boolean startDownload) {
        // Asks the server for the URL by game id and device id, and the result comes back through
        // the observer. On success the URL is stored on the model and forwarded, and startDownload
        // runs if asked. On empty data or failure a toast is shown and the model leaves
        // DownloadQueueManager's queue.
        VHttpUtils.create(API.class)
                .getGameDownloadUrl(String.valueOf(gameModel.getGameId()), VAppUtil.getDeviceUtil().getDeviceId())
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        handleUrlResult((DownloadUrlModel) response);
                    }

                    public void handleUrlResult(DownloadUrlModel urlModel) {
                        // A successful reply with null data is handled like a failure, but without
                        // the 404-specific steps.
                        if (urlModel.getData() != null) {
                            String downloadUrl = urlModel.getData().getUrl();

                            gameModel.getGameInfo().setApkDownloadUrl(downloadUrl);

                            // The URL is also sent as an UpdateBundle keyed by apkDownloadUrl, so
                            // gameStateManager's listeners get the new value for this game id.
                            UpdateBundle bundle = UpdateBundle.obtain(gameModel.getGameId());
                            bundle.put("apkDownloadUrl", downloadUrl);
                            gameStateManager.forwardBundle(bundle);

                            VLog.d("VGame_GameTaskManager", "onUrl: 获得下载链接：" + downloadUrl + gameModel);

                            if (startDownload) {
                                // Calling startDownload again now takes its non-empty URL branch
                                // and starts the task.
                                GameTaskManager.this.startDownload(gameModel);
                            }
                        } else {
                            VLog.e("VGame_GameTaskManager", "onError: 获取下载链接失败");
                            ToastUtils2.show(R.string.v_toast_download_failed);
                            DownloadQueueManager.getInstance().remove(gameModel);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.e("VGame_GameTaskManager", "onError: 获取下载链接失败：" + code + msg);
                        // 404 shows the offline message and closes a top GameLoadingActivity. Any
                        // other code shows the generic failure toast only.
                        ToastUtils2.show(code == 404 ? R.string.game_offline : R.string.v_toast_download_failed);
                        if (code == 404 && ActivityStack.getTopActivity() != null && ActivityStack.getTopActivity() instanceof GameLoadingActivity) {
                            ActivityStack.getTopActivity().finish();
                        }
                        DownloadQueueManager.getInstance().remove(gameModel);
                    }
                });
    }

    public void updateSummary(GameDownloadModel model) {
        // dispatchGameClick calls this before branching on status.
        gameSummaryManager.onDownloadAdded(model);
    }

    /**
     * 设置预约状态
     */
    public void setReserveState(GameDownloadModel model, boolean isReserve) {
        // isReserve reaches doReserve only. Listeners get the status read afterwards, flipped: 21
        // becomes 22 and any other value becomes 21. The same read sets isSubscribe; for example,
        // status 22 sends onStatusChanged with 21 and onSubscribeChanged with true.
        gameInstallManager.doReserve(model, isReserve);

        for (DownloadEventListener clickListener : listeners) {
            clickListener.onStatusChanged(model.getStatus() == 21 ? 22 : 21, model);
        }
        // Status 21 is reserved, so the flipped status tells the new reserve state.
        boolean isSubscribe = model.getStatus() != 21;
        GameShortInfo info = ApiBeanConverter.toShortInfo(model);
        MainThreadHandler.getInstance().post(() -> {
            for (GameStatusListener listener : gameStatusListeners) listener.onSubscribeChanged(info, isSubscribe);
        });
    }

    /**
     * 游戏的预约/关注状态，而不是下载状态。
     */
    public void setInstallState(GameDownloadModel model, boolean isAutoInstall) {
        // Passes the flag to doFollow; unlike setReserveState, no listener is notified here.
        gameInstallManager.doFollow(model, isAutoInstall);
    }

    public void updateSummaryBean(GameDownloadModel model, GameSummaryBean bean) {
        gameSummaryManager.onSummaryUpdated(model, bean);
    }

    /**
     * 从GameSummary转换出的model，按状态开始下载。
     */
    public void startDownloadFromSummary(GameSummaryBean bean, long adId, boolean isInstall) {
        // Builds a fresh model from the bean rather than looking up the stored one. Without
        // isInstall, installNativeVersion runs with false unless the status is 12; with isInstall,
        // it runs with true unless the status is 14. For example, isInstall false with status 12
        // does nothing.
        GameDownloadModel downloadModel = bean.toDownloadModel();
        if (!isInstall && downloadModel.getStatus() != 12) {
            gameInstallManager.installNativeVersion(downloadModel, adId, false);
        } else if (isInstall && downloadModel.getStatus() != 14) {
            gameInstallManager.installNativeVersion(downloadModel, adId, true);
        }
    }

    /**
     * 取消安装
     */
    public void cancelInstall(String packageName) {
        // Looks the model up by package and passes it to install; an unknown package does nothing.
        GameDownloadModel model = GameModelManager.getInstance().getGameByPackage(packageName);
        if (model != null) {
            gameInstallManager.install(model);
        }
    }

    /**
     * 本地卸载
     */
    public void handleLocalUninstall(String packageName) {
        // Only native-mode games are cleaned up; deleteGame then removes their files and sends the
        // removal notices.
        GameDownloadModel model = GameModelManager.getInstance().getGameByPackage(packageName);
        if (model != null && model.isNativeMode()) {
            VLog.d("VGame_GameTaskManager", "receiveUnInstalled: 【游戏被本地卸载】" + model);
            deleteGame(model);
        }
    }

    /**
     * @param listener 添加游戏下载进度的监听<br/>
     *                 <p>
     *                 <b>请使用新接口{@link #addStatusListener(DownloadStatusListener)}和{@link #addProgressListener(long, GameProgressListener)}代替</b>
     */
    @Deprecated
    public void addEventListener(DownloadEventListener listener) {
        // Null is ignored. There is no duplicate check, so one listener added twice receives every
        // event twice.
        if (listener == null) {
            return;
        }

        VLog.d("VGame_GameTaskManager", "addClickEventListener: "
                + EventContext.getInstance());

        listeners.add(listener);
    }

    /**
     * @param listener 删除游戏下载进度的监听<br/>
     *                 <p>
     *                 <b>请使用新接口{@link #removeStatusListener(DownloadStatusListener)}和{@link #removeProgressListener(long, GameProgressListener)}代替</b>
     */
    @Deprecated
    public void removeEventListener(DownloadEventListener listener) {
        if (listener == null) {
            return;
        }

        // The removal happens while the log message is built, and its true or false result is
        // logged. ArrayList.remove drops only the first matching entry.
        VLog.d("VGame_GameTaskManager", "removeClickEventListener: "
                + listeners.remove(listener)
                + ","
                + EventContext.getInstance()
        );
    }

    /**
     * 打开游戏，按游戏类型分别拉起
     */
    public void openGame(Context context, GameDownloadModel model) {
        // A null model is logged and ignored. Cloud games pass interceptor 1 and then the
        // anti-addiction check. Mini and micro-cloud games pass the interceptor only. Plugin games
        // set a real-name callback and then check anti-addiction, and native games request upgrade
        // info and open locally.
        if (model == null) {
            VLog.e("VGame_GameTaskManager", "openGame: 【打开游戏失败，model为null】");
            return;
        }
        // When FpsOptimizer is enabled, opening a game also starts the ad SDK initialisation
        // first.
        if (FpsOptimizer.isEnabled()) {
            AdServiceFacade.AdServiceHelper.startAdSdkInit();
        }

        if (CloudGameLauncher.isCloudGame(model)) {
            GameInterceptor.intercept(context, model, 1, new GameInterceptCallback() {
                @Override
                public void onGameContinue() {
                    //防沉迷检查未通过则不继续拉起
                    if (AntiAddictionLogic.getInstance().checkGameOpenFromTop(model)) {
                        return;
                    }
                    CloudGameLauncher.launch(context, model);
                }
            });
        } else {
            // A cloud game that is not cloud-installed has its cloud game screen closed before the
            // type checks. The service lookup may return null, in which case nothing is closed.
            if (model.isCloudGame() && !model.isCloudInstalled()) {
                //云游戏未安装成功，关闭云游戏页面
                ICloudGameService service = ServiceManager.getService(ICloudGameService.class);
                if (service != null) {
                    service.finishCloudGameActivity(model.getGameId());
                }
            }
            if (model.isMiniGame()) {
                GameInterceptor.intercept(context, model, 1, new GameInterceptCallback() {
                    @Override
                    public void onGameContinue() {
                        MiniGameTaskManager.launchGame(context, model);
                    }
                });
            } else if (model.isMicroCloudGame()) {
                GameInterceptor.intercept(context, model, 1, new GameInterceptCallback() {
                    @Override
                    public void onGameContinue() {
                        MicroCloudGameLauncher.launch(context, model);
                    }
                });
            } else {
                if (model.isPluginMode()) {
                    // The real-name callback is set before the check, so if the check blocks the
                    // open, this callback is what can later run openPluginGame. When the check
                    // does not block, openPluginGame runs right away.
                    AntiAddictionLogic.getInstance().setRealNameCallback(new RealNameCallback() {
                        @Override
                        public void onComplete() {
                            openPluginGame(model, context);
                        }
                    });
                    //防沉迷检查未通过则不继续拉起
                    if (AntiAddictionLogic.getInstance().checkGameOpenFromTop(model)) {
                        return;
                    }
                    openPluginGame(model, context);

                } else {
                    // The upgrade info request is made first, then the local open goes through its
                    // own interceptor.
                    fetchUpgradeInfo(context, model);
                    openLocalGame(context, model);
                }
            }
        }
    }

    private void fetchUpgradeInfo(Context context, GameDownloadModel model) {
        // Calls the GameUpgradeInfoProvider method fetch_game_upgrade_info with the package under
        // pkg_name; the return value is not read.
        Bundle bundle = new Bundle();
        bundle.putString("pkg_name", model.getGamePackageName());
        ProviderCaller2.INSTANCE.call(context, "GameUpgradeInfoProvider", "fetch_game_upgrade_info", bundle);
    }

    private void openLocalGame(Context context, GameDownloadModel model) {
        // Once interceptor 31 passes, the open is reported, the app is launched, GameOpenEvent is
        // posted and dispatchGameOpen updates the open state even when the launch failed. A failed
        // launch falls back to the loading screen only when a plugin is ready for the package.
        // onGameOpened always fires.
        prepareSubGame(model);
        GameInterceptor.intercept(context, model, 31, new GameInterceptCallback() {
            @Override
            public void onGameContinue() {
                AppLogReporter.reportGameOpen(model.getGameInfo().getGameLogInfo(), model.getGameInfo().isOpen());
                boolean launchSuccess = PackageUtil.launchGame(context, model.getGamePackageName(), model);
                VLog.i("VGame_GameTaskManager", "openGame: 打开本地游戏"
                        + (launchSuccess ? "成功" : "失败")
                        + model);

                EventBus.getDefault().post(new GameOpenEvent(model.getGameId(), model.getGamePackageName()));
                dispatchGameOpen(model);

                if (!launchSuccess && PluginUtils.isPluginReady(model.getGamePackageName())) {
                    GameLoadingLauncher.launchGameLoadingActivity(context, model);
                }
                for (DownloadEventListener clickListener : listeners) {
                    clickListener.onGameOpened(model);
                }
            }
        });
    }

    private void openPluginGame(GameDownloadModel model, Context context) {
        prepareSubGame(model);
        GameInterceptor.intercept(context, model, 31, new GameInterceptCallback() {
            @Override
            public void onGameContinue() {
                // If the plugin is not ready and the model is not finished, the open is only
                // reported and logged, and no screen opens. Otherwise the loading activity starts.
                // onGameOpened goes to listeners in both cases.
                if (!PluginUtils.isPluginReady(model.getGamePackageName())
                        && !model.isFinished()) {
                    AppLogReporter.reportGameOpen(model.getGameInfo().getGameLogInfo(), model.getGameInfo().isOpen());
                    VLog.e("VGame_GameTaskManager", "openGame: 插件游戏未安装" + model);
                } else {
                    GameLoadingLauncher.launchGameLoadingActivity(context, model);
                }

                for (DownloadEventListener clickListener : listeners) {
                    clickListener.onGameOpened(model);
                }
            }
        });
    }

    /**
     * 游戏打开后更新游戏的打开状态
     */
    public void dispatchGameOpen(GameDownloadModel model) {
        if (model == null) {
            return;
        }

        // 更新内部状态
        if (model.isGameInstalled()) {
            // The model is changed in place: prompt off, open true, last play time set to now. If
            // extra info exists, the open count goes up by one (3 becomes 4), device played is set
            // and remind times reset to 0. gameStateManager then sends the open notice.
            model.getGameInfo().setPromptInstall(false);
            model.getGameInfo().setOpen(true);
            model.getGameInfo().setLastPlayTime(System.currentTimeMillis());

            ExtraGameInfo extraGameInfo = model.getGameInfo().getExtraGameInfo();
            if (extraGameInfo != null) {
                extraGameInfo.setOpenCount(extraGameInfo.getOpenCount() + 1L);
                extraGameInfo.setDevicePlayed(true);
                extraGameInfo.setActivateRemindTimes(0);
            }
            gameStateManager.notifyOpened(model);
        } else {
            VLog.e("VGame_GameTaskManager", "dispatchGameOpen: 【更新游戏打开状态失败】" + model);
        }

        // The ad-game open mark is set whether or not the installed check above passed.
        if (VApplication.getLogic(AdGameBase.class).isAdGame(model.getGamePackageName())) {
            AdGameInfo2.markOpened(model.getGamePackageName());
        }
    }

    public void openInstalledGame(Context context, String packageName) {
        // For apps installed outside this app's models, so no model exists. launchGame gets null,
        // and dispatchGameOpen and the listeners are not involved.
        if (!PackageUtil.isAppInstalled(packageName)) {
            VLog.e("VGame_GameTaskManager", "本地游戏打开失败，没有安装");
            return;
        }
        EventBus.getDefault().post(new GameOpenEvent(packageName));
        VLog.d("VGame_GameTaskManager", "【打开非通过摸摸鱼下载安装的本地游戏】:" + packageName);
        PackageUtil.launchGame(context, packageName, null);
    }

    /**
     * 按下载链接强制更新游戏
     */
    public void forceUpdate(final Context context, final String activityName, final String packageName, final String gameUrl) {
        // The work is posted to the main thread, so any thread may call this.
        MainThreadHandler.getInstance().post(() -> doForceUpdate(gameUrl, packageName, activityName, context));
    }

    private void doForceUpdate(String gameUrl, String packageName, String activityName, Context context) {
        // The model comes from PluginGameRegistry rather than GameModelManager, and an unknown
        // package does nothing. The URL is set on the core downloader, and a new tracker records
        // the link and the download with the activity name. The loading screen is then launched.
        VLog.e("BackMainService", "mmm 强制更新，url是：" + gameUrl);
        GameDownloadModel model = PluginGameRegistry.getInstance().findGameModel(packageName);
        VLog.e("BackMainService", "mmm 强制更新:  adActivityName:" + activityName + packageName + "  context=" + context + " model:" + model);
        if (model == null) {
            return;
        }

        downloadCoreManager.setDownloadUrl(model, gameUrl);

        GameUpdateTracker tracker = new GameUpdateTracker(model);
        tracker.setGameVersion(model.getGameInfo().getVersionName());
        tracker.trackUpdateLink(activityName);

        // Stored before the download steps run, so onDownloadFinish and onInstalled can find the
        // tracker; any earlier tracker for the package is replaced.
        downloadHelperMap.put(model.getGamePackageName(), tracker);

        tracker.trackUpdateDownload(activityName);

        GameLoadingLauncher.launch(context, model);
    }

    /**
     * 走标准更新渠道的强制更新
     *
     * @param context 上下文
     * @param gameId  游戏id
     */
    public void forceUpdateById(Context context, long gameId) {
        MainThreadHandler.getInstance().post(() -> doForceUpdateById(gameId, context));
    }

    private void doForceUpdateById(long gameId, Context context) {
        // Uses the stored model by id and does nothing when it is missing. It reports the popup
        // event and calls startDownload, which fetches the URL first when it is empty, then
        // launches the loading screen.
        GameDownloadModel model = GameModelManager.getInstance().getGameById(gameId);
        if (model == null) {
            return;
        }

        // 上报强制更新弹窗事件
        GameUpgradeInfoVirtualProvider.VirtualEventReporter.report("forced_update_popup");

        // 开启下载
        startDownload(model);

        // 开启loading
        GameLoadingLauncher.launch(context, model);
    }

    /**
     * 如果有数据就使用传入的，否则直接转换
     */
    public void handleGameClick(Context context, GameSummaryBean summaryBean, GameLogInfo gameLogInfo) {
        VLog.d("VGame_GameTaskManager", "handleGameClick: 【点击游戏入口】GameSummaryBean:" + summaryBean);
        GameDownloadModel model;
        // Prefers the stored model when the id is known, so its current status drives
        // dispatchGameClick; otherwise a model is built from the bean.
        if (GameModelManager.getInstance().hasGame(summaryBean.getId())) {
            model = GameModelManager.getInstance().getGameById(summaryBean.getId());
        } else {
            model = summaryBean.toDownloadModel();
        }
        // Missing log info is built from the bean, and it is written onto the model before
        // dispatch so later click reports carry it.
        if (gameLogInfo == null) {
            gameLogInfo = GameLogInfo.newInstance().fillBasicInfo(summaryBean);
        }
        if (model != null) {
            model.getGameInfo().setGameLogInfo(gameLogInfo);
            handleGameEntry(context, model);
        }
    }

    public void handleGameEntry(Context context, GameDownloadModel model) {
        // Supplies checkAccessAndLaunch as the continue step that download-type statuses in
        // dispatchGameClick end up calling.
        dispatchGameClick(context, model, this::checkAccessAndLaunch);
    }

    public void dispatchGameClick(Context context, GameDownloadModel cachedGame, GameContinueCallback continueCallback) {
        GameTaskManager.getInstance().updateSummary(cachedGame);

        VLog.d("VGame_GameTaskManager", "handleGameClick: 【点击游戏入口】" + cachedGame);

        // Each case returns except status 0 for games that are neither mini nor micro-cloud, and
        // status 6. Those two break to the anti-addiction path at the end. For example, status 0
        // on a native game goes to that path, while status 0 on a mini game opens it.
        switch (cachedGame.getStatus()) {
            case -1:
                GameDetailStarter.startGameDetailById(context, cachedGame.getGameId(), cachedGame.getGameName(), null);
                return;
            case 0:
                if (!cachedGame.isMiniGame() && !cachedGame.isMicroCloudGame()) {
                    break;
                }
                AppLogReporter.reportClick(cachedGame.getGameInfo().getGameLogInfo(), "open");
                GameTaskManager.getInstance().openGame(context, cachedGame);
                return;
            case 1:
            case 3:
            case 34:
            case 35:
                // After interceptor 31, these statuses put the game straight into
                // DownloadQueueManager and do not use continueCallback.
                prepareSubGame(cachedGame);
                GameInterceptor.intercept(context, cachedGame, 31, () -> enqueueDownload(context, cachedGame));
                return;
            case 13:
            case 14:
                // Without network, 13 and 14 open the game. With network they fall through, since
                // there is no break, into the group starting at case 2.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    AppLogReporter.reportOpenAttempt(cachedGame);
                    AppLogReporter.reportClick(cachedGame.getGameInfo().getGameLogInfo(), "open");
                    GameTaskManager.getInstance().openGame(context, cachedGame);
                    return;
                }
                // 有网络时按下载流程处理
            case 2:
            case 4:
            case 31:
            case 33:
                // The label is update for native or plugin updates and download otherwise. The
                // continue step then runs behind interceptor 1.
                AppLogReporter.reportClick(cachedGame.getGameInfo().getGameLogInfo(),
                        cachedGame.isNativeUpdate() || cachedGame.isPluginUpdate() ? "update" : "download");
                runWithContinue(continueCallback, context, cachedGame);
                return;
            case 5:
                // After interceptor 31, install is reported and downloadAndInstall runs; plugin
                // games also get the loading screen.
                GameInterceptor.intercept(context, cachedGame, 31, new GameInterceptCallback() {
                    @Override
                    public void onGameContinue() {
                        AppLogReporter.reportClick(cachedGame.getGameInfo().getGameLogInfo(), "install");
                        GameTaskManager.getInstance().downloadAndInstall(cachedGame);
                        if (cachedGame.isPluginMode()) {
                            GameLoadingLauncher.launchGameLoadingActivity(context, cachedGame);
                        }
                    }
                });
                return;
            case 6:
                break;
            case 7:
            case 15:
            case 16:
                // These statuses only show a toast.
                ToastUtils2.show("暂不支持ScGame");
                return;
            case 8:
                // Dismisses the floating view and does nothing else.
                FloatingViewManager.getInstance().getView().dismiss();
                return;
            case 11:
            case 12:
            case 17:
            case 18:
            case 19:
                // These statuses log an open attempt and a click, then open the game.
                AppLogReporter.reportOpenAttempt(cachedGame);
                AppLogReporter.reportClick(cachedGame.getGameInfo().getGameLogInfo(), "open");
                GameTaskManager.getInstance().openGame(context, cachedGame);
                return;
            case 21:
            case 22:
                // The label depends on which of the two statuses the model has, but
                // setReserveState always gets true.
                AppLogReporter.reportClick(cachedGame.getGameInfo().getGameLogInfo(),
                        cachedGame.getStatus() == 21 ? "cancel_reserve" : "reserve");
                GameTaskManager.getInstance().setReserveState(cachedGame, true);
                return;
            case 23:
            case 24:
                // Same shape as the reserve case, with labels chosen from 23 and 24 and
                // setInstallState always given true.
                AppLogReporter.reportClick(cachedGame.getGameInfo().getGameLogInfo(),
                        cachedGame.getStatus() == 23 ? "cancel_follow" : "follow");
                GameTaskManager.getInstance().setInstallState(cachedGame, true);
                return;
            case 32:
                // Opens only native games still installed on the device; anything else with this
                // status does nothing.
                if (cachedGame.isNativeMode() && PackageUtil.isAppInstalled(cachedGame.getGamePackageName())) {
                    AppLogReporter.reportClick(cachedGame.getGameInfo().getGameLogInfo(), "open");
                    GameTaskManager.getInstance().openGame(context, cachedGame);
                }
                return;
            default:
                // Any other status does nothing.
                return;
        }
        // 需要下载的游戏：先做防沉迷检查，通过后继续
        AntiAddictionLogic.getInstance().setRealNameCallback(new RealNameCallback() {
            // The real-name callback is set before the check. If checkGameOpenFromTop returns
            // false, the continue step runs at once; otherwise running it is left to onComplete.
            @Override
            public void onComplete() {
                runWithContinue(continueCallback, context, cachedGame);
            }
        });
        AppLogReporter.reportClick(cachedGame.getGameInfo().getGameLogInfo(), "download");
        if (!AntiAddictionLogic.getInstance().checkGameOpenFromTop(cachedGame)) {
            runWithContinue(continueCallback, context, cachedGame);
        }
    }

    /**
     * The last step of a click once the status branch and interceptor pass. handleGameEntry
     * supplies checkAccessAndLaunch, and other callers of dispatchGameClick may supply their own.
     */
    public interface GameContinueCallback {
        /**
         * 游戏切入过程，由外部实现
         *
         * @param context   上下文
         * @param gameModel 目标游戏
         */
        void toGameContinue(Context context, GameDownloadModel gameModel);
    }


    private static void enqueueDownload(Context context, GameDownloadModel cachedGame) {
        // Shared by dispatchGameClick and checkAccessAndLaunch as the single way clicks add a game
        // to DownloadQueueManager.
        DownloadQueueManager.getInstance().enqueue(context, cachedGame);
    }

    private void runWithContinue(GameContinueCallback continueCallback, Context
            context, GameDownloadModel cachedGame) {

        // Interceptor 1 gates every continueCallback call made through this method.
        GameInterceptor.intercept(context, cachedGame, 1, () -> invokeContinue(continueCallback, context, cachedGame));
    }

    private static void invokeContinue(GameContinueCallback continueCallback, Context context, GameDownloadModel cachedGame) {
        continueCallback.toGameContinue(context, cachedGame);
    }

    private void checkAccessAndLaunch(Context context, GameDownloadModel gameModel) {
        // 广告游戏直接交给广告下载处理
        if (gameModel.isAd()) {
            AdDownloadManager.INSTANCE.startDownload(context, gameModel);
            return;
        }
        // Other games need network; without it a toast is shown and nothing starts.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils2.show(context.getResources().getString(R.string.common_no_net));
            return;
        }
        // After the legal check passes, mini, micro-cloud and cloud games launch directly and all
        // others are queued. onDenied does nothing, so a denied game is left as it was.
        LegalDownloadChecker.checkBeforeDownload(context, gameModel, new LegalCheckListener() {
            @Override
            public void onPass() {
                if (gameModel.isMiniGame()) {
                    MiniGameTaskManager.launchGame(context, gameModel);
                } else if (gameModel.isMicroCloudGame()) {
                    MicroCloudGameLauncher.launch(context, gameModel);
                } else if (CloudGameLauncher.isCloudGame(gameModel)) {
                    CloudGameLauncher.launch(context, gameModel);
                } else {
                    enqueueDownload(context, gameModel);
                }
            }

            @Override
            public void onDenied() {

            }
        });
    }


    private void reportDownloadFinished(GameDownloadModel model) {
        if (model == null) {
            return;
        }
        VLog.d("VGame_GameTaskManager", "reportDownloadFinished: DownloadFinishReporting");
        // The branch depends on the ad-game list, not the model's mode: ad games report as plugin
        // finished and all others as native finished.
        if (VApplication.getLogic(AdGameBase.class).isAdGame(model.getGamePackageName())) {
            AppLogReporter.reportPluginFinished(model);
        } else {
            AppLogReporter.reportNativeFinished(model);
        }
    }

    private void reportGameInstalled(GameDownloadModel model) {
        if (model == null) {
            return;
        }

        DownloadedGameInfo gameInfo = model.getGameInfo();
        // Returns when the package manager has no info for the package. Ad games then report as
        // plugin installs and others as native installs.
        if (PackageUtil.getPackageInfo(gameInfo.getPackageName()) == null) { //没有安装apk，不处理
            return;
        }
        VLog.d("VGame_GameTaskManager", "reportGameInstalled: " + gameInfo.getGameLogInfo());
        if (VApplication.getLogic(AdGameBase.class).isAdGame(model.getGamePackageName())) {
            AppLogReporter.reportPluginInstalled(model);
        } else {
            AppLogReporter.reportNativeInstalled(model);
        }
    }

    /**
     * 父子游戏中，包名已存在但该游戏id不在列表中时，额外准备该游戏
     */
    public void prepareSubGame(GameDownloadModel model) {
        // Acts only for sub or original games. When a game with the same package is stored but
        // this id is not, the status checker is told about this model. For example, a child game
        // 200 sharing the package of stored game 100 triggers onGameStatusChanged.
        if (!(model.isSubGame() || model.isOriginalGame())) {
            return;
        }
        if (GameModelManager.getInstance().containsPackage(model.getGamePackageName())
                && !GameModelManager.getInstance().hasGame(model.getGameId())) {
            gameInstallManager.onGameStatusChanged(model);
        }
    }

    /**
     * 取消游戏更新，仅支持原生和插件模式
     */
    public void cancelGameUpdate(GameDownloadModel model) {
        VLog.d("VGame_GameTaskManager", "cancelGameUpdate: 【取消游戏更新】" + model);
        // Models in neither native nor plugin mode are logged and ignored; the others are
        // cancelled in the core downloader.
        if (!(model.isNativeMode() || model.isPluginMode())) {
            VLog.e("VGame_GameTaskManager", "cancelGameUpdate: 【取消游戏更新】失败，非法的游戏mode：" + model);
            return;
        }
        downloadCoreManager.cancelUpdate(model);
    }

    /**
     * Both the core manager and the queue are paused, so queued games do not start afterwards.
     * The running tasks are remembered for resumeAll.
     */
    public void pauseAll() {
        downloadCoreManager.suspendAll();
        DownloadQueueManager.getInstance().pauseAll();
    }

    public void cancelAll() {
        // Cancels in the core downloader and in DownloadQueueManager, so queued games are dropped
        // as well as running ones.
        downloadCoreManager.cancelAll();
        DownloadQueueManager.getInstance().cancelAll();
    }
}
