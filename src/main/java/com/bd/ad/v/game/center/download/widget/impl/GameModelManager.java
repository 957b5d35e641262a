/*
 * Keeps an in-memory registry of downloaded game models, loaded once from the download database on
 * a background thread and then served by game id, package name, download URL and other keys. The
 * constructor starts one of two loaders: a single-pass loader, or a fast loader that reads all
 * rows, sorts them, splits the sorted positions into groups and initializes the groups on several
 * threads, while a caller asking for one id can initialize that model early on its own thread.
 * Readers block on latches until loading has reached the point they need. Later changes arrive
 * through a download-state listener that updates both maps and the database, and unfinished ad-SDK
 * games found during loading are deleted afterwards.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bd.ad.mira.engine.Plugin64InfoHelper;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.assist.AssistGameRegistry;
import com.bd.ad.v.game.center.assist.GameCacheManager;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.download.DownloadModelFilter;
import com.bd.ad.v.game.center.download.callback.DownloadStateCallback;
import com.bd.ad.v.game.center.download.bean.ApiBeanConverter;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.download.error.ErrorReporter;
import com.bd.ad.v.game.center.download.init.DownloadDbOptimizeConstant;
import com.bd.ad.v.game.center.download.init.DownloadDbUtil;
import com.bd.ad.v.game.center.download.init.GameModelCacheSyncManager;
import com.bd.ad.v.game.center.download.init.GameModelInitDepend;
import com.bd.ad.v.game.center.download.init.IntegerList;
import com.bd.ad.v.game.center.download.init.LaunchCostTimer;
import com.bd.ad.v.game.center.download.init.LightDownloadInfo;
import com.bd.ad.v.game.center.download.init.depend.GameModelInitDependImpl;
import com.bd.ad.v.game.center.download.init.report.LauncherABMonitor;
import com.bd.ad.v.game.center.download.init.report.LauncherABPeriod;
import com.bd.ad.v.game.center.download.widget.CallbackDispatcher;
import com.bd.ad.v.game.center.download.widget.GameDownloadListener;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.ExtraGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle;
import com.bd.ad.v.game.center.utils.ParcelableCloner;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * 游戏数据管理
 */
public class GameModelManager {

    private static final String TAG = "VGame_GameModelManager";

    /**
     * Checked by each PatchProxy.proxy call below; when that call reports isSupported, its result
     * takes the place of the method's own body, which then returns at once.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Primary store of every loaded or added model, keyed by game id. Unfinished ad-SDK models are
     * kept out of it during loading. Every lookup, count and copy below reads from this map or
     * from modelsByPackage.
     */
    private final ConcurrentHashMap<Long, GameDownloadModel> gameModelsById = new ConcurrentHashMap<>();
    /**
     * One model per package name, holding the same objects as gameModelsById. During loading a
     * sub-game only fills a package that no other stored model took, so a main game wins its
     * package whatever the row order.
     */
    private final ConcurrentHashMap<String, GameDownloadModel> modelsByPackage = new ConcurrentHashMap<>();

    /**
     * Keyed by package name; addPendingModel keeps the first model offered for a package and
     * ignores later ones. Loading never touches it, so the pending methods do not wait.
     */
    private final Map<String, GameDownloadModel> pendingModels = new HashMap<>();

    /**
     * Callers of fetchAllModels that arrived before loading ended. Each entry is removed just
     * before it is called, so a callback runs at most once even when the loader and fetchAllModels
     * race; the copy-on-write list lets a loop keep iterating while entries are removed.
     */
    private final List<ModelsCallback> callbacks = new CopyOnWriteArrayList();

    /**
     * Volatile so the unlocked null check in getInstance sees a fully built instance.
     */
    private static volatile GameModelManager instance;

    /**
     * Scratch state of the fast loader: initModelsById and initModelList hold the raw rows (the
     * list in sorted order), initStatusById each row's status at read time for
     * reportDownloadedGameV2, and initTasksByIndex the download task info keyed by position in the
     * sorted list. They are emptied after loading and again by releaseInitCache.
     */
    private volatile Map<Long, GameDownloadModel> initModelsById = null;
    private volatile List<GameDownloadModel> initModelList = null;
    private volatile Map<Long, Integer> initStatusById = null;
    private volatile Map<Integer, LightDownloadInfo> initTasksByIndex = new HashMap<>();

    /**
     * Filled by the worker that handles the group holding index 0, with the models at sorted
     * positions 0 to 4 in that group; emptied by clearTop5Models.
     */
    private volatile List<GameDownloadModel> top5Models = new CopyOnWriteArrayList<GameDownloadModel>();
    /**
     * Groups of positions in the sorted initModelList. Workers poll it until it is empty, so each
     * group is handled by exactly one worker.
     */
    private final ConcurrentLinkedQueue<IntegerList> initGroupQueue = new ConcurrentLinkedQueue<>();
    /**
     * Read once per instance; the constructor and waitIfNeedFast both branch on it.
     */
    private final boolean useFastInit = DownloadDbOptimizeConstant.optEnable;

    /**
     * initDone means loading has ended, with or without an error; dbReady (fast loader only) means
     * the sorted list and task map exist; top5Ready means the group holding index 0 is done. Each
     * flag is set before its latch is counted down, and the wait loops re-check the flag after
     * every await.
     */
    private volatile boolean initDone = false;
    private volatile boolean dbReady = false;
    private volatile boolean top5Ready = false;
    private final CountDownLatch initLatch = new CountDownLatch(1);

    /**
     * Both are taken from ServiceLocator when the instance is built. widgetRegistry is told about
     * loaded and changed models; downloadNotifier receives modelUpdateListener as its callback and
     * carries status changes out.
     */
    private final GameDownloadListener widgetRegistry =
            ServiceLocator.getInstance().get(ServiceLocator.statusCheckerKey);
    private final CallbackDispatcher downloadNotifier =
            ServiceLocator.getInstance().get(ServiceLocator.callbackDispatcherKey);

    /**
     * Supplies the comparator that orders the loaded rows and the executor that runs the extra
     * InitRunnable workers.
     */
    private final GameModelInitDepend initExecutorProvider = new GameModelInitDependImpl();
    /**
     * Created in doInitV2 once the worker count is known, with one count per InitRunnable; null
     * before that, which the finally block of doInitV2 allows for.
     */
    private volatile CountDownLatch initSyncLatch = null;
    /**
     * dbReadyLatch releases waitForDbReady; top5Latch is released by the group holding index 0 or,
     * failing that, by the finally block of doInitV2.
     */
    private CountDownLatch dbReadyLatch = new CountDownLatch(1);
    private CountDownLatch top5Latch = new CountDownLatch(1);

