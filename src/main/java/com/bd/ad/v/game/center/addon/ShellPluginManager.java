/*
 * Downloads, renames and installs the two 64-bit addon files, a shell package and the plugin it
 * loads, and answers the AddonController state queries. Server info is fetched through attach, and
 * onApkInfoReceived decides which files need downloading. Downloads run through
 * DownloadController, whose listener turns events into per-file status codes and chains the plugin
 * after the shell. Once the shell app is installed, setAddonFlag waits for the shell to connect,
 * then installs or checks the plugin; DownloadCheckTask then starts pending game downloads and may
 * launch the trigger game. State lives in this singleton and in SpUtils keys.
 */
package com.bd.ad.v.game.center.addon;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.bd.ad.mira.keepalive.KeepAliveManager;
import com.bd.ad.v.game.center.SimpleActivityLifecycleCallbacks;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.addon.keepalive.ShellKeepAliveManager;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.common.broadcast.NetBroadcastReceiver;
import com.bd.ad.game.center.common.debug.OuterDebugHelper;
import com.bd.ad.game.center.common.debug.OuterDebugSettingModel;
import com.bd.ad.game.center.common.statistic.FpsOptimizer;
import com.bd.ad.v.game.center.download.bean.Bit64ApkInfo;
import com.bd.ad.v.game.center.download.widget.GameDownloadWidget;
import com.bd.ad.v.game.center.download.widget.impl.DownloadController;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.download.widget.impl.ServiceLocator;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry;
import com.bd.ad.v.game.center.ui.GameLoadingLauncher;
import com.bd.ad.v.game.center.utils.PackageUtil;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bytedance.common.utility.io.IOUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 管理游戏64位附加文件, 下载, 安装等. 单例实现.
 * <p>
 * 这里data.plugin为64位模拟器, data.shell是64位模拟器对应的安装包.
 */
public class ShellPluginManager implements AddonController {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ShellPluginManager instance;

