/*
 * Manages plugin games hosted by the phantom engine, the bridge engine or a per-game engine: it
 * initializes the engine SDKs in the background, then installs, checks, opens, stops and removes
 * plugins through a PluginHost chosen per package. Most public operations are deferred through
 * runAfterInit, while initSdk sets LbState.lbInited and notifies its callback once engine setup
 * returns. Installed package names are loaded lazily from engine type 1 into the inherited
 * installedPlugins list, which install and uninstall then update in place. Process callbacks from
 * ProcessMonitor and successful opens share a synchronized set of running names. Opening a game
 * registers a listener with OpenEventDispatcher, which reports the launch event once the game has
 * opened.
 */
package com.bd.ad.v.game.center.logic.plugin2;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.bd.ad.mira.engine.EngineProvider;
import com.bd.ad.mira.engine.phantom.IPhantomSettings;
import com.bd.ad.mira.utils.DebugPrefs;
import com.bd.ad.mira.utils.HookSettings;
import com.bd.ad.mira.utils.HookStatusStore;
import com.bd.ad.mira.utils.HookTypeUtils;
import com.bd.ad.mira.utils.LaunchRecorder;
import com.bd.ad.pvp.PluginHost;
import com.bd.ad.pvp.callback.StatusCallback;
import com.bd.ad.pvp.exception.DeadMiraException;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.GameInfoLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.applog.HookBundles;
import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.DateUtils;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.clean.CleanManager;
import com.bd.ad.game.center.common.debug.OuterDebugHelper;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.dialog.manager.RemindDialogManager;
import com.bd.ad.v.game.center.download.init.LaunchCostTimer;
import com.bd.ad.v.game.center.download.widget.CallbackDispatcher;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.ServiceLocator;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.ExtraGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.FromIaaGame;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.feedback.GameStatisticsManager;
import com.bd.ad.v.game.center.logic.state.LbState;
import com.bd.ad.v.game.center.logic.state.PluginGameManager;
import com.bd.ad.v.game.center.logic.state.VmTypeStore;
import com.bd.ad.v.game.center.logic.plugin.PluginStarter;
import com.bd.ad.v.game.center.ugc.model.UgcPostingInfo;
import com.bd.ad.v.game.center.utils.PluginIdResolver;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bd.ad.v.game.center.virtual.OpenEventDispatcher;
import com.bd.ad.game.center.virtual.provider.CpTestProvider;
import com.bd.ad.game.center.virtual.provider.GameUpgradeInfoVirtualProvider;
import com.bd.ad.game.center.virtual.provider.ProcessMonitor;
import com.dalmelor.sdk.SdkVersion;
import com.ss.android.downloadlib.utils.ToolUtils;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives game process start and death callbacks because the constructor registers this instance
 * with the ProcessMonitor singleton.
 */
public class PluginManagerImpl extends PluginGameManager implements ProcessMonitor.ProcessListener {

    /**
     * Log tag shared by every log call in this class, including the one inside the static helper
     * of the anonymous install task.
     */
    private static final String TAG2 = "VGame_" + PluginManagerImpl.class.getSimpleName();
    /**
     * Guarded by synchronizing on the set itself. ProcessMonitor callbacks write to it, and so
     * does the open-success listener, which adds a package name rather than a process name.
     */
    private final Set<String> runningProcesses = new HashSet<>();
    /**
     * Resolved once at construction from ServiceLocator. It is used only to forward the cloud-game
     * status bundle built after a successful open.
     */
    private CallbackDispatcher downloadWidget = ServiceLocator.getInstance().get(ServiceLocator.callbackDispatcherKey);

    public PluginManagerImpl() {
        // Registration happens here, so any instance starts receiving process callbacks as soon as
        // it is built.
        ProcessMonitor.getInstance().addListener(this);
    }

    @Override
    public void start() {
        // Sends a broadcast with a fixed action from the application context. No engine work
        // happens here.
        GlobalApplicationHolder.get().sendBroadcast(
                new Intent("com.bd.ad.v.game.center.ACTION_MMY_LAUNCH")
        );
    }