    private LaunchCostTimer initTimer = new LaunchCostTimer();

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null test inside it stops two first callers from both building an instance. Building it
     * starts background loading, so this returns before the data is ready.
     */
    public static GameModelManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 17679);
        if (result.isSupported) {
            return (GameModelManager) result.result;
        }
        if (instance == null) {
            synchronized (GameModelManager.class) {
                if (instance == null) {
                    instance = new GameModelManager();
                }
            }
        }
        return instance;
    }

    /**
     * Instance field initializers, including adModels and modelUpdateListener further down, run
     * before this body, so both loaders already see them set.
     */
    private GameModelManager() {
        if (useFastInit) {
            initV2();
        } else {
            init();
        }
    }

    /**
     * Unfinished ad-SDK models collected during loading instead of being stored. After loading
     * each one is passed to deleteAdGame and removed from the database, then the list is cleared.
     */
    private List<GameDownloadModel> adModels = new CopyOnWriteArrayList<>();

    /**
     * Single-pass loader: starts the timing period, hands doInit to a named IO executor and
     * registers modelUpdateListener at once, so listener calls that come in before loading ends
     * block in waitIfNeed rather than finding empty maps.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17661).isSupported) {
            return;
        }
        LauncherABMonitor.getInstance().markStart(LauncherABPeriod.DB_INIT_TOTAL);
        final long start = SystemClock.elapsedRealtime();
        VThreadExecutor.obtainIOExecutor("game_model_manager_init")
                .execute(() -> doInit(start));
        downloadNotifier.setCallback(modelUpdateListener);
    }

    /**
     * Reads every row, builds and reports one model per row, and files each into adModels or the
     * two maps. All the release work sits in finally, so initDone is set and initLatch opened even
     * when the database read throws, and no waiter is left blocked.
     */
    private void doInit(long start) {
        if (PatchProxy.proxy(new Object[]{new Long(start)}, this, quickRedirect, false, 17669).isSupported) {
            return;
        }
        try {
            VLog.d(TAG, "init: 【数据初始化】");
            GameModelCacheSyncManager.INSTANCE.updateStatus(GameModelCacheSyncManager.DownloadCacheSyncStatus.START);
            List<DownloadedGameInfo> downloadedGameInfos = DownloadGameDatabase.getInstance().getDownloadGameInfoDao()
                    .getAll();
            LauncherABMonitor.getInstance().setCount(downloadedGameInfos.size());
            DownloadDbOptimizeConstant.setGameCount(downloadedGameInfos.size());
            for (DownloadedGameInfo downloadedGameInfo : downloadedGameInfos) {
                GameDownloadModel model = new GameDownloadModel(downloadedGameInfo);
                ExtraGameInfo extraGameInfo = downloadedGameInfo.getExtraGameInfo();
                AppLogReporter.reportModelLoaded(model);
                // Runs for every row, ad-SDK rows included, before the row is filtered.
                widgetRegistry.onDownloadAdded(model);

                // An ad-SDK row whose model reports isAdFinish is stored like any other game.
                if (extraGameInfo != null && extraGameInfo.isFromAdSDK() && !model.isAdFinish()) {
                    adModels.add(model);
                } else {
                    gameModelsById.put(model.getGameId(), model);
                    if (!model.isSubGame()) { //子游戏只需要添加一个packageName
                        putPackage(model);
                    }
                    VLog.d(TAG, "【从数据库获得】" + model + " versionCode:" + model.getGameInfo().getCurVersionCode());
                }
            }

            // Second pass: gives a package entry to sub-games whose package no main game claimed.
            // With two sub-games on one package and no main game, the first met in map iteration
            // order wins.
            for (GameDownloadModel model : gameModelsById.values()) {
                if (model.getGamePackageName() != null && !modelsByPackage.containsKey(model.getGamePackageName())) { //子游戏只需要添加一个packageName
                    putPackage(model);
                }
            }
        } catch (Throwable e) {
            VLog.e(TAG, "【数据初始化出错】", e);
            ErrorReporter.report(e, "数据库初始化出错", true);
        } finally {
            initDone = true;
            initLatch.countDown();
            LauncherABMonitor.getInstance().markEnd(LauncherABPeriod.DB_INIT_TOTAL);
            LauncherABMonitor.getInstance().reportDbLoadSuccess();
            // Callbacks registered before initDone became true are served here with one shared
            // list; the remove check keeps a callback from also being served by fetchAllModels,
            // which reads initDone again after queuing it.
            if (callbacks.size() > 0) {
                ArrayList<GameDownloadModel> all = copyAllModels();
                for (ModelsCallback callback : callbacks) {
                    if (callbacks.remove(callback)) {
                        callback.onModelsReady(all);
                    }
                }
            }

            GameModelCacheSyncManager.INSTANCE.updateStatus(
                    GameModelCacheSyncManager.DownloadCacheSyncStatus.SUCCESS);
            long end = SystemClock.elapsedRealtime();
            VLog.d(TAG, "【数据加载完成】" + gameModelsById.size() + ",耗时=" + (end - start));
            EventTracker.getInstance().event("game_init").put("num", gameModelsById.size()).put("init_time", end - start)
                    .report();
            //清除广告游戏
            try {
                // Deletion runs after waiters are released, so it does not delay readers; an
                // exception ends the loop and skips the clear.
                for (GameDownloadModel model : adModels) {
                    GameTaskManager.getInstance().deleteAdGame(model);
                    DownloadGameDatabase.getInstance().deleteGame(model);
                }
                adModels.clear();
            } catch (Exception e) {
                VLog.w(TAG, "清除广告游戏失败");
            }

        }
    }

    /**
     * Fast loader entry: same shape as init, with an extra timing period for the raw read and
     * doInitV2 as the task.
     */
    private void initV2() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17670).isSupported) {
            return;
        }
        LauncherABMonitor.getInstance().markStart(LauncherABPeriod.DB_READ_ALL);

        LauncherABMonitor.getInstance().markStart(LauncherABPeriod.DB_INIT_TOTAL);
        initTimer.logStart("实际开始时间");
        final long start = SystemClock.elapsedRealtime();
        VThreadExecutor.obtainIOExecutor("game_model_manager_init")
                .execute(() -> doInitV2(start));

        downloadNotifier.setCallback(modelUpdateListener);
    }

    /**
     * Reads all rows at once, sorts them, splits the sorted positions into groups and lets several
     * InitRunnable workers, the current thread among them, initialize the groups; dbReady opens as
     * soon as the sorted list and task map exist, well before the groups finish. The finally block
     * opens every latch whatever happened, then hands callbacks and ad deletion to a CPU executor
     * and schedules the report and cache release.
     */
    private void doInitV2(long start) {
        if (PatchProxy.proxy(new Object[]{new Long(start)}, this, quickRedirect, false, 17666).isSupported) {
            return;
        }
        try {
            VLog.d(TAG, "init: 【数据初始化v2】");
            initTimer.logStep("子线程初始化时间");
            // The first group holds smallLimit positions and later ones limit, while any tail of
            // up to limit positions becomes the last group. For 23 rows this gives groups 0-4,
            // 5-14 and 15-22.
            final int limit = 10;
            final int smallLimit = 5;
            GameModelCacheSyncManager.INSTANCE.updateStatus(
                    GameModelCacheSyncManager.DownloadCacheSyncStatus.START);
            // Row verification is off only for the bulk read and is restored in finally even if
            // the read throws; initModel later calls fromDBStr on each model one by one.
            DownloadedGameInfo.disableVerify = true;
            List<DownloadedGameInfo> list;
            try {
                list = DownloadGameDatabase.getInstance().getDownloadGameInfoDao().getAll();
            } finally {
                DownloadedGameInfo.disableVerify = false;
            }

            final int size = list.size();
            LauncherABMonitor.getInstance().setCount(size);
            LauncherABMonitor.getInstance().markEnd(LauncherABPeriod.DB_READ_ALL);
            initTimer.logStep("init: 【list一次性读完,size=" + size);
            // The +2 leaves spare capacity over the row count.
            initModelsById = new HashMap<>(list.size() + 2);
            initStatusById = new HashMap<>(list.size() + 2);
            initModelList = new ArrayList<>(list.size() + 2);
            DownloadDbOptimizeConstant.setGameCount(size);

            boolean needQueryGameInstallList = false;
            for (DownloadedGameInfo gameInfo : list) {
                GameDownloadModel model = new GameDownloadModel(gameInfo);
                initModelsById.put(model.getGameId(), model);
                initModelList.add(model);
                // Set at most once; it decides whether PluginUtils.getAllPluginPackages runs
                // before any group is initialized.
                if (!needQueryGameInstallList && (model.isPluginInstalled() || model.isPluginUpdate())) {
                    needQueryGameInstallList = true;
                }
                // Status as read from the row, before initModel runs; reportDownloadedGameV2
                // reports this value.
                initStatusById.put(model.getGameId(), model.getStatus());
            }
            initTimer.logStep("init: 【数据库全部加载进dbModel】");

            VLog.d(TAG, "init: 【数据库一次性读完】");
            // Sorting has to come before grouping and the task query, because group entries,
            // initTasksByIndex keys and the index search in waitIfNeedFast all mean positions in
            // this sorted list.
            Collections.sort(initModelList, initExecutorProvider.getComparator());
            initTimer.logStep("init: 【数据库排序完成】");
            VLog.d(TAG, "init: 【数据库排序完成】");
            boolean top5GameFirst = true;
            // The test i + limit < size picks between a full group and the tail group, and
            // top5GameFirst makes only the first full group small. For 12 rows: 0+10 < 12 gives
            // group 0-4 and i=5; 5+10 is not below 12, so 5-11 becomes the last group. For 8 rows
            // the whole range 0-7 is one group.
            for (int i = 0; i < size; ) {
                IntegerList groupedIndex = new IntegerList();
                if (i + limit < size) {
                    int sublimit = top5GameFirst ? smallLimit : limit;
                    for (int j = i; j < i + sublimit; j++) {
                        groupedIndex.getValues().add(j);
                    }
                    top5GameFirst = false;
                    i += sublimit;
                    initGroupQueue.add(groupedIndex);
                } else {
                    for (; i < size; i++) {
                        groupedIndex.getValues().add(i);
                    }
                    initGroupQueue.add(groupedIndex);
                    break;
                }
            }
            initTimer.logStep("init: 【分组耗时】");

            //查询数据库，记录所有下载中的任务
            LauncherABMonitor.getInstance().markStart(LauncherABPeriod.DB_STATUS_QUERY);
            // Maps download URL to sorted position for models that are downloading, paused,
            // pending or queuing; two models sharing a URL keep the later position.
            // queryDownloadInfos answers with task info keyed by those positions.
            Map<String, Integer> downloadingTasksUrl = new HashMap<>();
            for (int i = 0; i < initModelList.size(); i++) {
                GameDownloadModel model = initModelList.get(i);
                if (model.isDownloading() || model.isPause() || model.isPending() || model.isQueuing()) {
                    downloadingTasksUrl.put(model.getDownloadUrl(), i);
                }
            }
            initTasksByIndex = DownloadDbUtil.queryDownloadInfos(downloadingTasksUrl);
            // Released after sorting and the task query. waitIfNeedFast needs initModelList in its
            // final order and initTasksByIndex filled, not every model initialized.
            dbReady = true;
            dbReadyLatch.countDown();
            LauncherABMonitor.getInstance().markEnd(LauncherABPeriod.DB_STATUS_QUERY);

            initTimer.logStep("init: 【一次查询所有暂停任务】" + downloadingTasksUrl.size());
            LauncherABMonitor.getInstance().markStart(LauncherABPeriod.DB_GET_INSTALLED_PKG);
            if (needQueryGameInstallList) {
                VLog.d(TAG, "needQueryGameInstallList=true，先初始化安装列表");
                PluginUtils.getAllPluginPackages();
            }
            LauncherABMonitor.getInstance().markEnd(LauncherABPeriod.DB_GET_INSTALLED_PKG);
            initTimer.logStep("init: 【读取安装列表耗时】");
            // Worker count is the optimize level capped by the number of groups and raised to at
            // least 1. With level 4 and 3 groups it is 3: two runnables on the executor plus the
            // current thread. With no rows the queue is empty, one worker runs and returns at
            // once, and the latch reaches zero.
            int taskSize = DownloadDbOptimizeConstant.getDbOptimizeLevel();
            int realTaskSize = initGroupQueue.size() >= taskSize ? taskSize : initGroupQueue.size();
            realTaskSize = realTaskSize < 1 ? 1 : realTaskSize;
            initSyncLatch = new CountDownLatch(realTaskSize);
            VLog.d(TAG, "初始化：taskSize=" + realTaskSize + ",size=" + size);
            for (int i = 0; i < realTaskSize - 1; i++) {
                initExecutorProvider.getExecutor().execute(new InitRunnable());
            }

            // Returns only when the queue is empty, so other workers may still be finishing their
            // last group when the wait below begins.
            new InitRunnable().run(); //当前线程也参与分组初始化

            VLog.d(TAG, "初始化：new InitRunnable.run执行完成");
            VLog.d(TAG, "初始化：initSyncLatch.getCount()=" + initSyncLatch.getCount());
            int count = 0;
            // The await is retried when it throws, at most three times; a normal return breaks
            // out, so count reaches 3 only after three failures.
            while (count < 3 && initSyncLatch.getCount() > 0) {
                try {
                    VLog.d(TAG, "initV2,进入等待await==》");
                    initSyncLatch.await();
                    break;
                } catch (Exception e) {
                    VLog.e(TAG, "initV2等待异常: ", e);
                    count++;
                }
            }
            if (count == 3) {
                VLog.e(TAG, "初始化：非法等待中断=" + initSyncLatch.getCount());
            }
            initTimer.logStep("init: 【全部任务执行完成耗时】");

            //子游戏只需要添加一个packageName
            for (GameDownloadModel model : gameModelsById.values()) {
                // Same second pass as in doInit, run after every group so a sub-game fills a
                // package only when no main game took it.
                if (model.getGamePackageName() != null && !modelsByPackage.containsKey(model.getGamePackageName())) {
                    putPackage(model);
                }
            }
        } catch (Throwable e) {
            // An error anywhere above still reaches the finally block, so waiters are released
            // with whatever models were stored by then.
            VLog.e(TAG, "【数据初始化出错】", e);
            ErrorReporter.report(e, "数据库初始化出错", true);
        } finally {
            initTimer.logStep("init: 【进入finally代码块】");
            initTimer.logTotal("init: 【进入finally代码块】");
            // Every flag is set and every latch forced open here, error or not, so waitIfNeed,
            // waitForDbReady, waitIfNeedFast and anything blocked on initSyncLatch or top5Latch
            // are all released.
            initDone = true;
            dbReady = true;
            top5Ready = true;
            initLatch.countDown();
            dbReadyLatch.countDown();
            // Counts initSyncLatch down to zero only if the workers did not; the loop is skipped
            // when an early failure left the latch uncreated.
            while (initSyncLatch != null && initSyncLatch.getCount() > 0) {
                VLog.d(TAG, "【finally代码块，非法的initSyncLatch锁持有】" + initSyncLatch.getCount());
                initSyncLatch.countDown();
            }
            while (top5Latch != null && top5Latch.getCount() > 0) {
                VLog.d(TAG, "【finally代码块，非法的top5GameLatch锁持有】");
                top5Latch.countDown();
            }

            long end = SystemClock.elapsedRealtime();
            LauncherABMonitor.getInstance().markEnd(LauncherABPeriod.DB_INIT_TOTAL);
            LauncherABMonitor.getInstance().reportDbLoadSuccess();
            // Callback delivery and ad-game deletion move to a CPU executor after the flags are
            // set, so this thread goes on to clear its scratch data without waiting for callbacks.
            VThreadExecutor.obtainCPUExecutor("GameModelManager.fetchCallbacks").execute(new Runnable() {

                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17653).isSupported) {
                        return;
                    }
                    if (callbacks.size() > 0) {
                        ArrayList<GameDownloadModel> all = copyAllModels();
                        for (ModelsCallback callback : callbacks) {
                            if (callbacks.remove(callback)) {
                                callback.onModelsReady(all);
                            }
                        }
                    }
                    //清除广告游戏
                    try {
                        for (GameDownloadModel model : adModels) {
                            GameTaskManager.getInstance().deleteAdGame(model);
                            DownloadGameDatabase.getInstance().deleteGame(model);
                        }
                        adModels.clear();
                    } catch (Exception e) {
                        VLog.w(TAG, "清除广告游戏失败");
                    }
                }
            });
            GameModelCacheSyncManager.INSTANCE.updateStatus(
                    GameModelCacheSyncManager.DownloadCacheSyncStatus.SUCCESS);
            VLog.d(TAG, "【数据加载完成_New】" + gameModelsById.size() + ",耗时=" + (end - start));
            EventTracker.getInstance().event("game_init").put("num", gameModelsById.size()).put("init_time", end - start)
                    .report();
            // The raw list and id map are emptied only after initDone is set, so later calls to
            // waitIfNeedFast return on their initDone check before reading them.
            if (initModelList != null) {
                initModelList.clear();
            }
            if (initModelsById != null) {
                initModelsById.clear();
            }
            // The status report runs 8 s after loading; releaseInitCache runs after 60 s and
            // empties the scratch data that is left.
            MainThreadHandler.getInstance().postDelayed(() -> reportGameDownload(), 8000L);
            MainThreadHandler.getInstance().postDelayed(() -> releaseInitCache(), 60 * 1000L);
        }

    }

    private void reportGameDownload() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17678).isSupported) {
            return;
        }
        VThreadExecutor.obtainCPUExecutor("GameModelManager.reportGameDownload").execute(() -> reportDownloadedGameV2());
    }

    /**
     * Reports each stored model with the status its row had when read, falling back to the current
     * status for models without one, such as those added after loading. initStatusById is created
     * empty when null and cleared at the end, so a later run reports only current statuses.
     */
    private void reportDownloadedGameV2() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17697).isSupported) {
            return;
        }
        LaunchCostTimer timer = new LaunchCostTimer();
        if (initStatusById == null) {
            initStatusById = new HashMap<>();
        }
        for (GameDownloadModel model : gameModelsById.values()) {
            Integer status = initStatusById.get(model.getGameId());
            if (status == null) {
                status = model.getStatus();
            }
            //在每次打开app的时候，上传下所有游戏的下载状态
            AppLogReporter.reportDownloadedGame(model, status);
        }
        initStatusById.clear();
        timer.logStep("埋点reportDownloadedGameV2上报完成");
    }

    /**
     * Receives the sorted list built by copyAllModels once loading has ended.
     */
    public interface ModelsCallback {
        void onModelsReady(List<GameDownloadModel> list);
    }

    /**
     * Null models are ignored and the first model offered for a package stays; a model with a null
     * package fills the null key once, as HashMap allows.
     */
    public void addPendingModel(GameDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 17690).isSupported) {
            return;
        }
        if (model == null) return;
        if (pendingModels.containsKey(model.getGamePackageName())) return;
        pendingModels.put(model.getGamePackageName(), model);
    }

    public List<GameDownloadModel> getPendingModels() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17689);
        if (result.isSupported) {
            return (List<GameDownloadModel>) result.result;
        }
        // A new list over the current values, in the map's iteration order.
        return new ArrayList<>(pendingModels.values());
    }

    /** Drops the pending model of one package. */
    public void removePendingModel(String packageName) {
        pendingModels.remove(packageName);
    }

    public void clearPendingModels() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17671).isSupported) {
            return;
        }
        pendingModels.clear();
    }

    /**
     * Blocks until initDone. The flag is checked again after each await, so an interrupted await
     * logs and waits again instead of returning early.
     */
    private void waitIfNeed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17665).isSupported) {
            return;
        }
        while (!initDone) {
            try {
                initLatch.await();
            } catch (Exception e) {
                VLog.e(TAG, "waitIfNeed: ", e);
            }
        }
    }

    /**
     * Only the fast path reaches this. With the single-pass loader nothing counts dbReadyLatch
     * down, which is why waitIfNeedFast hands that path to waitIfNeed first.
     */
    private void waitForDbReady() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17672).isSupported) {
            return;
        }
        while (!dbReady) {
            try {
                dbReadyLatch.await();
            } catch (Exception ex) {
                VLog.e(TAG, "waitForDbReady: ", ex);
            }
        }
    }

    /**
     * 只等待某一个ID的初始化，而不是统一等待；所有任务初始化完成时无需等待
     */
    private void waitIfNeedFast(long id) {
        // On the fast path a caller asking for one id waits only until the rows are sorted, then
        // initializes that one model itself if no worker has done so yet, rather than waiting for
        // every group.
        if (PatchProxy.proxy(new Object[]{new Long(id)}, this, quickRedirect, false, 17686).isSupported) {
            return;
        }
        if (!useFastInit) {
            waitIfNeed();
            return;
        }
        if (initDone) return;//所有都加载完成，无需加锁

        // After this wait initModelsById and initModelList are filled; initDone is read again
        // because loading may have ended during the wait, after which the scratch data is emptied.
        waitForDbReady();
        if (initDone) return;

        // An id with no database row returns here without waiting for the full load.
        GameDownloadModel model = initModelsById.get(id);

        if (model == null) return;//数据库中没有这个游戏，直接返回
        VLog.d(TAG, "waitIfNeedFast: gameId=" + id + "，需要从加载完成里面等");
        GameDownloadModel modelInComplete = gameModelsById.get(id);
        if (modelInComplete != null) return;//最终初始化里面已经有了，同样无需等待

        //走到这里就是已经有了基础model（从数据库初始化一次性读出来的），但是最终model还没有
        //下面直接完成这一条数据的初始化
        int index = -1;
        // Linear search for the id's sorted position, needed because initTasksByIndex is keyed by
        // position. With ids sorted as [7, 3, 9], a request for 3 finds index 1 and passes task 1,
        // if there is one.
        for (int i = 0; i < initModelList.size(); i++) {
            if (initModelList.get(i).getGameId() == id) {
                model = initModelList.get(i);
                index = i;
                break;
            }
        }
        if (index == -1) {
            return; //这个model在加载的初始状态里面都没找到，直接返回
        }
        // Any error reading the task map is ignored and the model is initialized with a null task.
        LightDownloadInfo task = null;
        try {
            if (initTasksByIndex != null) {
                task = initTasksByIndex.get(index);
            }
        } catch (Throwable e) {
        }
        // Initializes this model on the caller's thread; a worker reaching the same position later
        // skips it, because the id is then in gameModelsById.
        initModel(model, index, task);
    }

    public void clearTop5Models() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17693).isSupported) {
            return;
        }
        if (top5Models != null) {
            top5Models.clear();
        }
    }

    /**
     * Runs on the main thread 60 s after loading; empties top5Models and the fast loader's scratch
     * collections, leaving the references in place.
     */
    private void releaseInitCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17704).isSupported) {
            return;
        }
        clearTop5Models();
        if (initModelsById != null) {
            initModelsById.clear();
        }
        if (initModelList != null) {
            initModelList.clear();
        }
        if (initStatusById != null) {
            initStatusById.clear();
        }
        if (initTasksByIndex != null) {
            initTasksByIndex.clear();
        }
    }

    public List<GameShortInfo> getApiBeans() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17699);
        if (result.isSupported) {
            return (List<GameShortInfo>) result.result;
        }
        // This waits once for full init, so each getApiBeanById call below returns from
        // waitIfNeedFast immediately.
        waitIfNeed();
        List<GameShortInfo> infos = new ArrayList<>();
        Collection<GameDownloadModel> models = gameModelsById.values();
        for (GameDownloadModel model : models) {
            GameShortInfo info = getApiBeanById(model.getGameId());
            if (info != null) {
                infos.add(info);
            }
        }
        // Order comes from GameShortInfo's own comparison; an id whose model is removed between
        // the two reads yields null and is skipped.
        Collections.sort(infos);
        return infos;
    }

    /**
     * Waits for the full load, then returns copyAllModels, which leaves out assist games.
     */
    public ArrayList<GameDownloadModel> getSortedModels() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17707);
        if (result.isSupported) {
            return (ArrayList<GameDownloadModel>) result.result;
        }
        waitIfNeed();
        return copyAllModels();
    }

    /**
     * Runs each stored model through ParcelableCloner, drops null results and, when the assist
     * registry is enabled, assist games, then sorts by GameDownloadModel's natural order. The
     * loader threads call it too, so it must not wait for loading itself.
     */
    private ArrayList<GameDownloadModel> copyAllModels() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17687);
        if (result.isSupported) {
            return (ArrayList<GameDownloadModel>) result.result;
        }
        boolean isAssistEnable = AssistGameRegistry.getInstance().isEnabled();
        ArrayList<GameDownloadModel> models = new ArrayList<>();
        Collection<GameDownloadModel> all = gameModelsById.values();
        for (GameDownloadModel model : all) {
            GameDownloadModel clone = ParcelableCloner.INSTANCE.cloneDownloadModel(model);
            if (clone != null) {
                if (isAssistEnable && AssistGameRegistry.getInstance().isAssistGame(clone.getGameId())) {
                    continue;
                }
                models.add(clone);
            }
        }
        Collections.sort(models);
        return models;
    }

    /**
     * 获取全量的downloadModel
     */
    public void fetchAllModels(ModelsCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 17680).isSupported) {
            return;
        }
        // Served at once when loading is over. Otherwise the callback is queued and initDone read
        // again: if loading ended between the two reads, the loader's loop may or may not have
        // seen this callback, so whichever side removes it from callbacks first calls it, and it
        // runs once.
        if (initDone) {
            callback.onModelsReady(copyAllModels());
        } else {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
            if (initDone && callbacks.remove(callback)) {
                callback.onModelsReady(copyAllModels());
            }
        }
    }

    /**
     * Like copyAllModels but over modelsByPackage, so one model per package and no assist filter.
     */
    public ArrayList<GameDownloadModel> getPackageModels() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17668);
        if (result.isSupported) {
            return (ArrayList<GameDownloadModel>) result.result;
        }
        waitIfNeed();
        ArrayList<GameDownloadModel> models = new ArrayList<>();
        for (GameDownloadModel model : modelsByPackage.values()) {
            GameDownloadModel clone = ParcelableCloner.INSTANCE.cloneDownloadModel(model);
            if (clone != null) {
                models.add(clone);
            }
        }
        Collections.sort(models);
        return models;
    }

    /**
     * 通过过滤器筛选
     */
    public ArrayList<GameDownloadModel> getModels(DownloadModelFilter filter) {
        // Filters before cloning, so only matching models are copied; the source is
        // modelsByPackage, so a sub-game without its own package entry is never offered to the
        // filter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filter}, this, quickRedirect, false, 17705);
        if (result.isSupported) {
            return (ArrayList<GameDownloadModel>) result.result;
        }
        waitIfNeed();
        ArrayList<GameDownloadModel> models = new ArrayList<>();
        Collection<GameDownloadModel> all = modelsByPackage.values();
        for (GameDownloadModel model : all) {
            if (!filter.matches(model)) {
                continue;
            }
            GameDownloadModel clone = ParcelableCloner.INSTANCE.cloneDownloadModel(model);
            if (clone != null) {
                models.add(clone);
            }
        }
        Collections.sort(models);
        return models;
    }

    /**
     * 根据包名批量获取
     */
    public List<GameDownloadModel> getGamesByPackages(List<String> packagenames) {
        // Keeps the order of the given names and does not sort; null names are skipped, only
        // non-null clones are kept, and a name given twice yields two entries.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packagenames}, this, quickRedirect, false, 17664);
        if (result.isSupported) {
            return (List<GameDownloadModel>) result.result;
        }
        waitIfNeed();
        ArrayList<GameDownloadModel> models = new ArrayList<>();
        for (String gamePackageName : packagenames) {
            if (gamePackageName == null) continue;
            GameDownloadModel model = modelsByPackage.get(gamePackageName);
            GameDownloadModel clone = ParcelableCloner.INSTANCE.cloneDownloadModel(model);
            if (clone != null) models.add(clone);
        }
        return models;
    }

    /**
     * Deletes all database rows, then empties both maps. Pending models, adModels and the fast
     * loader's scratch data are left as they are.
     */
    public void clearAllGames() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17703).isSupported) {
            return;
        }
        DownloadGameDatabase.getInstance().deleteAllGames();
        gameModelsById.clear();
        modelsByPackage.clear();
    }

    // Drops every game from memory and the database as clearAllGames does; withPending drops the
    // pending models too.
    public void persistAll(boolean withPending) {
        clearAllGames();
        if (withPending) {
            clearPendingModels();
        }
    }

    // Drops the games with these ids from memory and the database.
    public void persistGames(List<Long> gameIds) {
        if (gameIds == null) {
            return;
        }
        // Each id goes through modelUpdateListener.removeModel, which waits for loading and also
        // drops the package entry and the database row; unknown ids change nothing.
        for (Long gameId : gameIds) {
            if (gameId != null) {
                modelUpdateListener.removeModel(gameId);
            }
        }
    }

    /**
     * Waits only for this id on the fast path, then returns a clone, or null when the id has no
     * stored model.
     */
    public GameDownloadModel getGameById(long gameId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(gameId)}, this, quickRedirect, false, 17702);
        if (result.isSupported) {
            return (GameDownloadModel) result.result;
        }
        waitIfNeedFast(gameId);
        GameDownloadModel model = gameModelsById.get(gameId);
        if (model == null) return null;
        return ParcelableCloner.INSTANCE.cloneDownloadModel(model);
    }

    /**
     * Empty or null URLs return null without waiting. Only ad models are matched, and the first
     * with an equal URL in map iteration order is returned as a clone.
     */
    public GameDownloadModel getGameByDownloadUrl(String downloadUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadUrl}, this, quickRedirect, false, 17676);
        if (result.isSupported) {
            return (GameDownloadModel) result.result;
        }
        if (TextUtils.isEmpty(downloadUrl)) return null;
        waitIfNeed();
        GameDownloadModel matchModel = null;
        for (GameDownloadModel model : gameModelsById.values()) {
            if (model.isAd() && Objects.equals(model.getDownloadUrl(), downloadUrl)) {
                matchModel = model;
                break;
            }
        }
        if (matchModel == null) return null;
        return ParcelableCloner.INSTANCE.cloneDownloadModel(matchModel);
    }

    public GameDownloadModel getGameByMicroAppId(String microApplicationId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{microApplicationId}, this, quickRedirect, false, 17673);
        if (result.isSupported) {
            return (GameDownloadModel) result.result;
        }
        // Empty or null ids return null without waiting; the first model with an equal id in map
        // iteration order is returned as a clone.
        if (TextUtils.isEmpty(microApplicationId)) return null;
        waitIfNeed();
        GameDownloadModel matchModel = null;
        for (GameDownloadModel model : gameModelsById.values()) {
            if (Objects.equals(model.getMicroApplicationId(), microApplicationId)) {
                matchModel = model;
                break;
            }
        }
        if (matchModel == null) return null;
        return ParcelableCloner.INSTANCE.cloneDownloadModel(matchModel);
    }

    public GameDownloadModel getGameByCloudId(String cloudApplicationId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cloudApplicationId}, this, quickRedirect, false, 17706);
        if (result.isSupported) {
            return (GameDownloadModel) result.result;
        }
        // Empty or null ids return null without waiting; the first model with an equal id in map
        // iteration order is returned as a clone.
        if (TextUtils.isEmpty(cloudApplicationId)) return null;
        waitIfNeed();
        GameDownloadModel matchModel = null;
        for (GameDownloadModel model : gameModelsById.values()) {
            if (Objects.equals(model.getCloudApplicationId(), cloudApplicationId)) {
                matchModel = model;
                break;
            }
        }
        if (matchModel == null) return null;
        return ParcelableCloner.INSTANCE.cloneDownloadModel(matchModel);
    }

    public GameDownloadModel getGameByPackage(String gamePackageName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gamePackageName}, this, quickRedirect, false, 17682);
        if (result.isSupported) {
            return (GameDownloadModel) result.result;
        }
        waitIfNeed();
        // The name must not be null: ConcurrentHashMap.get throws NullPointerException for a null
        // key.
        GameDownloadModel model = modelsByPackage.get(gamePackageName);
        if (model == null) return null;
        return ParcelableCloner.INSTANCE.cloneDownloadModel(model);
    }

    /**
     * Converts the model stored for the package without cloning it; the name must not be null, for
     * the same reason as in getGameByPackage.
     */
    @Deprecated
    public GameShortInfo getApiBeanByPackage(String gamePackageName) {
        waitIfNeed();
        GameDownloadModel model = modelsByPackage.get(gamePackageName);
        if (model == null) return null;
        return ApiBeanConverter.toShortInfo(model);
    }

    public GameShortInfo getApiBeanById(long gameId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(gameId)}, this, quickRedirect, false, 17667);
        if (result.isSupported) {
            return (GameShortInfo) result.result;
        }
        // Waits only for this id on the fast path and converts the stored model directly, without
        // cloning.
        waitIfNeedFast(gameId);
        GameDownloadModel model = gameModelsById.get(gameId);
        if (model == null) return null;
        return ApiBeanConverter.toShortInfo(model);
    }

    /**
     * Wraps one key/value pair in a bundle from UpdateBundle.obtain and sends it through
     * postUpdate.
     */
    public void updateGameField(final Long gameId, String key, Object value) {
        if (PatchProxy.proxy(new Object[]{gameId, key, value}, this, quickRedirect, false, 17683).isSupported) {
            return;
        }
        UpdateBundle bundle = UpdateBundle.obtain(gameId);
        bundle.put(key, value);
        postUpdate(bundle);
    }

    public void postUpdate(UpdateBundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 17691).isSupported) {
            return;
        }
        // Null bundles are dropped before any waiting; otherwise the bundle takes the same
        // listener path as download callbacks, which recycles it only when the game exists.
        if (bundle == null) return;
        waitIfNeed();
        modelUpdateListener.updateModel(bundle);
    }

    /**
     * Copies the extra flags of the model stored under the same package onto the given model's
     * extra info; the stored model is left unchanged and nothing is saved.
     */
    public void syncExtraFlags(GameDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 17685).isSupported) {
            return;
        }
        waitIfNeed();
        if (model == null) {
            return;
        }
        String pkgName = model.getGamePackageName();
        GameDownloadModel cached = modelsByPackage.get(pkgName);
        if (cached == null) return;
        DownloadedGameInfo info = cached.getGameInfo();
        DownloadedGameInfo newInfo = model.getGameInfo();
        if (info == null || newInfo == null) return;
        ExtraGameInfo cachedExtra = info.getExtraGameInfo();
        ExtraGameInfo newExtra = newInfo.getExtraGameInfo();
        if (cachedExtra != null && newExtra != null) {
            newExtra.setFlags(cachedExtra.getFlags());
        }
    }

    /**
     * Overwrites fields of the given model's info in place: download and install fields from the
     * stored model of the same package unless that one is an ad, then usage fields and extra info
     * from the stored model with the same id. The result is neither stored nor saved here.
     */
    public void mergeGameInfo(GameDownloadModel downloadModel) {
        if (PatchProxy.proxy(new Object[]{downloadModel}, this, quickRedirect, false, 17688).isSupported) {
            return;
        }
        if (downloadModel == null) return;
        waitIfNeedFast(downloadModel.getGameId());
        DownloadedGameInfo newInfo = downloadModel.getGameInfo();

        //替换数据库关键字段
        GameDownloadModel cached = modelsByPackage.get(downloadModel.getGamePackageName());
        if (cached != null && !cached.isAd()) {
            DownloadedGameInfo cachedGameInfo = cached.getGameInfo();
            newInfo.setStatus(cachedGameInfo.getStatus());
            newInfo.setGame64InstallStatus(cachedGameInfo.getGame64InstallStatus());
            newInfo.setVersionName(cachedGameInfo.getVersionName());
            newInfo.setVersionCode(cachedGameInfo.getVersionCode());
            newInfo.setCurVersionCode(cachedGameInfo.getCurVersionCode());
            newInfo.setApkName(cachedGameInfo.getApkName());
            newInfo.setCurrentByte(cachedGameInfo.getCurrentByte());
            newInfo.setSpeed(cachedGameInfo.getSpeed());
            newInfo.setProgress(cachedGameInfo.getProgress());
            newInfo.setApkDownloadUrl(cachedGameInfo.getApkDownloadUrl());
            newInfo.setApkSize(cachedGameInfo.getApkSize());
            newInfo.setPluginType(cachedGameInfo.getPluginType());
            newInfo.setBootMode(cachedGameInfo.getBootMode());
        }

        // Looked up by id, so for a sub-game this can be a different stored model from the package
        // one above.
        GameDownloadModel modelInComplete = gameModelsById.get(downloadModel.getGameId());
        if (modelInComplete != null) {
            DownloadedGameInfo infoInComplete = modelInComplete.getGameInfo();
            newInfo.setOpen(infoInComplete.isOpen());
            newInfo.setInstallDate(infoInComplete.getInstallDate());
            newInfo.setApkId(infoInComplete.getApkId());
            newInfo.setPlayTime(infoInComplete.getPlayTime());
            ExtraGameInfo oldExtraGameInfo = newInfo.getExtraGameInfo();
            ExtraGameInfo newExtraGameInfo = infoInComplete.getExtraGameInfo();
            if (oldExtraGameInfo != null && newExtraGameInfo != null) {
                oldExtraGameInfo.setFlags(newExtraGameInfo.getFlags());
                oldExtraGameInfo.setOpenCount(newExtraGameInfo.getOpenCount());
                oldExtraGameInfo.setLastPlayTime(newExtraGameInfo.getLastPlayTime());
                oldExtraGameInfo.setDevicePlayed(newExtraGameInfo.isDevicePlayed());
                oldExtraGameInfo.setSilentInstall(newExtraGameInfo.isSilentInstall());
                oldExtraGameInfo.setInstallDuration(newExtraGameInfo.getInstallDuration());
                oldExtraGameInfo.setCloudGameStatusInfo(newExtraGameInfo.getCloudGameStatusInfo());
                oldExtraGameInfo.setFileTransferStatus(newExtraGameInfo.getFileTransferStatus());

            }
        }
    }

    /**
     * Waits for the full load; a null name returns false instead of reaching the map.
     */
    @Deprecated
    public boolean containsPackage(String pkgName) {
        waitIfNeed();
        if (pkgName == null) return false;
        return modelsByPackage.containsKey(pkgName);
    }

    public boolean hasGame(long gameId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(gameId)}, this, quickRedirect, false, 17663);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Waits only for this id on the fast path, so it answers before the other groups have
        // finished.
        waitIfNeedFast(gameId);
        return gameModelsById.containsKey(gameId);
    }

    /**
     * Later puts replace earlier ones; null or empty package names are skipped, so such models
     * appear only in gameModelsById.
     */
    private void putPackage(GameDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 17694).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(model.getGamePackageName())) {
            modelsByPackage.put(model.getGamePackageName(), model);
        }
    }

    public void checkAllStatus(boolean isInit) {
        if (PatchProxy.proxy(new Object[]{new Byte(isInit ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 17692).isSupported) {
            return;
        }
        // Passes a snapshot list of every stored model, assist games included, together with the
        // isInit flag.
        waitIfNeed();
        widgetRegistry.onListUpdated(new ArrayList<>(gameModelsById.values()), isInit);
    }

    public void checkStatus(List<Long> gameIds) {
        if (PatchProxy.proxy(new Object[]{gameIds}, this, quickRedirect, false, 17698).isSupported) {
            return;
        }
        // Ids with no stored model are dropped, and the registry is not called when none remain.
        waitIfNeed();
        List<GameDownloadModel> models = new ArrayList<>();
        for (Long gameId : gameIds) {
            GameDownloadModel model = gameModelsById.get(gameId);
            if (model != null) {
                models.add(model);
            }
        }
        if (models.size() > 0) {
            widgetRegistry.onListUpdated(models, false);
        }
    }

    /**
     * Sums open counts over every stored model with this package, so a main game and its sub-games
     * add up. Two models with counts 3 and 4 give 7; a model without extra info adds nothing. A
     * null name returns 0 without waiting.
     */
    public int getOpenCountByPackage(String pkgName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pkgName}, this, quickRedirect, false, 17681);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (pkgName == null) return 0;
        waitIfNeed();
        int totalTimes = 0;
        for (GameDownloadModel model : gameModelsById.values()) {
            if (pkgName.equals(model.getGamePackageName())) {
                if (model.getGameInfo().getExtraGameInfo() != null) {
                    totalTimes += model.getGameInfo().getExtraGameInfo().getOpenCount();
                }
            }
        }
        return totalTimes;
    }

    public int getOpenedGameCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17684);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Counts stored models whose info reports isOpen.
        waitIfNeed();
        int count = 0;
        for (GameDownloadModel model : gameModelsById.values()) {
            if (model.getGameInfo().isOpen()) {
                count++;
            }
        }
        return count;
    }

    /** Stores a new game model, as the download callbacks do. */
    public void addModel(GameDownloadModel model) {
        modelUpdateListener.addModel(model);
    }

    /**
     * Unlike addModel, stores the given object itself with no waiting, filtering, cloning or
     * saving, and replaces the package entry even for a sub-game.
     */
    @Deprecated
    public void putModel(GameDownloadModel model) {
        gameModelsById.put(model.getGameId(), model);
        putPackage(model);
    }

    /**
     * Worker for the fast loader: takes groups from initGroupQueue until it is empty and
     * initializes each position not yet done. Several run at once, and each counts initSyncLatch
     * down once in finally, whether it ends normally or by an error.
     */
    class InitRunnable implements Runnable {

        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17660).isSupported) {
                return;
            }
            try {
                LaunchCostTimer timer = new LaunchCostTimer();
                while (true) {
                    // isEmpty and poll are separate steps, so another worker can take the last
                    // group between them; the null check covers that.
                    if (initGroupQueue.isEmpty()) {
                        VLog.d(TAG, "InitRunnable==》数据empty啦，return");
                        return;
                    }
                    IntegerList integerList = initGroupQueue.poll();
                    if (integerList == null) {
                        VLog.d(TAG, "InitRunnable==》poll==null，return");
                        return;
                    }
                    List<Integer> indexList = integerList.getValues();
                    boolean isTop5 = false;
                    for (Integer index : indexList) {
                        // Groups do not overlap and position 0 lies only in the first, so a single
                        // group marks itself as the top-five group.
                        if (index == 0) {
                            isTop5 = true;
                        }
                        GameDownloadModel model = initModelList.get(index);
                        long gameId = model.getGameId();
                        // Skips models already stored, for example by waitIfNeedFast on a caller's
                        // thread.
                        if (gameModelsById.containsKey(gameId)) { //已经初始化了直接遍历下一项
                            continue;
                        }
                        LightDownloadInfo task = null;
                        if (initTasksByIndex != null) {
                            task = initTasksByIndex.get(index);
                        }
                        initModel(model, index, task);
                    }

                    //优先处理前5个游戏下载状态的初始化
                    if (isTop5 && !top5Ready) {
                        //最先处理top5的游戏
                        for (Integer index : indexList) {
                            // Positions 0 to 4 of the sorted list; when the first group is short,
                            // such as 0-2, only three models are added.
                            if (index < 5) {
                                GameDownloadModel model = initModelList.get(index);
                                top5Models.add(model);
                            }
                        }
                        top5Ready = true;
                        top5Latch.countDown();
                        LauncherABMonitor.getInstance().markEnd(LauncherABPeriod.DB_TOP_FIVE_GAME);
                    }

                    timer.logStep("单组初始化完成");
                }
            } catch (Throwable e) {
                // An error ends this worker only; groups it had not yet polled stay in the queue
                // for the other workers.
                VLog.e(TAG, "【数据库分组初始化出错】", e);
                ErrorReporter.report(e, "数据库分组初始化出错", false);
            } finally {
                VLog.d(TAG, "【数据并发同步task初始化完成】");
                initSyncLatch.countDown();
            }
        }
    }

    /**
     * Shared by the workers and waitIfNeedFast. fromDBStr runs on each model here rather than
     * during the bulk read; the registry then gets the model, its sorted position and its task, if
     * any, and the model is filed into adModels or the maps by the same rule as doInit.
     */
    private void initModel(GameDownloadModel model, int index, LightDownloadInfo task) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(index), task}, this, quickRedirect, false, 17701).isSupported) {
            return;
        }
        LaunchCostTimer timer = new LaunchCostTimer();
        model.getGameInfo().fromDBStr();
        timer.logStep("fromDBStr===》");
        // Read before the registry call and used only for the log line.
        int status = model.getStatus();
        widgetRegistry.onDownloadFailed(model, index, task);
        timer.logStep("checkStatusWhenInit===》status=" + status);
        ExtraGameInfo extra = model.getGameInfo().getExtraGameInfo();
        if (extra != null && extra.isFromAdSDK() && !model.isAdFinish()) { //对于初始化，直接去掉广告游戏
            adModels.add(model);
        } else {
            gameModelsById.put(model.getGameId(), model);
            if (!model.isSubGame()) { //子游戏只需要添加一个packageName
                putPackage(model);
            }
            VLog.d(TAG, "【从数据库获得】" + model + " versionCode:" + model.getGameInfo().getCurVersionCode());
        }
    }

    /**
     * Receives download-state changes from downloadNotifier and is also called directly by several
     * public methods. Each handler waits for the full load first; addModel, updateModel and
     * saveModel ignore ids held by GameCacheManager or registered as assist games.
     */
    private final DownloadStateCallback modelUpdateListener = new DownloadStateCallback() {

        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void addModel(GameDownloadModel model) {
            if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 17656).isSupported) {
                return;
            }
            waitIfNeed();
            // The clone, not the caller's object, is stored and saved; a null clone ends the call
            // before the filters are checked.
            GameDownloadModel clone = ParcelableCloner.INSTANCE.cloneDownloadModel(model);
            if (clone == null) {
                return;
            }
            if (GameCacheManager.getInstance().containsId(model.getGameId())
                    || AssistGameRegistry.getInstance().isAssistGame(model.getGameId())) {
                return;
            }

            gameModelsById.put(clone.getGameId(), clone);
            // A sub-game takes the package entry only when it is free; any other model replaces
            // it.
            if (clone.isSubGame()) {
                //这里如果modelsByPackage没有，仅仅add一次就可以
                if (!modelsByPackage.containsKey(clone.getGamePackageName())) {
                    putPackage(clone);
                }
            } else {
                putPackage(clone);
            }

            VLog.i(TAG, "add gameModel：" + clone);
            DownloadGameDatabase.getInstance().checkAndSaveGame(clone);
            GameTaskManager.getInstance().notifyModelCreated(clone);
        }

        @Override
        public void updateModel(UpdateBundle bundle) {
            if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 17655).isSupported) {
                return;
            }
            if (bundle == null) return;
            waitIfNeed();
            long gameId = bundle.getGameId();
            if (GameCacheManager.getInstance().containsId(gameId) || AssistGameRegistry.getInstance().isAssistGame(gameId)) {
                return;
            }
            GameDownloadModel model = gameModelsById.get(gameId);
            if (model != null) {
                VLog.i(TAG, "update gameModel：" + model);
                // parseInfoToModel changes the stored model in place and reports whether the
                // change must be saved; the puts re-insert the same object, and putPackage
                // replaces the package entry with it even for a sub-game.
                boolean writeDb = bundle.parseInfoToModel(model);
                gameModelsById.put(model.getGameId(), model);
                putPackage(model);
                if (writeDb) {
                    DownloadGameDatabase.getInstance().checkAndSaveGame(model);
                }
                // The bundle is recycled only on this path, after a stored model was updated.
                bundle.recycle();
            }
        }

        // Unlike addModel, stores and saves the given object itself without cloning, and replaces
        // the package entry even for a sub-game.
        @Override
        public void saveModel(GameDownloadModel model) {
            if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 17658).isSupported) {
                return;
            }
            if (model == null) return;
            waitIfNeed();
            if (GameCacheManager.getInstance().containsId(model.getGameId())
                    || AssistGameRegistry.getInstance().isAssistGame(model.getGameId())) {
                return;
            }

            gameModelsById.put(model.getGameId(), model);
            putPackage(model);
            VLog.i(TAG, "update gameModel：" + model);
            DownloadGameDatabase.getInstance().checkAndSaveGame(model);
        }

        @Override
        public void removeModel(long gameId) {
            if (PatchProxy.proxy(new Object[]{new Long(gameId)}, this, quickRedirect, false, 17657).isSupported) {
                return;
            }
            waitIfNeed();
            GameDownloadModel removed = gameModelsById.remove(gameId);
            if (removed == null) return;

            // The package entry is removed only when it maps to the removed model.
            String removedPkg = removed.getGamePackageName();
            if (removedPkg != null) {
                modelsByPackage.remove(removedPkg, removed);
            }
            DownloadGameDatabase.getInstance().deleteGame(removed);
            VLog.i(TAG, "removeGameModel: " + removed);
        }

        // For each package with a stored model, writes two fixed field values through updateModel
        // and then announces the model's status; Plugin64InfoHelper is cleared only when at least
        // one such model was found.
        @Override
        public void onGamesUninstalled(List<String> gamesNotInstall) {
            if (PatchProxy.proxy(new Object[]{gamesNotInstall}, this, quickRedirect, false, 17659).isSupported) {
                return;
            }
            waitIfNeed();
            List<GameDownloadModel> downloadedGameInfos = new ArrayList<>();
            for (String packageNameUninstall : gamesNotInstall) {
                GameDownloadModel model = modelsByPackage.get(packageNameUninstall);
                if (model != null) {
                    downloadedGameInfos.add(model);
                }
            }
            if (downloadedGameInfos.isEmpty()) {
                return;
            }

            for (GameDownloadModel downloadedGameInfo : downloadedGameInfos) {
                if (downloadedGameInfo.getGameInfo() == null) {
                    continue;
                }
                long gameId = downloadedGameInfo.getGameId();
                UpdateBundle bundle = UpdateBundle.obtain(gameId);
                bundle.put("status", 31);
                bundle.put("game64InstallStatus", 1);
                modelUpdateListener.updateModel(bundle);

                downloadNotifier.notifyStatusChanged(
                        GameStatusInfo.from(downloadedGameInfo));
            }

            Plugin64InfoHelper.getInstance().clearPluginInfos();
            VLog.i(TAG, "DownloadedGameInfo: " + downloadedGameInfos);
        }

        // Finds the model by package and applies the status to it. For sub-games and original
        // games every stored model with the same package also gets its own bundle from
        // handleUpdateStatus, so all games sharing the package are updated.
        @Override
        public void onStatusChanged(GameStatusInfo statusInfo) {
            if (PatchProxy.proxy(new Object[]{statusInfo}, this, quickRedirect, false, 17654).isSupported) {
                return;
            }
            if (statusInfo == null) return;
            waitIfNeed();
            GameDownloadModel updateModel = modelsByPackage.get(statusInfo.getPackageName());
            if (updateModel == null) return;

            UpdateBundle bundle = updateModel.handleUpdateStatus(statusInfo);
            // Calls this listener's own updateModel, which re-checks the cache and assist filters
            // and writes the database only when the bundle asks for it.
            updateModel(bundle);
            GameTaskManager.getInstance().notifyPlayStatusChanged(updateModel);
            if (updateModel.isSubGame() || updateModel.isOriginalGame()) {
                Collection<GameDownloadModel> models = gameModelsById.values();
                for (GameDownloadModel model : models) {
                    if (model.getGamePackageName().equals(updateModel.getGamePackageName())) {
                        UpdateBundle modelBundle = model.handleUpdateStatus(statusInfo);
                        updateModel(modelBundle);
                    }
                }
            }
        }
    };
}