    public static ShellPluginManager getInstance() {
        if (instance == null) {
            synchronized (ShellPluginManager.class) {
                if (instance == null) {
                    instance = new ShellPluginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取到64位附加包信息后, 壳或插件需要下载时回调.
     */
    private interface AddonReadyCallback {
        /**
         * Runs after server info arrives, and only when the shell or plugin needs a download.
         */
        void callback();
    }

    private final Application application;
    private final GameDownloadWidget downloadManager;
    private final DownloadController downloadController;
    /**
     * Set while one plugin install is in flight; a second request only queues its callback in
     * pendingInstallCallbacks.
     */
    private final AtomicBoolean pluginInstalling = new AtomicBoolean(false);
    /**
     * Guarded by its own monitor; every queued callback gets the next install result, then the set
     * is cleared. Being a set, the same AddonConfig queued twice is called once.
     */
    private final Set<AddonConfig> pendingInstallCallbacks = new HashSet<>();
    /**
     * One shared task, so reposting it in startPluginCheck replaces the pending run, and the last
     * cancelled value wins.
     */
    private final DownloadCheckTask downloadCheckTask = new DownloadCheckTask();

    private ShellPluginManager() {
        application = VApplication.getInstance();
        downloadManager = ServiceLocator.getInstance()
                .get(ServiceLocator.gameOperatorKey);
        downloadController = new DownloadController();

        // A dedicated looper thread for plugin install calls, bind retries and the install
        // timeout, kept off the main thread.
        HandlerThread ht = new HandlerThread("addon_check_thread");
        ht.start();
        handler = new Handler(ht.getLooper());

        downloadController.init();
        // Controller events are mapped to status codes here: 11 start, 12 downloading, 13 pause,
        // 14 fail, 16 cancel. Status 15 is set only after the file is renamed.
        downloadController.addListener(new AddonCallback() {
            @Override
            public void onStart(AddonDownloadModel model) {
                notifyStatus(11, model);
            }

            @Override
            public void onDownloading(AddonDownloadModel model, double speed, float progress) {
                // When both files download, progress is rescaled into one bar, with the shell
                // filling 0 to 20 and the plugin 20 to 100 for 0 to 100 input. A shell at 50 shows
                // 10; a plugin at 50 shows 20 + 40 = 60.
                if (bothNeedDownload) {
                    if (model.getAddonInfo().getType() == AddonType.SHELL) {
                        progress *= 0.2f;
                    } else {
                        progress = 20 + progress * 0.8f;
                    }
                }
                VLog.d(TAG, "onDownloading() called with: model = [" + model.getAddonInfo().getType() +
                        "], speed = [" + speed + "], progress = [" + progress + "]");
                // Status 12 is set quietly, since notifyStatus has no case for it; the rescaled
                // progress goes to the listeners directly.
                setStatus(12, model);
                for (AddonCallback l : listeners) {
                    l.onDownloading(model, speed, progress);
                }
            }

            @Override
            public void onPause(AddonDownloadModel model) {
                notifyStatus(13, model);
            }

            @Override
            public void onInstalled(AddonDownloadModel model) {
                // The rename runs first, on an IO thread. Status 15 and the finish report follow
                // later on the main thread, from onRenameComplete.
                renameAddonAsync(model);
                // The plugin download is chained here, after the shell, because downloadIfNeeded
                // starts only the shell when both are needed. The flag is read now, before the
                // rename finishes.
                if (model.getAddonInfo().getType() == AddonType.SHELL && pluginNeedsDownload) {
                    downloadAddon(resolveTriggerPackage(), downloadType, pluginAddon);
                }
            }

            @Override
            public void onFail(AddonDownloadModel model) {
                notifyStatus(14, model);
            }

            @Override
            public void onCancel(AddonDownloadModel model) {
                notifyStatus(16, model);
            }
        });

        // Starts the first server info request with no callbacks, so the need flags are known
        // before any caller asks.
        attach(null, null);

        // With FpsOptimizer on, a reconnect does not restart downloads.
        if (!FpsOptimizer.isEnabled()) {
            NetBroadcastReceiver.getInstance().addListener(this::onConnectivityChanged);
        }
    }

    private void onConnectivityChanged(boolean connected) {
        //监听网络状态，有网再说
        if (connected) {
            // On reconnect a download pass runs; if either the trigger package or the download
            // type is empty, the type falls back to silence_download.
            String triggerPackage = resolveTriggerPackage();
            String downloadType = getDownloadType();
            downloadAsync(triggerPackage,
                    TextUtils.isEmpty(triggerPackage) || TextUtils.isEmpty(downloadType) ? "silence_download" : downloadType,
                    null);
        }
    }

    /**
     * 64位壳未安装时, 重新读取本地记录的状态.
     */
    @Override
    public void clearAddonState() {
        // Only an uninstalled shell resets the state; with the shell installed, the current fields
        // stay.
        if (!isAddonInstalled()) {
            resetAddonState();
        }
    }

    private void renameAddonAsync(AddonDownloadModel model) {
        VThreadExecutor.obtainIOExecutor("bit64_apk_manager_rename_file").execute(() -> {
            renameAddonFile(model);
        });
    }

    /**
     * Runs on an IO thread. The downloaded file is moved to a fixed name in its own folder,
     * v_release_addon_shell.apk or v_release_addon_plugin.apk. That name is what prepareAddon, the
     * install methods and the file-missing checks look for.
     */
    private void renameAddonFile(AddonDownloadModel model) {
        boolean isShell = model.getAddonInfo().getType() == AddonType.SHELL;
        try {
            File file = findAddonFile(model.getFilePath(), model.getFileName());
            if (file != null && file.exists()) {
                String filePath = file.getAbsolutePath();
                String targetDir = filePath.substring(0, filePath.lastIndexOf("/"));
                File target = new File(targetDir, isShell ? "v_release_addon_shell.apk" : "v_release_addon_plugin.apk");
                // An existing target is removed first, since renameTo onto an existing file can
                // fail; if the rename still fails, the file is copied instead.
                if (target.exists()) target.delete();
                final boolean result = file.renameTo(target);
                VLog.d(TAG, "rename result : " + result);
                if (!result) {
                    IOUtils.copyFile(file, target);
                }
            }
        } catch (Exception e) {
            // Errors are only logged; the completion below is still posted, so the file is marked
            // finished even when it did not reach its fixed name.
            e.printStackTrace();
            VLog.e(TAG, "rename error");
        }

        // Posted to the main thread, so status changes and listener calls for a finished file
        // happen there.
        MainThreadHandler.getHandler().post(() -> onRenameComplete(model, isShell));
    }

    private void onRenameComplete(AddonDownloadModel model, boolean isShell) {
        // Status 15 clears the file's need flag and stores the downloaded version in SpUtils
        // inside notifyStatus.
        notifyStatus(15, model);
        String triggerPackage = resolveTriggerPackage();
        if (isShell) {
            AddonReporter.INSTANCE.reportShellDownloadFinish(triggerPackage, downloadType);
        } else {
            AddonReporter.INSTANCE.reportPluginDownloadFinish(triggerPackage, downloadType);
        }
    }

    private final static String TAG = "Bit64ApkManager";
    private final Handler handler;

    /**
     * Static cache of getAddonDir's path, computed once per process.
     */
    private static String cachedDir;
    /**
     * Last server answer, possibly with debug overrides; null until the first success.
     * notifyStatus reads it when a file finishes.
     */
    private Bit64ApkInfo apkInfo;
    /**
     * Both callbacks are replaced by every attach call; onApkInfoReceived and notifyFailure use
     * whichever pair was set last.
     */
    private AddonReadyCallback readyCallback;
    private AddonCallback downloadListener;
    /**
     * Source of the current download, cached from the SpUtils key download_type by
     * getDownloadType.
     */
    private String downloadType;
    private SimpleActivityLifecycleCallbacks activityCallback;

    /**
     * 0 before any request, 1 while a request is in flight, 2 after info is received, 3 after a
     * failed request; isAddonReady checks for 2.
     */
    private int stage = 0;
    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop runs.
     */
    private final CopyOnWriteArrayList<AddonCallback> listeners = new CopyOnWriteArrayList<>();

    //壳和插件的下载状态
    private int shellStatus = 10;
    /**
     * Both start at 10, the state before any download; setStatus changes them and downloadAddon
     * reads them.
     */
    private int pluginStatus = 10;
    //两个任务是否需要下载
    private boolean shellNeedsDownload = false;
    /**
     * Set by onApkInfoReceived and cleared per file in notifyStatus when the file reaches 15.
     */
    private boolean pluginNeedsDownload = false;
    //两个任务是否都需要下载
    private boolean bothNeedDownload = false;
    //壳曾经安装过, 但当前未安装
    private boolean shellInstalled = false;
    //64模拟器是否曾安装成功过（来判断64位模拟器是否首次安装成功）
    private boolean pluginInstalledBefore = false;

    /**
     * Rebuilt from apkInfo on every onApkInfoReceived. Statuses are kept per file type, not per
     * object, so they survive the rebuild.
     */
    private AddonDownloadModel shellAddon;
    private AddonDownloadModel pluginAddon;

    /**
     * In-memory trigger package, filled from SpUtils when empty; see resolveTriggerPackage.
     */
    private String triggerPackage;

    /**
     * Status of the install in flight (first, update or unreadable_message), read by
     * onInstallResult for its report.
     */
    private String installStatus = "unknown";

    /**
     * Binder handed to the addon in installPluginViaActivity; the addon calls it back with the
     * result bundle. An AIDL stub called from another process runs on a binder thread, so
     * onInstallResult must not assume the main thread.
     */
    private final com.beltaren.havefun.aidl.IInstallCallback installCallback = new com.beltaren.havefun.aidl.IInstallCallback.Stub() {
        @Override
        public void onResult(Bundle b) {
            ShellPluginManager.this.onInstallResult(b);
        }
    };

    /**
     * Stores the callbacks, then waits, replays or requests. While a request is in flight the call
     * returns early, but the stored callbacks are still used when that answer arrives. With info
     * already received, onApkInfoReceived reruns on the cached apkInfo and recomputes the need
     * flags. After a failure shellAddon is still null, so a new request is made.
     */
    private void attach(AddonReadyCallback callback, AddonCallback downloadListener) {
        this.readyCallback = callback;
        this.downloadListener = downloadListener;
        if (stage == 1) {
            //如果正在请求数据中, 本轮直接跳过, 不回调任何接口
            return;
        }
        if (shellAddon != null) {
            //如果已经拿到数据, 则重新回调
            onApkInfoReceived(apkInfo);
        } else {
            //如果还没有拿到数据, 则重新请求数据
            requestApkInfo();
        }
    }

    /**
     * onSubscribe marks the request as in flight; success and failure end it through
     * onApkInfoReceived or notifyFailure.
     */
    private void requestApkInfo() {
        VHttpUtils.create(API.class)
                .getBit64ApkInfo()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<Bit64ApkInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stage = 1;
                    }

                    @Override
                    public void onSuccess(WrapperResponseModel<Bit64ApkInfo> o) {
                        handleApkInfo(o);
                    }

                    public void handleApkInfo(WrapperResponseModel<Bit64ApkInfo> o) {
                        Bit64ApkInfo apkInfo = o.getData();
                        // A success with no data counts as failure.
                        if (apkInfo == null) {
                            notifyFailure();
                            return;
                        }
                        ShellPluginManager.this.apkInfo = apkInfo;
                        VLog.d(TAG, "requestApkInfoForService response: " + apkInfo);

                        AtomicBoolean modified = new AtomicBoolean(false);
                        OuterDebugSettingModel settings = OuterDebugHelper.INSTANCE.getSettings();

                        // Debug settings replace a file's server version and URL only when both a
                        // version above 0 and a non-empty URL are set for that file.
                        if (settings.getAddonPluginVersion() > 0 && !TextUtils.isEmpty(settings.getAddonPluginUrl())) {
                            apkInfo.setVersionCode(settings.getAddonPluginVersion());
                            apkInfo.setDownloadUrl(settings.getAddonPluginUrl());
                            modified.set(true);
                        }

                        if (settings.getAddonShellVersion() > 0 && !TextUtils.isEmpty(settings.getAddonShellUrl())) {
                            apkInfo.setShellVersionCode(settings.getAddonShellVersion());
                            apkInfo.setShellDownloadUrl(settings.getAddonShellUrl());
                            modified.set(true);
                        }

                        if (modified.get()) {
                            VLog.d(TAG, "requestApkInfoForService response modified by tools: " + apkInfo);
                        }
                        // The stored info, with overrides, is shared with AddonHelper before the
                        // need flags are computed; listeners get onReady only after that.
                        AddonHelper.INSTANCE.setApkInfo(ShellPluginManager.this.apkInfo);
                        onApkInfoReceived(apkInfo);
                        for (AddonCallback l : listeners) {
                            l.onReady();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        notifyFailure();
                    }
                });
    }

    /**
     * Decides per file whether to download, comparing the server version with the installed shell
     * app and with the version recorded at the last finished download.
     */
    private void onApkInfoReceived(Bit64ApkInfo apkInfo) {
        stage = 2;

        shellAddon = new AddonDownloadModel(new AddonInfo(AddonType.SHELL, apkInfo.getShellDownloadUrl(), apkInfo.getShellVersionCode()));
        pluginAddon = new AddonDownloadModel(new AddonInfo(AddonType.PLUGIN, apkInfo.getDownloadUrl(), apkInfo.getVersionCode()));

        //1. 根据输入参数判断， 是否需要下载
        int installedShellVersion = getInstalledShellVersion();
        // A missing shell app, whose version reads as -1, counts as a first install.
        boolean isFirstInstall = installedShellVersion < 0;

        int downloadedShellVersion = SpUtils.getInt("downloaded_shell_version", -1);
        int downloadedPluginVersion = SpUtils.getInt("downloaded_plugin_version", -1);
        // Take a server shell version of 5. With no shell app, it downloads when the recorded
        // version is below 5 or the renamed file is gone. With an installed shell at 5 or higher,
        // it skips. With an installed shell at 4, it downloads unless version 5 is already
        // recorded and its file is present.
        if (isFirstInstall) {
            //首次安装完, 且未下载壳, 需要下载
            //或者, 首次安装完, 已下载壳, 下载到的版本过期了, 需要下载
            shellNeedsDownload = downloadedShellVersion < apkInfo.getShellVersionCode() || isShellFileMissing();
        } else if (apkInfo.getShellVersionCode() <= installedShellVersion) {
            //非首次安装, 并且找到了服务端版本, 但服务端版本不高于已安装的版本, 不需要下载
            shellNeedsDownload = false;
        } else {
            //非首次安装, 服务端有更新的版本, 检查是否已下载, 如果下载的和手头的server版本不同, 则需要重新下载
            shellNeedsDownload = downloadedShellVersion != apkInfo.getShellVersionCode() || isShellFileMissing();
        }

        // Holds the installed plugin version, read only when the shell app is installed; otherwise
        // it stays -1.
        int serverPluginVersion = -1;
        if (!isFirstInstall) {
            serverPluginVersion = getInstalledPluginVersion();
        }

        // Take a server plugin version of 9. On a first install, it downloads when the recorded
        // version is below 9 or the file is gone. An installed plugin at 9 or above skips.
        // Otherwise, a recorded 9 with its file present skips, and a recorded 7 downloads.
        if (isFirstInstall) {
            pluginNeedsDownload = downloadedPluginVersion < apkInfo.getVersionCode() || isPluginFileMissing();
        } else if (apkInfo.getVersionCode() <= serverPluginVersion) {
            //非首次安装，本地插件版本不低于服务端版本：不需要下载
            pluginNeedsDownload = false;
        } else {
            //服务端版本高于已下载版本, 或者文件缺失时需要下载
            pluginNeedsDownload = downloadedPluginVersion < apkInfo.getVersionCode() || isPluginFileMissing();
        }

        // Only used to split the progress bar between the two files.
        bothNeedDownload = shellNeedsDownload && pluginNeedsDownload;

        //2. 有任务需要下载时回调; 不需要下载的任务直接标记为下载完成
        if (shellNeedsDownload || pluginNeedsDownload) {
            // readyCallback runs only when something needs downloading; downloadListener.onReady
            // below runs in every case.
            if (readyCallback != null) {
                readyCallback.callback();
            }
        }
        // A file that needs no download is marked 15 quietly with setStatus, so listeners get no
        // onInstalled and no version is stored for it.
        if (!shellNeedsDownload) {
            setStatus(15, shellAddon);
        }
        if (!pluginNeedsDownload) {
            setStatus(15, pluginAddon);
        }
        if (downloadListener != null) {
            downloadListener.onReady();
        }
    }

    /**
     * Stage 3 makes the next attach request again, since shellAddon is still null after a failed
     * request.
     */
    private void notifyFailure() {
        //获取信息失败回调
        stage = 3;
        if (downloadListener != null) {
            downloadListener.onFailure();
        }
        for (AddonCallback l : listeners) {
            l.onFailure();
        }
    }

    /**
     * 获取64位附加包信息, 有需要下载的任务时在wifi环境下静默下载.
     */
    @Override
    public void refreshAddon() {
        // With no listener passed, attach also clears any downloadListener set by an earlier
        // downloadAsync.
        attach(this::silentDownloadOnWifi, null);
    }

    private void silentDownloadOnWifi() {
        //后台静默下载64位驱动
        //判断是否wifi环境
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNI = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only an active Wi-Fi connection starts the silent download; otherwise nothing is
        // downloaded.
        if (wifiNI != null && wifiNI.isConnected()) {
            //如果是wifi环境，后台静默下载
            VLog.d(TAG, "wifi已连接，后台静默下载64位摸摸鱼.");
            downloadIfNeeded(resolveTriggerPackage(), "silence_download");
        }
    }

    private void startDownload(String packageName, String downloadType) {
        downloadIfNeeded(packageName, downloadType);
    }

    /**
     * 获取信息后启动64位驱动下载
     * data.shell是64位模拟器对应的安装包
     * data.plugin为64位模拟器
     *
     * @param packageName  包名
     * @param downloadType 下载来源, 例如 silence_download
     * @param listener     监听信息获取结果
     */
    public void downloadAsync(String packageName, String downloadType, AddonCallback listener) {
        // The download starts from readyCallback, so it happens only once the info says something
        // is needed. The listener gets onReady or onFailure either way.
        attach(() -> {
            startDownload(packageName, downloadType);
        }, listener);
    }

    /**
     * Starts the shell when it is needed, else the plugin; when both are needed, the plugin
     * follows from the shell's onInstalled.
     */
    private void downloadIfNeeded(String packageName, String downloadType) {
        //判断是否需要下载
        if (shellNeedsDownload) {
            downloadAddon(packageName, downloadType, shellAddon);
        } else if (pluginNeedsDownload) {
            downloadAddon(packageName, downloadType, pluginAddon);
        }
    }

    private void downloadAddon(String packageName, String downloadType, AddonDownloadModel model) {
        final boolean isShell = model.getAddonInfo().getType() == AddonType.SHELL;
        final int apkStatus = isShell ? shellStatus : pluginStatus;
        // A download starts from the initial, paused, cancelled or failed states, or from finished
        // when the renamed file is gone. States 11 and 12 mean a download is under way, so it is
        // not enqueued twice.
        boolean needDownload = (apkStatus == 10
                || apkStatus == 13
                || apkStatus == 16
                || apkStatus == 14
                || (apkStatus == 15 &&
                (isShell ? isShellFileMissing() : isPluginFileMissing())));
        VLog.d(TAG, "download: " + downloadType + " status: " + apkStatus + " needDownload: "
                + needDownload + " type: " + model.getAddonInfo().getType());

        if (needDownload) {
            notifyStatus(11, model);
            downloadController.enqueue(model);
            //记录下载来源和触发的包名, 用于上报
            this.downloadType = downloadType;
            // The type and trigger package go to SpUtils, where getDownloadType and
            // resolveTriggerPackage fall back to them when their fields are empty.
            SpUtils.edit().putString("download_type", downloadType)
                    .putString("trigger_package", packageName)
                    .apply();
            if (isShell) {
                AddonReporter.INSTANCE.reportShellDownloadStart(packageName, downloadType);
            } else {
                AddonReporter.INSTANCE.reportPluginDownloadStart(packageName, downloadType);
            }
        }
    }

    /**
     * Saves the trigger package, queues its game if its plugin is not ready, then installs the
     * shell file.
     */
    @Override
    public void setAddonTag(String packageName) {
        //保存触发的包名
        setTriggerPackage(packageName);

        // A game whose plugin is not ready is queued; DownloadCheckTask starts its download once
        // the plugin is bound.
        GameDownloadModel gameModel = PluginGameRegistry.getInstance().findGameModel(packageName);
        if (!PluginUtils.isPluginReady(packageName)) {
            GameModelManager.getInstance().addPendingModel(gameModel);
        }

        prepareAddon();
    }

    @Override
    public void prepareAddon() {
        //安装64位驱动
        File file = findAddonFile(getAddonDir(), "v_release_addon_shell.apk");
        // Hands the renamed shell file to the package installer; a missing file only logs.
        if (file == null || !file.exists()) {
            VLog.e(TAG, "64位默默鱼apk不存在.");
            return;
        }
        PackageUtil.installApk(file, false);
    }

    @Override
    public boolean isAddonReady() {
        // True only after info was received; a pending or failed request reads false.
        return stage == 2;
    }

    /**
     * 壳/插件 只要有一个需要下载, 就返回true<br>
     */
    @Override
    public boolean isAddonActive() {
        return shellNeedsDownload || pluginNeedsDownload;
    }

    @Override
    public boolean isAddonEnabled() {
        //壳或插件有新版本时需要升级
        return isShellUpdateAvailable() || isPluginUpdateAvailable();
    }

    @Override
    public boolean isAddonBound() {
        // True when either renamed file is missing from the addon folder.
        return isShellFileMissing() || isPluginFileMissing();
    }

    @Override
    public boolean isAddonInstalled() {
        //64位壳应用是否已安装
        return PackageUtil.isAppInstalled(AppUtils.getAddonPackageName());
    }

    public boolean isPluginInstalled() {
        // -1 from AddonHelper is taken as no plugin, as in isPluginUpdateAvailable.
        return getInstalledPluginVersion() != -1;
    }

    /**
     * Both files at 15, including files marked done because they needed no download.
     */
    @Override
    public boolean isAddonRunning() {
        //壳和插件都下载完成才算完成
        return shellStatus == 15 && pluginStatus == 15;
    }

    public boolean isShellDone() {
        return shellStatus == 15;
    }

    @Override
    public boolean isAddonConnected() {
        // True while either file is starting or downloading (11 or 12).
        return isShellBusy() || pluginStatus == 11 || pluginStatus == 12;
    }

    public boolean isShellBusy() {
        return shellStatus == 11 || shellStatus == 12;
    }

    public boolean isPluginBusy() {
        return pluginStatus == 11 || pluginStatus == 12;
    }

    @Override
    public boolean isAddonAlive() {
        // True while either file is still in its initial state 10.
        return shellStatus == 10 || pluginStatus == 10;
    }

    @Override
    public boolean isAddonPaused() {
        // Shell app installed, info received and neither file has a newer version.
        return isAddonInstalled() && isAddonReady() && !isAddonEnabled();
    }

    @Override
    public boolean isAddonVisible() {
        // Set by resetAddonState: the shell was recorded as installed before but is not installed
        // now.
        return shellInstalled;
    }

    /**
     * Handles the shell app being present. It resets both retry counters and syncs the shell
     * model's version with the installed one. When that version changed since the last call, it
     * arms an activity-resume hook that waits for the shell, then installs or checks the plugin.
     * It also records the shell as installed and reports it.
     */
    @Override
    public void setAddonFlag(boolean releaseBindService) {
        VLog.d(TAG, "receiveInstalled ~~~~~~~~~");
        AddonHelper.init3(application);
        retryShell = 0;
        retryPlugin = 0;

        //读取已安装的壳版本
        int realShellVersion = -1;
        PackageInfo serverInfo = PackageUtil.getPackageInfo(AppUtils.getAddonPackageName());
        if (shellAddon != null && serverInfo != null) {
            // After this, isShellUpdateAvailable compares the installed version with itself and
            // returns false until onApkInfoReceived rebuilds the model.
            shellAddon.getAddonInfo().setVersionCode(serverInfo.versionCode);
        }

        if (null != serverInfo) {
            realShellVersion = serverInfo.versionCode;
        }

        // Repeated calls for the same installed version stop here. The field starts at 0 and
        // resetAddonState sets it to -1, so the first call for an installed shell goes on.
        if (installedShellVersion == realShellVersion) {
            return;
        }

        installedShellVersion = realShellVersion;
        if (activityCallback == null) {
            //当前没有监听器时, 注册监听策略
            activityCallback = new SimpleActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    // Retries are counted per resumed activity, not per unit of time. Resumes with
                    // retryShell at 0, 1 and 2 just wait, and the fourth failed resume logs and
                    // gives up.
                    boolean shellReady = ShellKeepAliveManager.getInstance().connect();
                    if (!shellReady && retryShell < 3) {
                        VLog.d(TAG, "64位摸摸鱼壳准备环境中....");
                        retryShell++;

                        return;
                    } else if (!shellReady) {
                        VLog.e(TAG, "重试完毕，64位壳仍然没有就绪.");
                    } else {
                        VLog.d(TAG, "64位摸摸鱼壳已经就绪....");
                    }

                    //已就绪或重试结束, 取消监听
                    application.unregisterActivityLifecycleCallbacks(this);

                    // The hook was removed above in both cases; a shell that never connected stops
                    // here with no plugin step.
                    if (!shellReady) {
                        return;
                    }

                    String packageName = getTriggerPackage();
                    GameDownloadModel gameModel = PluginGameRegistry.getInstance().findGameModel(packageName);
                    // The trigger game is launched here only if it is known, the app is in the
                    // foreground and the loading screen is not already showing.
                    boolean startGameProcess = gameModel != null && VActivityManager.isForeground()
                            && !AddonHelper.isInGameLoadingActivity();

                    int oldPluginVersion = getInstalledPluginVersion();
                    // An installed plugin below the server version is installed, and its callbacks
                    // only log. An unknown server version reads as -1, which no version is below.
                    // Otherwise the readiness check runs, with a flag telling DownloadCheckTask to
                    // launch the game only when this hook does not.
                    if (oldPluginVersion < getServerPluginVersion()) {
                        installPluginWithCallback(new AddonConfig() {
                            @Override
                            public void onSuccess() {
                                VLog.d(TAG, "Plugin onInstallSuccess");
                            }

                            @Override
                            public void onFailed() {
                                VLog.d(TAG, "Plugin onInstallFailed");

                            }
                        });
                    } else {
                        //插件无需更新, 检查插件环境
                        checkPluginReady(!startGameProcess);
                    }

                    if (startGameProcess) {
                        GameLoadingLauncher.launchGameLoadingActivity(application, gameModel);
                    }
                }
            };
        }

        // Unregistered first, so a repeat call does not register the same hook twice.
        application.unregisterActivityLifecycleCallbacks(activityCallback);
        application.registerActivityLifecycleCallbacks(activityCallback);

        //记录壳已安装并上报
        SpUtils.putBoolean(SHELL_INSTALLED, true);
        AddonReporter.INSTANCE.reportShellInstalled(resolveTriggerPackage(),
                getDownloadType(),
                realShellVersion,
                !releaseBindService);
    }