    /**
     * Picks a host on every call. A debug override from getEngineType wins: 1 selects the phantom
     * engine and 2 the bridge engine. Any other value, including the default 0, defers to
     * EngineProvider.getEngine(game). For example, with the override off and game resolved to 2,
     * the result is EngineProvider.getEngine(2).createHost(...).
     */
    public PluginHost getEngine(int game) {
        int engineType = getEngineType();
        if (engineType == 1) {
            return EngineProvider.getPhantomEngine().createHost(VApplication.getInstance());
        }  else if (engineType == 2) {
            return EngineProvider.getBridgeEngine().createHost(VApplication.getInstance());
        } else {
            return EngineProvider.getEngine(game).createHost(VApplication.getInstance());
        }
    }

    /**
     * Runs entirely on an IO executor, so the caller returns at once and the callback fires on a
     * background thread. The VM mode string picks which engines to initialize. lbInited is set
     * afterwards in every branch.
     */
    public void initSdk(InitCallback callback) {
        VThreadExecutor.obtainIOExecutor("lb_game_manager_impl_init").execute(new Runnable() {
            @Override
            public void run() {
                String mode = VmTypeStore.INSTANCE.getVmType();
                VLog.i(TAG2, "开始SDK初始化：" + mode);
                // The API-level check is tested before the mode string, so a device at that level
                // gets the phantom engine even when the mode is "LB".
                if(SdkVersion.INSTANCE.isAtLeastApi33() || "PT".equals(mode)){
                    // The toast only appears when custom hooks or the outer debug VM toast setting
                    // are on. It does not change which engine is used.
                    if (HookSettings.isCustomHookEnabled() || OuterDebugHelper.INSTANCE.getSettings().getVmShowToast()) {
                        ToastUtils2.show("强制引擎幻影");
                    }
                    PluginHost host = EngineProvider.getPhantomEngine().createHost(VApplication.getInstance());
                    host.init();
                    // Preloading is queued as a separate task, so lbInited and the callback below
                    // do not wait for it.
                    VThreadExecutor.obtainIOExecutor("lb_game_manager_impl_init").execute(new Runnable() {
                        @Override
                        public void run() {
                            preloadEngines();
                        }
                    });
                } else if("LB".equals(mode)){
                    if (HookSettings.isCustomHookEnabled() || OuterDebugHelper.INSTANCE.getSettings().getVmShowToast()) {
                        ToastUtils2.show("强制引擎乐变");
                    }
                    PluginHost host = EngineProvider.getBridgeEngine().createHost(VApplication.getInstance());
                    host.init();
                } else {
                    if (HookSettings.isCustomHookEnabled() || OuterDebugHelper.INSTANCE.getSettings().getVmShowToast()) {
                        ToastUtils2.show("强制引擎ALL");
                    }
                    // 两个引擎并行初始化，等待全部完成
                    CountDownLatch latch = new CountDownLatch(2);
                    VThreadExecutor.obtainIOExecutor("lb_game_manager_impl_init").execute(new Runnable() {
                        @Override
                        public void run() {
                            EngineProvider.getPhantomEngine().createHost(VApplication.getInstance()).init();
                            // The count-down comes before preloadEngines, so the waiting thread
                            // can go on and mark init finished while preloading is still running
                            // on this task.
                            latch.countDown();
                            preloadEngines();
                        }
                    });
                    VThreadExecutor.obtainIOExecutor("lb_game_manager_impl_init").execute(new Runnable() {
                        @Override
                        public void run() {
                            EngineProvider.getBridgeEngine().createHost(VApplication.getInstance()).init();
                            latch.countDown();
                        }
                    });
                    // If the wait is interrupted, the stack trace is printed and execution falls
                    // through to mark initialization finished without waiting further.
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
                // Set after whichever branch ran. In the PT and ALL paths, engine preloading may
                // still be in progress at this point.
                LbState.lbInited = true;
                VLog.i(TAG2, "完成VM SDK初始化");
                // The callback is optional, and when given it runs on the executor thread, not the
                // main thread.
                if (callback != null) {
                    callback.onInitFinished();
                }
            }
        });
    }

    /**
     * Completion hook for initSdk, invoked at most once per initSdk call after the engine hosts
     * have been initialized.
     */
    public interface InitCallback {
        void onInitFinished();
    }

    @Override
    public boolean isInstalled(String pkgName) {
        // Both sources must agree. For example, a package the engine still lists but
        // GameModelManager no longer holds reports false.
        return getInstalledPkgNames().contains(pkgName) && GameModelManager.getInstance().containsPackage(pkgName);
    }

    @Override
    public void checkInstalled(String packageName, ResultCallback callback) {
        // Despite the method name, the result delivered is the engine's running state, computed by
        // doQueryPluginRunning after the init gate.
        runAfterInit(() -> doQueryPluginRunning(packageName, callback));
    }

    /**
     * The callback is dereferenced without a null check, so callers must pass one. A package
     * unknown to GameModelManager answers false without asking any engine.
     */
    private void doQueryPluginRunning(String packageName, ResultCallback callback) {

        if (!GameModelManager.getInstance().containsPackage(packageName)) {
            callback.onResult(false);
            return;
        }

        int type = PluginIdResolver.resolve(packageName);
        try {
            callback.onResult(getEngine(type).isRunning(packageName));
        } catch (Exception e) {
            // If the engine query throws, the answer falls back to installation status, so an
            // installed but idle plugin can be reported as true here.
            callback.onResult(isInstalled(packageName));
        }
    }

    @Override
    public void onProcessAdded(String processName) {
        VLog.i(TAG2, "onAdd: 游戏进程添加->" + processName);
        synchronized (runningProcesses) {
            // A Set makes a repeated start of the same name a no-op.
            runningProcesses.add(processName);
        }
    }

    @Override
    public void onProcessDied(String processName) {
        VLog.i(TAG2, "onDeath: 游戏进程结束->" + processName);
        synchronized (runningProcesses) {
            // Removing a name that was never added is harmless.
            runningProcesses.remove(processName);
        }
    }

    /**
     * This is an exact string match. Entries come from ProcessMonitor process names and from
     * package names added on a successful open, so a lookup by package name succeeds after such an
     * open.
     */
    public boolean isProcessRunning(String processName) {
        synchronized (runningProcesses) {
            return runningProcesses.contains(processName);
        }
    }

    @Override
    public void uninstallPlugin(String packageName) {
        runAfterInit(new Runnable() {
            @Override
            public void run() {
                // Empty names and packages absent from the cached list return early, so the engine
                // is never asked to remove them.
                if (TextUtils.isEmpty(packageName)) {
                    return;
                }

                if (!getInstalledPkgNames().contains(packageName)) {
                    return;
                }

                int pluginType = PluginIdResolver.resolve(packageName);
                getEngine(pluginType).remove(packageName);
                // Success is judged by asking the engine again after removal, not by a return
                // value from remove.
                boolean success = !getEngine(pluginType).isInstalled(packageName);
                if (success) {
                    // Hook flags and the cache entry are dropped only on confirmed removal. A
                    // failed removal leaves the package listed as installed.
                    HookStatusStore.INSTANCE.clearFlags(packageName);
                    getInstalledPkgNames().remove(packageName);
                }
                logInstalledPlugins();
                VLog.d(TAG2, "uninstallPlugin: " + success + ",pkg=" + packageName);
            }
        });
    }

    /**
     * Installs the already-downloaded APK through the engine's updatePlugin. The file name is
     * looked up in the model's file path, with "base.apk" as the fallback. The result is reported
     * to the callback and to install logging.
     */
    @Override
    public void startDownload(GameDownloadModel model, StatusCallback callback) {
        runAfterInit(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();

                long curVersionCode = model.getGameInfo().getCurVersionCode();
                // Integer.MAX_VALUE in the game info is replaced by the version PluginUtils
                // derives from the model. Any other value is used as-is. The result only decides
                // below whether GameInfoLogger runs, while updatePlugin receives
                // model.getVersionCode().
                long versionCode = curVersionCode == Integer.MAX_VALUE
                        ? PluginUtils.getPluginVersion(model)
                        : model.getGameInfo().getCurVersionCode();

                VLog.d(TAG2, "start install plugin: " + model);
                String fileName = model.getFileName();
                File apkFile = FileUtils.findFile(model.getFilePath(), fileName);
                if (apkFile == null || !apkFile.exists()) {
                    // The name is reassigned together with the file, so updatePlugin is given the
                    // name that was actually found.
                    fileName = "base.apk";
                    apkFile = FileUtils.findFile(model.getFilePath(), "base.apk");
                }
                if (apkFile == null || !apkFile.exists()) {
                    VLog.e(TAG2, "installPlugin: 【文件不存在】" + model);
                    reportInstallFailed(model, time, "plugin file is not exist");
                    // On this missing-file path the callback is invoked without a null check and
                    // receives the package name in place of a message.
                    callback.callback(false, model.getGamePackageName());
                    return;
                }

                int type = PluginIdResolver.resolve(model.getGamePackageName());
                // The record key is the install log prefix with the engine type number appended,
                // for example the prefix followed by "1" for type 1.
                LaunchRecorder.addLaunchRecord(LaunchRecorder.lbGameInstallLog + type, model.getGamePackageName());

                getEngine(type).updatePlugin(model.getFilePath(), fileName, model.getGamePackageName(), model.getVersionCode(), model.is32Bit(), (success, msg) -> {
                    if (success) {
                        VLog.d(TAG2, "plugin install success: " + model.getVersionCode() + model);
                        // Adding to the cached list lets isInstalled see the package without
                        // reloading from the engine.
                        getInstalledPkgNames().add(model.getGamePackageName());
                        logInstalledPlugins();

                        // Game info is logged only when the resolved version equals
                        // Integer.MIN_VALUE.
                        if (versionCode == -2147483648L) {
                            GameInfoLogger.logGameInfo(model.getGameInfo());
                        }

                        long duration = System.currentTimeMillis() - time;
                        // Silent installs store the duration on the game model under
                        // "extra_installDuration" instead of reporting it right away. For example,
                        // an install taking 8200 ms stores 8200.
                        if (model.isSilentInstall()) {
                            GameModelManager.getInstance().updateGameField(model.getGameId(), "extra_installDuration", duration);
                        } else {
                            AppLogReporter.reportInstallDuration(model, duration);
                        }
                        String filePath = model.getApkFilePath();
                        // Only APK paths containing "downloadApks" trigger the background task,
                        // and that task only writes a log line describing the file and the model.
                        if (filePath != null && filePath.contains("downloadApks")) {
                            final String path = filePath;
                            VThreadExecutor.obtainIOExecutor("PluginUtils.installPlugin").submit(
                                    () -> logDeleteFile(path, model)
                            );
                        }
                    } else {
                        VLog.e(TAG2, "plugin install fail: " + model);
                        reportInstallFailed(model, time, "install failed");
                    }
                    // The callback receives the engine's own message, not the package name as in
                    // the missing-file path.
                    if (callback != null) {
                        callback.callback(success, msg);
                    }
                });

            }

            // Runs on the "PluginUtils.installPlugin" IO executor and only logs.
            private static void logDeleteFile(String path, GameDownloadModel model) {
                VLog.d(TAG2, "delete plugin file: " + FileUtils.describe(path) + model);
            }
        });
    }

    @Override
    public void requestDownload(GameDownloadModel model, StatusCallback callback) {
        // Unlike startDownload, this path asks the engine to check the plugin rather than install
        // a local file.
        runAfterInit(() -> doInstallPlugin(model, callback));
    }

    private void doInstallPlugin(GameDownloadModel model, StatusCallback callback) {
        long time = System.currentTimeMillis();

        int type = PluginIdResolver.resolve(model.getGamePackageName());
        // Records the install under the same type-suffixed key as startDownload, so both paths
        // share one launch record scheme.
        LaunchRecorder.addLaunchRecord(LaunchRecorder.lbGameInstallLog + type, model.getGamePackageName());

        // checkPlugin answers asynchronously, so the start time is captured before the call and
        // handed to onPluginInstalled for the duration.
        getEngine(type).checkPlugin(model.getGamePackageName(), model.is32Bit(), (success, msg) -> {
            onPluginInstalled(model, time, callback, success, msg);
        });
    }

    /**
     * Reports the duration on success and a failure event otherwise. It does not add the package
     * to the installed cache, unlike the success branch of startDownload.
     */
    private void onPluginInstalled(GameDownloadModel model, long startTime, StatusCallback callback, boolean success, String msg) {
        if (success) {
            VLog.d(TAG2, "plugin install success: " + model.getVersionCode() + model);
            AppLogReporter.reportInstallDuration(model, System.currentTimeMillis() - startTime);
        } else {
            VLog.e(TAG2, "plugin install fail: " + model);
            reportInstallFailed(model, startTime, "install failed");
        }
        if (callback != null) {
            callback.callback(success, msg);
        }
    }

    /**
     * Sends nothing unless the model has game info with a GameLogInfo whose JSON form is non-null.
     * The finally block reports even if a put throws, so a partly filled object can be sent.
     */
    private void reportInstallFailed(GameDownloadModel model, long startTime, String failMsg) {

        if (model.getGameInfo() != null && model.getGameInfo().getGameLogInfo() != null) {
            JSONObject json = model.getGameInfo().getGameLogInfo().toJsonObject();
            if (json == null) {
                return;
            }
            try {
                // Marks the failure as 2 when the current version code is Integer.MIN_VALUE, else
                // 1.
                json.put("is_update_download", model.getGameInfo().getCurVersionCode() == -2147483648L ? 2 : 1);
                long totalSpace = ToolUtils.getTotalSpaceBytes(Environment.getDataDirectory());
                long apkSize = model.getGameInfo().getApkSize();
                json.put("total_space", totalSpace);
                long available = ToolUtils.getAvailableSpaceBytes(Environment.getDataDirectory(), -1);
                json.put("available_space", available);
                // The ratio is skipped for a zero APK size to avoid dividing by zero. For example,
                // 4,000,000,000 bytes available for a 1,000,000,000-byte APK gives 4.0.
                if (apkSize != 0) {
                    json.put("available_space_ratio", ((double) available) / apkSize);
                }
                json.put("download_url", model.getGameInfo().getApkDownloadUrl());
                // Whole seconds via integer division. For example, 2500 ms elapsed gives 2.
                json.put("install_time", (System.currentTimeMillis() - startTime) / 1000);
                json.put("fail_msg", failMsg);
                json.put("fail_status", -1);
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                GameLogReporter.report("install_failed", json);
                AppLogReporter.reportInstallFailed(model, json);
            }
        }
    }

    /**
     * A null model is ignored. Everything else runs after the init gate. Code below reads
     * model.getGameInfo() without null checks, so the model must carry game info.
     */
    public void openPlugin(Context context, GameDownloadModel model, StatusCallback callback) {
        if (model == null) {
            return;
        }
        runAfterInit(new Runnable() {
            @Override
            public void run() {
                // 使用存在GameDownloadModel里的GameInfo里数据覆盖点击时Model内的
                try {
                    GameDownloadModel downloadedGameModel = GameModelManager.getInstance().getGameById(model.getGameId());
                    if (downloadedGameModel != null
                        && downloadedGameModel.getGameInfo() != null
                        && downloadedGameModel.getGameInfo().getGameLogInfo() != null
                    ) {
                        DownloadedGameInfo gameInfo = model.getGameInfo();
                        GameLogInfo logInfo = gameInfo != null ? gameInfo.getGameLogInfo() : null;
                        if (logInfo != null) {
                            logInfo.setDownloadType(downloadedGameModel.getGameInfo().getGameLogInfo().getDownloadType());
                        }
                    }
                } catch (Throwable ignore) {

                }
                EventBus.getDefault().post(new GameOpenEvent(model.getGameId(), model.getGamePackageName()));

                // ready stays false if checkAlive throws DeadMiraException, which sends the flow
                // down the install-then-start path below.
                boolean installed = isInstalled(model.getGamePackageName());
                boolean ready = false;
                try {
                    int engineType = PluginIdResolver.resolve(model.getGamePackageName());
                    ready = getEngine(engineType).checkAlive(model.getGamePackageName());
                } catch (DeadMiraException e) {
                    e.printStackTrace();
                }

                // Old records are cleared first, so the launch record list reflects only this open
                // attempt.
                LaunchRecorder.clearLaunchRecords();
                LaunchRecorder.addLaunchRecord(LaunchRecorder.lbGameLaunchLog, model.getGamePackageName());
                if (installed && ready) {
                    VLog.d(TAG2, "OpenPlugin: 【开始打开插件游戏】" + model);
                    PluginStarter.getInstance().startActivity(model);
                } else {
                    VLog.d(TAG2, "OpenPlugin: 【插件未安装】" + model);
                    // The fallback installs from the local file and starts the activity only when
                    // that install succeeds. A failed install is only reported inside
                    // startDownload.
                    startDownload(model, (success, pkgName) -> {
                        if (success) {
                            PluginStarter.getInstance().startActivity(model);
                        }
                    });
                }

                // Snapshot taken at open time. The listener later reads its cloud status instead
                // of looking the game up again.
                GameDownloadModel downloadedGameModel = GameModelManager.getInstance().getGameById(model.getGameId());
                AppLogReporter.reportLaunch(model.getGameInfo().getGameLogInfo(), model.getGameInfo().isOpen());

                if (HookSettings.isCustomHookEnabled() || OuterDebugHelper.INSTANCE.getSettings().getVmShowToast()) {
                    // A launch type of 0 is labelled "Java Hook" and anything else "C Hook". The
                    // toast names the engine by checking whether the host is the phantom
                    // PluginManager class.
                    String hookType = HookTypeUtils.getLaunchType(null, model.getGameInfo().getPluginType()) == 0
                            ? "Java Hook" : "C Hook";
                    int engineType = PluginIdResolver.resolve(model.getGamePackageName());
                    long hookValue = HookTypeUtils.getAppFlag(engineType, model.getGameInfo().getAppFlag());
                    if (getEngine(engineType) instanceof com.bd.ad.mira.engine.phantom.launcher.PluginManager) {
                        ToastUtils2.show("使用幻影打开 " + hookType + "(" + hookValue + ")");
                    } else {
                        ToastUtils2.show("使用乐变打开 " + hookType + "(" + hookValue + ")");
                    }
                }
                // 游戏启动类型
                ExtraGameInfo extraInfo = model.getGameInfo().getExtraGameInfo();


                // "first" is chosen only when the game is not marked open, extra info exists, and
                // the device has not played it. Otherwise the launch is "hot" if PluginUtils
                // reports the plugin installed, else "cold". For example, isOpen false, extra info
                // present and isDevicePlayed false gives "first".
                String launchType = (model.getGameInfo().isOpen() || extraInfo == null || extraInfo.isDevicePlayed())
                        ? (PluginUtils.isPluginInstalled(context, model.getGamePackageName()) ? "hot" : "cold")
                        : "first";
                if (model.getGameInfo() != null && model.getGameInfo().getGameLogInfo() != null
                        && model.getGameInfo().getGameLogInfo().isOpenFromBall()) {
                    EventContext.recordTag("return_ball");
                }
                // Launch cost is measured from here, after the install or start decision, not from
                // the user's click.
                long time = System.currentTimeMillis();
                // A one-element array gives the anonymous listener a mutable flag, so the launch
                // event is built at most once for this listener.
                final boolean[] reported = {false};
                // 等待游戏打开完成后埋点
                OpenEventDispatcher.getInstance().addListener(new OpenEventDispatcher.OpenEventListener() {
                    @Override
                    public void onGameOpened(String packageName, int processId, String hash) {
                        VLog.w(TAG2, "【插件游戏打开成功】" +
                            "packageName: " + packageName +
                            " processId: " + processId);
                        GameStatisticsManager.getInstance().recordGameStart(model);
                        // The listener unregisters itself first, so later open events are not
                        // delivered to it.
                        OpenEventDispatcher.getInstance().removeListener(this);

                        if (callback != null) {
                            callback.callback(true, model.getGamePackageName());
                        }

                        if (!reported[0]) {
                            VLog.d(TAG2, "openSuccess: " + packageName + ",processId: " + processId + ",launchType: " + launchType);
                            // Marks the package name as running, so isProcessRunning(packageName)
                            // is true until a matching death callback removes it.
                            PluginManagerImpl.this.onProcessAdded(packageName);

                            CleanManager.getInstance().clearAfterOpen(packageName);

                            reported[0] = true;
                            VLog.d("测试", "openSuccess: " + packageName + ",processId: " + processId + ",hash: " + hash);
                            // The cost is reported twice. For example, 3450 ms yields duration 3
                            // and duration_ms 3450.
                            long cost = System.currentTimeMillis() - time;
                            EventTracker.EventBuilder builder = EventTracker.builder()
                                    .event("game_launch")
                                    .bundle(GameUpgradeInfoVirtualProvider.VirtualEventReporter.getBundle())
                                    .putAll(model.getGameInfo().getGameLogInfo() != null
                                        ? model.getGameInfo().getGameLogInfo().toBundle() : null);
                            // status_info is added only when isCloudGameValid guarantees the
                            // chained getters are non-null.
                            if (isCloudGameValid(downloadedGameModel)) {
                                builder.put("status_info", downloadedGameModel.getGameInfo().getGameLogInfo().getStatusInfo());
                            }
                            builder.put("game_id", model.getGameInfo().getGameId())
                                    .put("pkg_name", model.getGamePackageName())
                                    .put("game_name", model.getName())
                                    .put("apk_size", DateUtils.formatSize(model.getGameInfo().getApkSize()))
                                    .put("hash", hash)
                                    .put("adskip", model.getGameInfo().getSkipAdConfigBean() != null &&
                                            model.getGameInfo().getSkipAdConfigBean().enable ? "yes" : "no")
                                    .put("duration", cost / 1000)
                                    .put("duration_ms", cost)
                                    .put("launch_type", launchType)
                                    .put("install_type", "PLUGIN".equals(model.getGameInfo().getBootMode()) ? "plugin" : "install")

                                    .put("os_type", model.is32Bit() ? "32" : "64")
                                    .put("growth_deepevent", "1")
                                    .put("is_silent_download", model.getGameInfo().isSilentDownload())
                                    .put("is_alive_download", model.getGameInfo().isAliveDownload())
                                    .put("bit_mode", model.getGameInfo().getBitModeOriginalValue())
                                    .putAll(HookBundles.buildHookBundleFromDownload(model));
                            // The full event name and bundle are written to logcat only when the
                            // clipboard debug switch is on.
                            if (ClipboardUtil.isDebugEnabled()) {
                                String logStr = "eventName: " + builder.getName() + ", bundle: " + builder.getBundle().toString();
                                Log.i(TAG2, logStr);
                            }

                            // The virtual reporter's bundle was already merged into the builder
                            // above, so resetting it here does not lose the values for this event.
                            GameUpgradeInfoVirtualProvider.VirtualEventReporter.reset("");
                            // A fresh lookup supplies the stored version name. Its game info is
                            // assumed non-null when the model exists.
                            GameDownloadModel downloadModel = GameModelManager.getInstance().getGameById(model.getGameId());
                            if (downloadModel != null) {
                                builder.put("plugin_game_version", downloadModel.getGameInfo().getVersionName());

                            }
                            if (model.getGameInfo().getGameLogInfo() != null) {
                                builder.putAll(model.getGameInfo().getGameLogInfo().getReports());
                                builder.put("game_type", model.getGameInfo().getGameLogInfo().getGameType());
                            }
                            UgcPostingInfo ugcPostingInfo = model.getGameInfo().getUgcPostingInfo();

                            // is_ugc is always present. ugc_open_id is added only for UGC games,
                            // and is null when the author info is missing.
                            if (ugcPostingInfo == null) {
                                builder.put("is_ugc", false);
                            } else {
                                builder.put("is_ugc", true);
                                builder.put("ugc_open_id", ugcPostingInfo.getAuthorInfo() != null
                                        ? ugcPostingInfo.getAuthorInfo().getUserOpenId() : null);
                            }

                            if (model.getGameInfo() != null) {
                                FromIaaGame fromIaaGame = model.getGameInfo().getFromIaaGame();
                                if (fromIaaGame != null) {
                                    builder.put("is_from_ad", fromIaaGame.getFromIAA())
                                            .put("from_game_id", fromIaaGame.getFromIAAGameId())
                                            .put("from_game_name", fromIaaGame.getFromIAAGameName());
                                }
                            }

                            // After reporting, pending remind-dialog events for this package are
                            // dropped.
                            builder.build().report();
                            RemindDialogManager.getInstance().removeEventByPackage(model.getGamePackageName());
                        }
                        // This tag is recorded on every call, outside the reported guard.
                        EventContext.recordTag("game");

                        // For a valid cloud game whose status is "finish_download", a status of
                        // "plugin", "install" or "" is posted, based on the mode of the stored
                        // model. The same bundle is also forwarded to the download widget.
                        if (isCloudGameValid(downloadedGameModel)
                                && downloadedGameModel.getGameInfo().getGameLogInfo()
                                .getStatusInfo().equals("finish_download")) {
                                UpdateBundle bundle = UpdateBundle.obtain(model.getGameId());
                                String stateLog = downloadedGameModel.isPluginMode() ? "plugin" :
                                        (downloadedGameModel.isNativeMode() ? "install" : "");
                                bundle.put("log_statusInfo", stateLog);
                                GameModelManager.getInstance().postUpdate(bundle);
                                downloadWidget.forwardBundle(bundle);
                        }

                    }

                    @Override
                    public void onOpenFailed(String packageName, String header) {
                        VLog.e(TAG2, "【游戏打开失败】packageName: " + packageName + header);
                        OpenEventDispatcher.getInstance().removeListener(this);
                        if (callback != null) {
                            callback.callback(false, model.getGamePackageName());
                        }
                    }
                });
                // The listener is registered before open is requested, so a quick open result is
                // not missed.
                OpenEventDispatcher.getInstance().open(model);

            }

        });

    }

    /**
     * Returns true only for a non-null cloud game whose game info, log info and status info are
     * all non-null. This makes the chained reads in the open listener safe.
     */
    private static boolean isCloudGameValid(GameDownloadModel downloadedGameModel) {
        return !(downloadedGameModel == null
                || !downloadedGameModel.isCloudGame()
                || downloadedGameModel.getGameInfo() == null
                || downloadedGameModel.getGameInfo().getGameLogInfo() == null
                || downloadedGameModel.getGameInfo().getGameLogInfo().getStatusInfo() == null);
    }

    @Override
    public void installPlugin(String packageName) {
        // Despite the method name, this cancels the engine task for the package. Empty names are
        // dropped before the init gate.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        runAfterInit(() -> doStopPlugin(packageName));
    }

    /**
     * Any Throwable from resolving the engine or cancelling is logged and swallowed, so callers
     * never see a failure.
     */
    private void doStopPlugin(String packageName) {
        try {
            int type = PluginIdResolver.resolve(packageName);
            getEngine(type).cancelTask(packageName);
        } catch (Throwable t) {
            VLog.e(TAG2, "stopPlugin，type=lebian，错误: " + t.getMessage(), t);
        }
    }

    /**
     * Lazily loads the installed list once, with a double-checked lock on the class. The list
     * comes from getEngine(1) for every package, though a debug override in getEngine can still
     * change which host answers.
     */
    public CopyOnWriteArrayList<String> getInstalledPkgNames() {
        if (installedPlugins == null) {
            synchronized (PluginManagerImpl.class) {
                if (installedPlugins == null) {
                    LaunchCostTimer costTimer = new LaunchCostTimer();
                    try {
                        List<String> list = getEngine(1).getInstalledPackages();
                        // A null engine list becomes an empty cache, so later calls do not query
                        // the engine again.
                        if (list == null) {
                            installedPlugins = new CopyOnWriteArrayList<>();
                        } else {
                            installedPlugins = new CopyOnWriteArrayList<>(list);
                        }
                        logInstalledPluginsBlock();
                    } catch (Exception e) {
                        VLog.e(TAG2, "getInstalledPkgNames: " , e);
                    }
                    costTimer.logStep("首次加载所有安装列表");
                }
            }
        }

        // When loading failed, a new empty list is returned that is not stored. Adds or removes
        // made on it by callers are therefore lost.
        return installedPlugins != null ? installedPlugins : new CopyOnWriteArrayList<>();
    }

    @Override
    public long getDownloadBytes(GameDownloadModel model) {
        try {
            // Any exception while resolving the engine or reading the size yields -1, so callers
            // must treat negative values as unknown.
            return getEngine(PluginIdResolver.resolve(model.getGamePackageName()))
                    .getSize(model.getGamePackageName());
        } catch (Exception e) {
            VLog.e(TAG2, "getPluginSize: ", e);
            return -1;
        }
    }

    private void preloadEngines() {
        // Stops at the first bean whose sort order resolves to type 1 while the phantom settings
        // pre-process result equals 1. At most one extra phantom init happens, and none if no bean
        // matches.
        for (GameShortInfo bean : GameModelManager.getInstance().getApiBeans()) {
            if (PluginIdResolver.resolve(bean.getSortOrder()) == 1
                    && com.bytedance.news.common.settings.f.a(IPhantomSettings.class).getPreProcessResult() == 1) {
                EngineProvider.getPhantomEngine().createHost(VApplication.getInstance()).init();
                break;
            }
        }
    }

    // 获取引擎类型，用于调试
    private int getEngineType() {
        // Stays 0 unless custom hooks or CpTestProvider.enabled are on, so getEngine normally
        // picks the engine per game. When either is on, the debug VM type decides.
        int engineType = 0;
        if (HookSettings.isCustomHookEnabled() || CpTestProvider.enabled) {
            engineType = DebugPrefs.getVmType();
        }
        return engineType;
    }
}