    /**
     * Posted on the install handler one minute after the transfer activity starts, and removed by
     * onInstallResult.
     */
    private Runnable timeoutRunnable = this::onInstallTimeout;

    private void onInstallTimeout() {
        onInstallResult(null); // 超时视为失败
    }

    /**
     * Plugin bind retries, reset by setAddonFlag and by a successful install.
     */
    private int retryPlugin = 0;

    private int retryShell = 0;

    /**
     * Installed shell version seen by the last setAddonFlag; used to skip repeat calls.
     */
    private int installedShellVersion;

    private static final int MAX_RETRY = 3;
    private static final String SHELL_INSTALLED = "shell_installed";


    /**
     * Retries run on the install handler thread, not on the main thread.
     */
    private void scheduleRetry(boolean releaseBindService, long delay) {
        handler.postDelayed(() -> onConnectivityChangedRetry(releaseBindService), delay);
    }

    private void onConnectivityChangedRetry(boolean releaseBindService) {
        checkPluginReady(releaseBindService);
    }

    private void checkPluginReady(boolean releaseBindService) {
        // Up to MAX_RETRY retries one second apart: four bind attempts over about three seconds
        // before giving up.
        boolean pluginReady = KeepAliveManager.getInstance(application).ensureBound();
        if (!pluginReady && retryPlugin < MAX_RETRY) {
            VLog.d(TAG, "64位摸摸鱼插件准备环境中....");
            retryPlugin++;

            scheduleRetry(releaseBindService, 1000);

            return;
        } else if (!pluginReady) {
            VLog.e(TAG, "重试完毕，64位插件仍然没有就绪.");
        } else {
            VLog.d(TAG, "64位摸摸鱼插件已经就绪....");
            // Only a bound plugin leads to the pending-game check.
            startPluginCheck(releaseBindService);
        }
    }

    /**
     * Debounced: a pending task is removed and reposted with a one-second delay, carrying the
     * latest flag.
     */
    private void startPluginCheck(boolean releaseBindService) {
        //延迟执行待处理游戏的下载检查
        MainThreadHandler.getHandler().removeCallbacks(downloadCheckTask);
        downloadCheckTask.setCancelled(releaseBindService);
        MainThreadHandler.getHandler().postDelayed(downloadCheckTask, 1000);
    }

    /**
     * 下载等待中的游戏, 通知监听者, 需要时启动触发的游戏
     */
    private class DownloadCheckTask implements Runnable {

        /**
         * Volatile because it can be set from the install handler thread and is read on the main
         * thread.
         */
        private volatile boolean cancelled;

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public void run() {
            // Starts every queued game download, then empties the queue.
            List<GameDownloadModel> pendingModels = GameModelManager.getInstance().getPendingModels();
            for (GameDownloadModel pendingGameModel : pendingModels) {
                GameTaskManager.getInstance().startDownload(pendingGameModel);
            }
            GameModelManager.getInstance().clearPendingModels();

            // Read before the SpUtils key is cleared; the in-memory trigger package used by
            // resolveTriggerPackage is left as it is.
            String packageName = getTriggerPackage();

            //清除下载的triggerPackage.
            SpUtils.edit().putString("trigger_package", "").apply();

            GameDownloadModel gameModel = PluginGameRegistry.getInstance().findGameModel(packageName);

            for (AddonCallback l : listeners) {
                l.onGamesLoaded(pendingModels);
            }

            boolean startGameProcess = gameModel != null && !AddonHelper.isInGameLoadingActivity()
                    && VActivityManager.isForeground();
            // The launch happens only when the flag is true. onInstallResult passes true, and
            // installs that find the plugin current pass false. setAddonFlag's hook passes true
            // only when it did not launch the game itself.
            if (cancelled && startGameProcess) {
                GameLoadingLauncher.launchGameLoadingActivity(application, gameModel);
            }
        }
    }


    /**
     * Reloads the remembered flags. A shell recorded as installed but now missing sets
     * shellInstalled, and pluginInstalledBefore comes from SpUtils. installedShellVersion drops to
     * -1, so the next setAddonFlag for an installed shell goes on.
     */
    @Override
    public void resetAddonState() {
        AddonHelper.init3(application);
        GameTaskManager.getInstance().downloadPlugin64Games();

        boolean shellInstalled = SpUtils.getBoolean(SHELL_INSTALLED, false);

        if (!isAddonInstalled() && shellInstalled) {
            this.shellInstalled = true;
        } else {
            this.shellInstalled = false;
        }
        pluginInstalledBefore = SpUtils.getBoolean("addon_plugin_installed_before", false);
        installedShellVersion = -1;
    }

    /**
     * An empty name leaves the in-memory field unchanged but is still written to SpUtils, so
     * getTriggerPackage and resolveTriggerPackage can disagree.
     */
    public void setTriggerPackage(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            triggerPackage = packageName;
        }
        SpUtils.putString("trigger_package", packageName);
    }

    /**
     * Reads SpUtils only, so it returns empty after DownloadCheckTask clears the key.
     */
    public String getTriggerPackage() {
        return SpUtils.getString("trigger_package", "");
    }

    private String resolveTriggerPackage() {
        if (TextUtils.isEmpty(triggerPackage)) {
            triggerPackage = SpUtils.getString("trigger_package", "");
        }
        return triggerPackage;
    }

    /**
     * Ignores a status the file already has, so repeated events log once.
     */
    private void setStatus(int status, AddonDownloadModel model) {
        if (model.getAddonInfo().getType() == AddonType.SHELL) {
            if (shellStatus == status) {
                return;
            }
            shellStatus = status;
        } else {
            if (pluginStatus == status) {
                return;
            }
            pluginStatus = status;
        }
        VLog.d(TAG, "current apkStatus " + status + " type: " + model.getAddonInfo().getType());
    }

    public void addListener(AddonCallback callback) {
        if (listeners.contains(callback)) {
            return;
        }
        listeners.add(callback);
    }

    public void removeListener(AddonCallback callback) {
        listeners.remove(callback);
    }


    /**
     * Status 15 clears the file's need flag and records the server version, name and URL from
     * apkInfo as downloaded; onApkInfoReceived and isPluginUpdateAvailable compare against these
     * later. Listeners hear 11, 13, 14, 15 and 16.
     */
    private void notifyStatus(int status, AddonDownloadModel model) {
        boolean isAllDownloadFinish = false;
        if (status == 15) {

            if (model.getAddonInfo().getType() == AddonType.SHELL) {
                shellNeedsDownload = false;
            } else {
                pluginNeedsDownload = false;
            }
            if (!shellNeedsDownload && !pluginNeedsDownload) {
                isAllDownloadFinish = true;
            }

            if (model.getAddonInfo().getType() == AddonType.SHELL) {
                SpUtils.edit().putInt("downloaded_shell_version", apkInfo.getShellVersionCode())
                        .putString("downloaded_shell_version_name", apkInfo.getShellVersionName())
                        .putString("downloaded_shell_url", apkInfo.getShellDownloadUrl())
                        .apply();

            } else {
                SpUtils.edit().putInt("downloaded_plugin_version", apkInfo.getVersionCode())
                        .putString("downloaded_plugin_version_name", apkInfo.getVersionName())
                        .putString("downloaded_plugin_url", apkInfo.getDownloadUrl())
                        .apply();

            }
        }
        setStatus(status, model);
        for (AddonCallback l : listeners) {
            switch (status) {
                case 11:
                    l.onStart(model);
                    break;
                case 13:
                    l.onPause(model);
                    break;
                // onRefresh, which by default calls onComplete, fires once per listener when the
                // last needed file finishes.
                case 15:
                    l.onInstalled(model);
                    if (isAllDownloadFinish) {
                        l.onRefresh();
                    }
                    break;
                case 14:
                    l.onFail(model);
                    break;
                case 16:
                    l.onCancel(model);
                    break;
            }
        }

    }

    /**
     * 插件安装接口
     */
    public void startPluginInstall(String packageName, AddonConfig addonConfig) {
        // Same queueing as setAddonTag, but installs the plugin instead of the shell.
        setTriggerPackage(packageName);
        GameDownloadModel gameModel = PluginGameRegistry.getInstance().findGameModel(packageName);
        if (!PluginUtils.isPluginReady(packageName)) {
            GameModelManager.getInstance().addPendingModel(gameModel);
        }
        installPluginWithCallback(addonConfig);
    }

    /**
     * Direct install path, used when AddonHelper can read the plugin info; otherwise the activity
     * path takes over.
     */
    private void installPluginWithCallback(AddonConfig addonConfig) {
        Bundle info = AddonHelper.INSTANCE.getPluginInfo();
        if (info == null) {
            installPluginViaActivity(addonConfig);
            return;
        }
        int versionCode = AddonHelper.INSTANCE.getVersionCodeFromBundle(info);
        // A version below 0 in the info is taken as a first install.
        String currentStatus = versionCode < 0 ? "first" : "update";

        // Already at the server version: success is reported at once, and the pending-game check
        // runs without launching the game.
        if (versionCode == getServerPluginVersion()) {
            if (addonConfig != null) {
                addonConfig.onSuccess();
            }
            startPluginCheck(false);
            return;
        }

        File file = findAddonFile(getAddonDir(), "v_release_addon_plugin.apk");
        if (file == null) {
            if (addonConfig != null) {
                addonConfig.onFailed();
            }
            return;
        }

        // The callback is queued and the in-flight flag taken under the same lock that
        // onInstallResult releases them under. A second caller only queues and waits for the
        // running install's result.
        synchronized (pendingInstallCallbacks) {
            if (addonConfig != null) {
                pendingInstallCallbacks.add(addonConfig);
            }

            if (!pluginInstalling.compareAndSet(false, true)) {
                return;
            }
        }

        // The addon package gets read access to the file through the app's FileProvider URI.
        Uri uri = FileProvider.getUriForFile(application,
                application.getPackageName() + ".TTSSFileProvider", file);

        application.grantUriPermission(AppUtils.getAddonPackageName(),
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Bundle b = new Bundle();
        b.putParcelable("plugin_uri", uri);
        b.putInt("plugin_version", pluginAddon.getVersionCode());
        final String status = currentStatus;
        installStatus = status;
        // Posted to the install handler, since callPluginInstall waits for the call into the addon
        // to return.
        handler.post(() -> callPluginInstall(status, b));
    }

    private void callPluginInstall(String status, Bundle b) {
        final String triggerPackage = resolveTriggerPackage();
        AddonReporter.INSTANCE.reportPluginInstallStart(triggerPackage, status);
        // A null bundle from the call counts as failure in onInstallResult.
        Bundle result = AddonHelper.callAddon2("installPlugin", b);
        onInstallResult(result);
    }

    /**
     * Fallback that asks the addon to install through its transfer activity, then waits for
     * installCallback or the one-minute timeout.
     */
    private void installPluginViaActivity(AddonConfig addonConfig) {
        VLog.d(TAG, "installPluginViaActivity() called with: l = [" + addonConfig + "]");

        Bundle info = AddonHelper.INSTANCE.getPluginInfo();
        int versionCode = AddonHelper.INSTANCE.getVersionCodeFromBundle(info);
        String currentStatus;

        if (info == null) {
            currentStatus = "unreadable_message";
        } else {
            currentStatus = versionCode < 0 ? "first" : "update";
        }

        if (versionCode == getServerPluginVersion()) {
            if (addonConfig != null) {
                addonConfig.onSuccess();
            }
            startPluginCheck(false);
            return;
        }

        File file = findAddonFile(getAddonDir(), "v_release_addon_plugin.apk");
        if (file == null) {
            if (addonConfig != null) {
                addonConfig.onFailed();
            }
            return;
        }

        synchronized (pendingInstallCallbacks) {
            if (addonConfig != null) {
                pendingInstallCallbacks.add(addonConfig);
            }

            if (!pluginInstalling.compareAndSet(false, true)) {
                return;
            }
        }

        // A timeout left from an earlier install is removed before a new one is armed.
        handler.removeCallbacks(timeoutRunnable);

        Uri uri = FileProvider.getUriForFile(application,
                application.getPackageName() + ".TTSSFileProvider", file);

        application.grantUriPermission(AppUtils.getAddonPackageName(),
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Bundle b = new Bundle();
        b.putParcelable("plugin_uri", uri);
        b.putInt("plugin_version", pluginAddon.getVersionCode());
        // The addon answers through this binder, which ends in onInstallResult.
        b.putBinder("callback", installCallback.asBinder());
        installStatus = currentStatus;

        Intent senderIntent = new Intent();
        senderIntent.setClassName(
                "com.beltaren.havefun64",
                "com.beltaren.havefun.addon.AddonTransferActivity"
        );
        senderIntent.putExtra("method", "installPluginAsync");
        senderIntent.putExtra("method_data", b);
        // Needed because the activity is started from the application context, not from an
        // activity.
        senderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String triggerPackage = resolveTriggerPackage();
        AddonReporter.INSTANCE.reportPluginInstallStart(triggerPackage, currentStatus);

        boolean launched = false;
        try {
            // If the activity cannot be resolved or started, the install is reported as failed
            // right away, and no timeout is armed.
            if (senderIntent.resolveActivity(
                    GlobalApplicationHolder.get().getPackageManager()) != null) {
                GlobalApplicationHolder.get().startActivity(senderIntent);
                launched = true;
            }
        } catch (Exception e) {
            VLog.e(TAG, "Failed to start transfer activity", e);
        }

        if (!launched) {
            onInstallResult(null);
            return;
        }

        handler.postDelayed(timeoutRunnable, TimeUnit.MINUTES.toMillis(1));
    }

    /**
     * Ends an install, reached from the direct call, the binder callback, the timeout or a failed
     * launch. Success needs a bundle with success true; it resets the retries, records the plugin
     * as installed before, and starts the readiness check, whose task may launch the trigger game.
     * Failure reports error_msg, or unknown when that is absent, or ipc failed for a null bundle.
     */
    public void onInstallResult(Bundle b) {
        VLog.d(TAG, "handleInstallResult() called with: b = [" + AddonHelper.INSTANCE.bundleToString(b) + "]");
        handler.removeCallbacks(timeoutRunnable);
        boolean success = b != null && b.getBoolean("success", false);
        String currentStatus = installStatus;
        String triggerPackage = resolveTriggerPackage();
        if (success) {
            retryPlugin = 0; // 安装成功重置重试计数
            SpUtils.putBoolean("addon_plugin_installed_before", true);

            //插件安装/更新完成启动准备环境检测
            checkPluginReady(true);

            AddonReporter.INSTANCE.reportPluginInstallSuccess(triggerPackage, currentStatus);
        } else {
            String errorMsg = b == null ? "ipc failed" : b.getString("error_msg", "unknown");
            AddonReporter.INSTANCE.reportPluginInstallFail(triggerPackage, errorMsg, currentStatus);
        }
        final boolean successFlag = success;

        // Callbacks run on the main thread. The in-flight flag is released only after they run, so
        // a request made before this post runs joins this result.
        MainThreadHandler.getHandler().post(() -> {
            synchronized (pendingInstallCallbacks) {
                for (AddonConfig callback : pendingInstallCallbacks) {
                    if (successFlag) {
                        callback.onSuccess();
                    } else {
                        callback.onFailed();
                    }
                }
                pendingInstallCallbacks.clear();
                pluginInstalling.set(false);
            }
        });
    }

    public int getInstalledPluginVersion() {
        return AddonHelper.INSTANCE.getPluginVersionCode();
    }

    /**
     * 获取服务端最新的插件版本
     */
    public int getServerPluginVersion() {
        // -1 until the server info arrives.
        return apkInfo == null ? -1 : apkInfo.getVersionCode();
    }

    public int getServerShellVersion() {
        return apkInfo == null ? -1 : apkInfo.getShellVersionCode();
    }

    /**
     * 64位附加包的存放目录
     */
    public static String getAddonDir() {
        // Cached statically; the folder is chosen and created once per process.
        if (cachedDir != null) {
            return cachedDir;
        }
        final File dir;
        // External app files when storage is available, else internal files, both under bit64Apk.
        if (FileUtils.isExternalStorageAvailable()) {
            dir = new File(VApplication.getInstance().getExternalFilesDir(null), "bit64Apk");
        } else {
            dir = new File(VApplication.getInstance().getFilesDir(), "bit64Apk");
        }

        if (!dir.exists()) {
            dir.mkdir();
        }
        cachedDir = dir.getAbsolutePath();
        return cachedDir;
    }

    private File findAddonFile(String baseDir, String fileName) {
        // Tries the exact path first, then falls back to FileUtils.findFile under the base folder.
        if (TextUtils.isEmpty(baseDir)) return null;
        File file = new File(baseDir + File.separator + fileName);
        if (!file.exists()) {
            return FileUtils.findFile(baseDir, fileName);
        }
        return file;
    }

    private String getDownloadType() {
        if (TextUtils.isEmpty(downloadType)) {
            downloadType = SpUtils.getString("download_type", "");
        }
        return downloadType;
    }

    private int getInstalledShellVersion() {
        // -1 when the shell app's package info is not available.
        PackageInfo info = PackageUtil.getPackageInfo(AppUtils.getAddonPackageName());
        if (info != null) {
            return info.versionCode;
        } else {
            return -1;
        }
    }

    /**
     * 判断是否存在新版64位壳.
     */
    public boolean isShellUpdateAvailable() {
        int installedVersion = getInstalledShellVersion();
        // A missing shell counts as an update; without server info there is none.
        if (installedVersion < 0) return true; // 未安装或版本无效

        AddonDownloadModel model = shellAddon;
        if (model == null) return false;
        int version = model.getAddonInfo().getVersionCode();
        VLog.d(TAG, "server version = " + version + ", installedVersion = " + installedVersion);
        return version > installedVersion;
    }

    /**
     * 判断是否存在新版64位模拟器.
     */
    public boolean isPluginUpdateAvailable() {
        // A recorded download older than the server version counts as an update even if the plugin
        // is installed; recorded 7 and server 9 gives true.
        int versionCode = SpUtils.getInt("downloaded_plugin_version", -1);
        if (apkInfo != null) {
            if (versionCode != -1 && versionCode < apkInfo.getVersionCode()) {
                return true;
            }
        }

        int installedVersion = getInstalledPluginVersion();
        if (installedVersion == -1) return true; // 未安装

        AddonDownloadModel model = pluginAddon;
        if (model == null) return false;
        int version = model.getAddonInfo().getVersionCode();
        VLog.d(TAG, "server plugin version = " + version + ", installedPluginVersion = " + installedVersion);
        return version > installedVersion;
    }

    /**
     * 判断壳的实际文件是否不存在
     */
    public boolean isShellFileMissing() {
        // Missing means no file under the fixed name, found either directly or by search.
        File file = findAddonFile(getAddonDir(), "v_release_addon_shell.apk");
        return file == null || !file.exists();
    }

    /**
     * 判断插件的实际文件是否不存在
     */
    public boolean isPluginFileMissing() {
        File file = findAddonFile(getAddonDir(), "v_release_addon_plugin.apk");
        return file == null || !file.exists();
    }
}
