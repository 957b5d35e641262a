/*
 * Manages the bit64 addon apk from start to end. It fetches the addon's version and download info
 * from the server, and decides whether to download by comparing that version with the installed
 * package and a cached copy. It then drives the download through a Bit64Downloader, renames the
 * finished temp file and starts installation. Downloader events become integer apkStatus values
 * that are passed to registered DownloadListener objects, while requestState tracks the info
 * request. After an install it waits, across activity resumes, for KeepAliveManager to bind, then
 * installs queued game models and may open the loading screen for the last opened game. Each
 * method first asks PatchProxy.proxy and returns that result, skipping its own body, when
 * isSupported is true.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bd.ad.mira.keepalive.KeepAliveManager;
import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.SimpleActivityLifecycleCallbacks;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.addon.AddonController;
import com.bd.ad.v.game.center.addon.AddonHelper;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.common.broadcast.NetBroadcastReceiver;
import com.bd.ad.game.center.common.debug.OuterDebugHelper;
import com.bd.ad.game.center.common.debug.OuterDebugSettingModel;
import com.bd.ad.game.center.common.statistic.FpsOptimizer;
import com.bd.ad.v.game.center.download.bean.Bit64ApkInfo;
import com.bd.ad.v.game.center.download.bean.Bit64ApkModel;
import com.bd.ad.v.game.center.download.listener.DownloadListener;
import com.bd.ad.v.game.center.download.widget.GameDownloadWidget;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry;
import com.bd.ad.v.game.center.ui.GameLoadingLauncher;
import com.bd.ad.v.game.center.utils.PackageUtil;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bd.ad.v.game.center.view.dialog.activity.bit64.Bit64AddonEventReporter;
import com.bytedance.common.utility.io.IOUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.GsonBuilder;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"FieldCanBeLocal"})
public class Bit64ApkManager implements AddonController {

    // Single-slot action that onApkInfoReceived runs once a download turns out to be needed; it is
    // set through setCallbacks.
    private interface Callback2 {
        void callback();
    }

    // Passed to every PatchProxy.proxy call in this class; each anonymous class below declares its
    // own separate field of the same name.
    public static ChangeQuickRedirect changeQuickRedirect;

    // Marked volatile so the double-checked locking in getInstance publishes a fully built
    // instance to other threads.
    private static volatile Bit64ApkManager instance;
    // Created once by setAddonFlag and reused; it unregisters itself after binding succeeds or the
    // retries run out.
    private SimpleActivityLifecycleCallbacks lifecycleCallback;

    // 0 未请求, 1 请求中, 2 请求成功, 3 请求失败
    private int requestState = 0;
    // 10 初始; 11 onStart, 12 onProgress, 13 onFinish, 14 onFail, 15 onReady, 16 onInstall
    private int apkStatus = 10;

    // Computed by onApkInfoReceived and reported by isAddonActive.
    private boolean needDownload = false;
    // Set only by refreshAddon and reported by isAddonVisible.
    private boolean installed = false;

    // Only the latest setCallbacks pair is kept, so a call made while the request is in flight
    // replaces the earlier pair, which then never runs.
    private Callback2 callback;
    private DownloadListener listener;
    private Bit64ApkModel apkInfo;
    private static String apkDir;

    // Version last handled by setAddonFlag, where -1 means none yet; refreshAddon puts it back to
    // -1 so the next install event is handled again.
    private int installedVersionCode = -1;
    // In-memory copy of the type given to startDownload, which also writes it to the
    // "download_type" setting.
    private String downloadType;
    private String latestOpenGamePkg;
    // Long-lived observers. Iteration over a CopyOnWriteArrayList works on a snapshot, so a
    // listener may add or remove listeners inside a callback without breaking the loop.
    private final CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private final Bit64Downloader downloadService;
    private final GameDownloadWidget gameDownloadWidget;

    // Bound to the main looper and used for the delayed post in scheduleNetworkCheck.
    private final Handler mainHandler;

    // Counts failed binding attempts in the lifecycle callback; setAddonFlag resets it to 0 for
    // each install event.
    private int retryCount = 0;

    private Application application;

    public static Bit64ApkManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17431);
        if (proxy.isSupported) {
            return (Bit64ApkManager) proxy.result;
        }
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two racing threads from each building one.
        if (instance == null) {
            synchronized (Bit64ApkManager.class) {
                if (instance == null) {
                    instance = new Bit64ApkManager();
                }
            }
        }
        return instance;
    }

    private Bit64ApkManager() {
        // Both services come from ServiceLocator, and downloadService is used a few lines down, so
        // the locator must already hold a downloader before the first getInstance call.
        gameDownloadWidget = ServiceLocator.getInstance().get(ServiceLocator.gameOperatorKey);
        downloadService = ServiceLocator.getInstance().get(ServiceLocator.bit64DownloaderKey);
        mainHandler = new Handler(Looper.getMainLooper());
        this.application = VApplication.getInstance();
        // init runs before the listener is attached, so the listener below only sees events from
        // after initialisation.
        downloadService.init();
        // Turns raw downloader events into apkStatus values; most go through dispatchStatus so
        // that the stored status and the listeners stay in step.
        downloadService.addListener(new DownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17408).isSupported) {
                    return;
                }
                dispatchStatus(11);
            }

            @Override
            public void onProgress(double percent, float speed) {
                if (PatchProxy.proxy(new Object[]{new Double(percent), new Float(speed)}, this, changeQuickRedirect, false, 17409).isSupported) {
                    return;
                }
                VLog.d("Bit64ApkManager", "bit64 apk progress " + speed);

                // Progress sets the status directly and forwards to listeners here, because
                // dispatchStatus has no case for 12.
                setApkStatus(12);
                for (DownloadListener listener : listeners) {
                    listener.onProgress(percent, speed);
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17405).isSupported) {
                    return;
                }
                dispatchStatus(13);
            }

            @Override
            public void onReady() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17407).isSupported) {
                    return;
                }
                // Ready is not reported yet: the temp file is renamed first, and status 15 is
                // dispatched only from onRenameFinished.
                renameInBackground();
            }

            @Override
            public void onFail() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17410).isSupported) {
                    return;
                }
                dispatchStatus(14);
            }

            @Override
            public void onInstall() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17406).isSupported) {
                    return;
                }
                dispatchStatus(16);
            }
        });
        // With apkInfo still null and requestState 0, this starts the first server request as soon
        // as the singleton is built.
        setCallbacks(null, null);
        // The reconnect listener is registered only when FpsOptimizer is disabled; otherwise a
        // reconnect never resumes a download.
        if (!FpsOptimizer.isEnabled()) {
            NetBroadcastReceiver.getInstance().addListener(this::onNetworkChanged);
        }
    }

    private void onNetworkChanged(boolean connected) {
        if (PatchProxy.proxy(new Object[]{new Byte(connected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17418).isSupported) {
            return;
        }
        // Only a reconnect triggers work; a disconnect is ignored.
        if (connected) {
            String currentPkg = getCurrentPkg();
            String downloadType = getDownloadType();
            //当键值对丢失时，默认静默下载
            if (TextUtils.isEmpty(currentPkg) || TextUtils.isEmpty(downloadType)) {
                downloadType = "silence_download";
            }
            // Passing a null listener replaces any single listener stored by an earlier download
            // call.
            download(currentPkg, downloadType, null);
        }
    }

    @Override
    public void clearAddonState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17421).isSupported) {
            return;
        }
        // The flags are reset only while isAddonRunning reports false.
        if (!isAddonRunning()) {
            //重设值
            refreshAddon();
        }
    }

    private void renameInBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17425).isSupported) {
            return;
        }
        // Renaming touches the file system, so it runs on an IO executor instead of the thread
        // that delivered onReady.
        VThreadExecutor.obtainIOExecutor("bit64_apk_manager_rename_file")
                .execute(this::renameApkFile);
    }

    private void renameApkFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17462).isSupported) {
            return;
        }
        try {
            // Looks for the downloader's temp file; findApkFile returns null when the directory
            // can't be resolved.
            File sourceFile = findApkFile(getApkDir(), Bit64ApkManager.getApkTempName());
            if (sourceFile != null && sourceFile.exists()) {
                // The parent directory is taken by cutting at the last '/', so the final file
                // lands beside the temp file, even when FileUtils.findFile located it in a
                // subfolder.
                String mainDir = sourceFile.getAbsolutePath().substring(0, sourceFile.getAbsolutePath().lastIndexOf("/"));
                File newFile = new File(mainDir, "v_release_bit64_MuBao.apk");
                // An older final file is removed first so that renameTo has no existing target.
                if (newFile.exists()) {
                    newFile.delete();
                }

                boolean success = sourceFile.renameTo(newFile);
                VLog.d("Bit64ApkManager", "rename result : " + success);
                // When renameTo fails, for example across file systems, the temp file is copied
                // instead and left in place.
                if (!success) {
                    IOUtils.copyFile(sourceFile, newFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            VLog.e("Bit64ApkManager", "rename error");
        }
        // Posted to the main thread whether or not a temp file was found or the rename threw, so
        // listeners still receive onReady.
        new Handler(Looper.getMainLooper()).post(this::onRenameFinished);
    }

    private void onRenameFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17455).isSupported) {
            return;
        }
        // Dispatching 15 also stores the current apkInfo as the cached copy that loadCachedApkInfo
        // reads.
        dispatchStatus(15);
        String downloadPkg = getCurrentPkg();
        Bit64AddonEventReporter.INSTANCE.trackAddonDownloadSuccess(downloadPkg, downloadType);
    }

    private void setCallbacks(Callback2 callback, DownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{callback, listener}, this, changeQuickRedirect, false, 17456).isSupported) {
            return;
        }
        // Callback and listener are stored before the state check, so a caller who arrives during
        // an in-flight request is still served when its response comes back.
        this.callback = callback;
        this.listener = listener;
        if (requestState == 1) {
            //正在请求服务器数据
            return;
        }
        // Once info is known, the download decision is re-run at once from the stored server info
        // with no new request. A failed request leaves apkInfo null, so the next call asks again.
        if (apkInfo != null) {
            //已经请求过了
            onApkInfoReceived(apkInfo.getApkInfo());
        } else {
            //尚未请求过服务器接口
            requestApkInfo();
        }
    }

    private void requestApkInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17458).isSupported) {
            return;
        }
        // onSubscribe moves requestState to 1, and onApkInfoReceived or onDownloadFailed later
        // sets it to 2 or 3.
        VHttpUtils.create(API.class)
                .getBit64ApkInfo()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Object data) {
                        // Unchecked cast: the payload of this endpoint is treated as a wrapped
                        // Bit64ApkInfo.
                        handleResponse((WrapperResponseModel<Bit64ApkInfo>) data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17411).isSupported) {
                            return;
                        }
                        Bit64ApkManager.this.requestState = 1;
                    }

                    public void handleResponse(WrapperResponseModel<Bit64ApkInfo> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17413).isSupported) {
                            return;
                        }
                        Bit64ApkInfo bit64Info = response.getData();
                        // A response without data counts as a failure, just like onFail.
                        if (bit64Info == null) {
                            onDownloadFailed();
                        } else {
                            VLog.d("Bit64ApkManager", "requestApkInfoForService response: " + bit64Info);
                            OuterDebugSettingModel settings = OuterDebugHelper.INSTANCE.getSettings();
                            // The override needs both a positive debug version and a non-empty
                            // debug URL; setting only one of them leaves the server values
                            // unchanged.
                            if (settings.getAddonPluginVersion() > 0 && !TextUtils.isEmpty(settings.getAddonPluginUrl())) {
                                // 调试设置可覆盖插件版本和下载地址
                                bit64Info.setVersionCode(settings.getAddonPluginVersion());
                                bit64Info.setDownloadUrl(settings.getAddonPluginUrl());
                                VLog.d("Bit64ApkManager", "requestApkInfoForService response modified by tools: " + bit64Info);
                            }
                            // The possibly overridden info is handed to AddonHelper before the
                            // download decision is made.
                            AddonHelper.INSTANCE.setApkInfo(bit64Info);
                            onApkInfoReceived(bit64Info);

                            // Every long-lived listener gets onApkInfoReady here, in addition to
                            // the single listener notified inside onApkInfoReceived.
                            for (DownloadListener listener : listeners) {
                                listener.onApkInfoReady();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 17412).isSupported) {
                            return;
                        }
                        onDownloadFailed();
                    }
                });
    }

    private void onApkInfoReceived(Bit64ApkInfo bit64Info) {
        if (PatchProxy.proxy(new Object[]{bit64Info}, this, changeQuickRedirect, false, 17430).isSupported) {
            return;
        }
        // State 2 is set both for a fresh response and when setCallbacks replays the stored info.
        this.requestState = 2;
        this.apkInfo = new Bit64ApkModel(bit64Info);

        // Worked cases with server version 5: nothing installed (-1), cached 5 and the final apk
        // present gives no download; installed 5 gives none; installed 4 and cached 4 gives a
        // download; installed 4, cached 5 and the final apk missing also downloads.
        int installedVersion = getInstalledVersionCode();
        Bit64ApkInfo info = loadCachedApkInfo();
        if (installedVersion < 0) {
            needDownload = info.getVersionCode() != bit64Info.getVersionCode() || isAddonBound();
        } else if (bit64Info.getVersionCode() <= installedVersion) {
            needDownload = false;
        } else {
            needDownload = info.getVersionCode() != bit64Info.getVersionCode() || isAddonBound();
        }

        if (needDownload) {
            if (callback != null) {
                callback.callback();
            }
        } else {
            // When no download is needed the status is set to ready directly, without storing the
            // info or notifying the listeners.
            setApkStatus(15);
        }
        // The single listener hears onApkInfoReady whether or not a download is needed.
        if (listener != null) {
            listener.onApkInfoReady();
        }
    }

    private Bit64ApkInfo loadCachedApkInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17438);
        if (proxy.isSupported) {
            return (Bit64ApkInfo) proxy.result;
        }
        // Written by dispatchStatus(15) as Gson JSON of the info for the last apk that reached
        // ready.
        String apkInfoCache = AppSettingsStore.getDefault().getString("64_apk_info", "");
        Bit64ApkInfo info;
        // An empty or unparsable cache yields a fresh Bit64ApkInfo, whose version code then takes
        // part in the comparison in onApkInfoReceived.
        if (TextUtils.isEmpty(apkInfoCache)) {
            info = new Bit64ApkInfo();
        } else {
            try {
                info = new GsonBuilder().create().fromJson(apkInfoCache, Bit64ApkInfo.class);
            } catch (Exception e) {
                info = new Bit64ApkInfo();
            }
        }
        return info;
    }

    private void onDownloadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17428).isSupported) {
            return;
        }
        // Since setCallbacks blocks only state 1, state 3 lets the next caller send the request
        // again.
        requestState = 3;
        // The single listener is told first, then every long-lived listener.
        if (listener != null) {
            listener.onError();
        }
        for (DownloadListener listener : listeners) {
            listener.onError();
        }
    }

    @Override
    public void resetAddonState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17446).isSupported) {
            return;
        }
        // The decision callback downloads only on Wi-Fi. Passing a null listener also clears any
        // earlier single listener.
        setCallbacks(this::checkWifiAndDownload, null);
    }

    private void checkWifiAndDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17436).isSupported) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo(TYPE_WIFI) may return null when there is no Wi-Fi network; then nothing
        // is downloaded.
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null && wifi.isConnected()) {
            VLog.d("Bit64ApkManager", "wifi已连接，后台静默下载64位摸摸鱼.");
            startDownload(getCurrentPkg(), "silence_download");
        }
    }

    private void downloadInternal(String pkg, String downloadType) {
        if (PatchProxy.proxy(new Object[]{pkg, downloadType}, this, changeQuickRedirect, false, 17450).isSupported) {
            return;
        }
        this.startDownload(pkg, downloadType);
    }

    public void download(String pkg, String downloadType, DownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{pkg, downloadType, listener}, this, changeQuickRedirect, false, 17437).isSupported) {
            return;
        }
        // The lambda captures pkg and downloadType and runs only if onApkInfoReceived finds that a
        // download is needed.
        setCallbacks(() -> downloadInternal(pkg, downloadType), listener);
    }

    private void startDownload(String pkg, String downloadType) {
        if (PatchProxy.proxy(new Object[]{pkg, downloadType}, this, changeQuickRedirect, false, 17447).isSupported) {
            return;
        }
        // A download starts only from the initial, finished, installed or failed states, or from
        // ready when the final apk is missing. During start or progress (11, 12) a repeat call is
        // ignored, so it doesn't restart the download.
        if (apkStatus == 10
                || apkStatus == 13
                || apkStatus == 16
                || apkStatus == 14
                || apkStatus == 15 && isAddonBound()) {
            // Status 11 is dispatched before the downloader starts. If the downloader also calls
            // onStart, dispatchStatus(11) runs a second time.
            setLatestOpenGamePkg(pkg);
            dispatchStatus(11);
            downloadService.startDownload(apkInfo);

            this.downloadType = downloadType;
            // Stored so that setAddonFlag and onNetworkChanged can recover the type after the
            // in-memory field is lost.
            AppSettingsStore.getDefault().putString("download_type", downloadType);
            Bit64AddonEventReporter.INSTANCE.trackAddonDownload(pkg, downloadType);
        }
    }

    @Override
    public void setAddonTag(String pkg) {
        if (PatchProxy.proxy(new Object[]{pkg}, this, changeQuickRedirect, false, 17429).isSupported) {
            return;
        }
        // The model is looked up before the readiness check. A game whose plugin isn't ready is
        // queued, and refreshDownloads installs it after binding.
        GameDownloadModel model = PluginGameRegistry.getInstance().findGameModel(pkg);
        if (!PluginUtils.isPluginReady(pkg)) {
            GameModelManager.getInstance().addPendingModel(model);
        }
        // The install is attempted whether or not the game was queued.
        prepareAddon();
    }

    @Override
    public void prepareAddon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17449).isSupported) {
            return;
        }
        // Installs the renamed final file, never the temp file; when that file is missing, the
        // call only logs.
        File apkFile = findApkFile(Bit64ApkManager.getApkDir(), "v_release_bit64_MuBao.apk");
        if (apkFile != null && apkFile.exists()) {
            PackageUtil.installApk(apkFile, false);
        } else {
            VLog.e("Bit64ApkManager", "64位默默鱼apk不存在.");
        }
    }

    @Override
    public boolean isAddonReady() {
        // True once server info has been received, that is, requestState 2.
        return requestState == 2;
    }

    @Override
    public boolean isAddonActive() {
        return needDownload;
    }

    @Override
    public boolean isAddonEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17433);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        int installedVersion = getInstalledVersionCode();
        // Needs both server info and a found local package; without either the answer is false.
        if (apkInfo != null && installedVersion >= 0) {
            Bit64ApkInfo serverApkInfo = apkInfo.getApkInfo();
            if (serverApkInfo == null) {
                return false;
            }
            int serverVersion = serverApkInfo.getVersionCode();
            VLog.d("Bit64ApkManager", "server version = " + serverVersion + ", installedVersion = " + installedVersion);
            // For example, server 7 with installed 6 gives true, while equal versions give false.
            return serverVersion > installedVersion;
        }
        return false;
    }

    @Override
    public boolean isAddonBound() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17444);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        File sourceFile = findApkFile(getApkDir(), "v_release_bit64_MuBao.apk");
        // True when the final apk is absent, which startDownload and onApkInfoReceived read as a
        // reason to download again.
        return sourceFile == null || !sourceFile.exists();
    }

    private File findApkFile(String targetDir, String targetName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{targetDir, targetName}, this, changeQuickRedirect, false, 17423);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        // An empty directory yields null rather than a File.
        if (TextUtils.isEmpty(targetDir)) {
            return null;
        }
        String realPath = targetDir + File.separator + targetName;
        File sourceFile = new File(realPath);
        // Tries the direct path first, then falls back to FileUtils.findFile under targetDir, so
        // the result may point into a subfolder.
        if (!sourceFile.exists()) {
            sourceFile = FileUtils.findFile(targetDir, targetName);
        }
        return sourceFile;
    }

    @Override
    public boolean isAddonRunning() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17440);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Asks PackageUtil whether the package named by AppUtils.getPackageName() is installed.
        return PackageUtil.isAppInstalled(AppUtils.getPackageName());
    }

    @Override
    public boolean isAddonInstalled() {
        // Status 15 means the final apk is ready on disk; shouldShowGuideV2 relies on this.
        return apkStatus == 15;
    }

    @Override
    public boolean isAddonConnected() {
        // Statuses 11 and 12 mean a download is starting or in progress.
        return apkStatus == 11
                || apkStatus == 12;
    }

    @Override
    public boolean isAddonAlive() {
        // Status 10 is the value set at construction; no call in this class sets 10 again.
        return apkStatus == 10;
    }

    @Override
    public boolean isAddonPaused() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17460);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // For example: package present, info received and server version not newer gives true.
        return isAddonRunning() && isAddonReady() && !isAddonEnabled();
    }

    @Override
    public boolean isAddonVisible() {
        return this.installed;
    }

    @Override
    public void setAddonFlag(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17457).isSupported) {
            return;
        }
        VLog.d("Bit64ApkManager", "receiveInstalled ~~~~~~~~~");
        AddonHelper.init3(application);
        // Each install event gets a fresh budget of three binding retries.
        retryCount = 0;
        int currentVersionCode = -1;
        PackageInfo localInfo = PackageUtil.getPackageInfo(AppUtils.getPackageName());
        if (apkInfo != null && localInfo != null) {
            Bit64ApkInfo info = apkInfo.getApkInfo();
            info.setVersionCode(Integer.parseInt("" + localInfo.versionCode));
        }
        if (localInfo != null) {
            currentVersionCode = localInfo.versionCode;
        }
        // Repeated install events for the same version return here; refreshAddon resets
        // installedVersionCode to -1 so the next event is processed.
        if (installedVersionCode == currentVersionCode) {
            //相同版本不重复处理
            return;
        } else {
            installedVersionCode = currentVersionCode;
        }

        if (lifecycleCallback == null) {
            lifecycleCallback = new SimpleActivityLifecycleCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onActivityResumed(Activity activity) {
                    if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 17417).isSupported) {
                        return;
                    }
                    super.onActivityResumed(activity);
                    boolean addonBound = KeepAliveManager.getInstance(application).ensureBound();
                    // Traced: failing resumes move retryCount 0→1→2→3, and the fourth failing
                    // resume goes on with addonBound false and logs an error.
                    if (!addonBound && retryCount < 3) {
                        VLog.d("Bit64ApkManager", "64位摸摸鱼准备环境中....");
                        retryCount++;
                        return;
                    }
                    if (!addonBound) {
                        VLog.e("Bit64ApkManager", "重试完毕，64位插件仍然没有就绪.");
                    } else {
                        VLog.d("Bit64ApkManager", "64位摸摸鱼已经就绪....");
                    }
                    // Removes itself so that later resumes don't run the check again.
                    application.unregisterActivityLifecycleCallbacks(this);
                    scheduleNetworkCheck(addonBound);
                }
            };
        }
        // Unregistering first keeps a second install event from registering the same callback
        // twice.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallback);
        application.registerActivityLifecycleCallbacks(lifecycleCallback);

        // Flag that refreshAddon reads to tell whether an install was ever seen.
        AppSettingsStore.getDefault().putBoolean("64_installed", true);

        // When the in-memory type is empty, the stored value is used once and then cleared, so it
        // is reported for a single install only.
        if (TextUtils.isEmpty(downloadType)) {
            downloadType = AppSettingsStore.getDefault().getString("download_type", "");
            AppSettingsStore.getDefault().putString("download_type", "");
        }

        // The last argument passed is the negation of show.
        Bit64AddonEventReporter.INSTANCE.trackAddonInstall(getCurrentPkg(), downloadType, currentVersionCode, !show);
    }

    private void scheduleNetworkCheck(boolean addonBound) {
        if (PatchProxy.proxy(new Object[]{new Byte(addonBound ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17441).isSupported) {
            return;
        }
        // The follow-up runs on the main thread after a delay of one second.
        mainHandler.postDelayed(() -> refreshDownloads(addonBound), 1000);
    }

    private void refreshDownloads(boolean addonBound) {
        if (PatchProxy.proxy(new Object[]{new Byte(addonBound ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17451).isSupported) {
            return;
        }
        // Queued models are handed to the download widget for install, and then the queue is
        // cleared.
        List<GameDownloadModel> models = GameModelManager.getInstance().getPendingModels();
        for (GameDownloadModel model : models) {
            gameDownloadWidget.install(model);
        }
        GameModelManager.getInstance().clearPendingModels();
        // The last opened game is read from settings and the setting is cleared, so the loading
        // screen opens at most once for that choice.
        String currentPkg = getLatestOpenGamePkg();
        setLatestOpenGamePkg("");

        GameDownloadModel gameDownloadModel = PluginGameRegistry.getInstance().findGameModel(currentPkg);
        for (DownloadListener listener : listeners) {
            // Listeners receive the same list object that the install loop went through.
            listener.onListChanged(models);
        }
        // The loading screen opens only if it isn't already showing, the app is in the foreground,
        // the game model was found and binding succeeded.
        if (!AddonHelper.isInGameLoadingActivity()
                && VActivityManager.isForeground()
                && gameDownloadModel != null
                && addonBound) {
            GameLoadingLauncher.launchGameLoadingActivity(application, gameDownloadModel);
        }
    }

    @Override
    public void refreshAddon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17427).isSupported) {
            return;
        }
        AddonHelper.init3(application);
        GameTaskManager.getInstance().downloadPlugin64Games();

        // installed becomes true only when the package check fails and the install flag was set
        // earlier.
        boolean hasAddon = AppSettingsStore.getDefault().getBoolean("64_installed", false);
        if (!isAddonRunning() && hasAddon) {
            this.installed = true;
        } else {
            this.installed = false;
        }
        // Clears the guard that makes setAddonFlag skip a repeated version.
        this.installedVersionCode = -1;
    }

    public void setLatestOpenGamePkg(String pkg) {
        if (PatchProxy.proxy(new Object[]{pkg}, this, changeQuickRedirect, false, 17422).isSupported) {
            return;
        }
        // An empty pkg keeps the in-memory field but still overwrites the setting, so
        // getCurrentPkg and getLatestOpenGamePkg can then disagree.
        if (!TextUtils.isEmpty(pkg)) {
            this.latestOpenGamePkg = pkg;
        }
        AppSettingsStore.getDefault().putString("latest_open_game_pkg", pkg);
    }

    /** The addon apk is downloaded and waits to be installed, or to replace an older install. */
    public boolean shouldShowGuideV2() {
        return isAddonInstalled() && (!isAddonRunning() || isAddonEnabled());
    }

    /** The addon is neither ready nor downloaded, so it must be downloaded first. */
    public boolean shouldShowPluginGuide() {
        return !isAddonPaused() && !isAddonInstalled();
    }

    /** Cancels the pending addon install of a game, so a later install queues it afresh. */
    public void cancelTask(String pkg) {
        GameModelManager.getInstance().removePendingModel(pkg);
    }

    public String getLatestOpenGamePkg() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17463);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Always read from settings, unlike getCurrentPkg, which prefers the in-memory field.
        return AppSettingsStore.getDefault().getString("latest_open_game_pkg", "");
    }

    private String getCurrentPkg() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17424);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Settings are read only while the field is empty, and the value is then kept in memory.
        if (TextUtils.isEmpty(latestOpenGamePkg)) {
            latestOpenGamePkg = AppSettingsStore.getDefault().getString("latest_open_game_pkg", "");
        }
        return latestOpenGamePkg;
    }

    public String getDownloadType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17448);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Reads the setting, not the downloadType field; setAddonFlag clears this setting after
        // using it.
        return AppSettingsStore.getDefault().getString("download_type", "");
    }

    private void setApkStatus(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 17461).isSupported) {
            return;
        }
        VLog.d("Bit64ApkManager", "current apkStatus " + status);
        // When the status is unchanged it only logs; either way no listener is called here.
        if (this.apkStatus == status) {
            return;
        }
        this.apkStatus = status;
    }

    public void addListener(DownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 17434).isSupported) {
            return;
        }
        // Duplicates aren't checked, so adding the same listener twice delivers each event to it
        // twice.
        listeners.add(listener);
    }

    public void removeListener(DownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 17435).isSupported) {
            return;
        }
        // Removes only the first matching entry.
        listeners.remove(listener);
    }

    private void dispatchStatus(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 17442).isSupported) {
            return;
        }
        // The info is stored before listeners run, so a listener that reads the cache in onReady
        // already sees the new info.
        if (status == 15 && apkInfo != null) {
            AppSettingsStore.getDefault().putString("64_apk_info",
                    new GsonBuilder().create().toJson(apkInfo.getApkInfo()));
        }
        this.setApkStatus(status);
        for (DownloadListener listener : listeners) {
            // Statuses 10 and 12 have no case and reach no listener here; progress is forwarded
            // from the downloader listener.
            switch (status) {
                case 11:
                    listener.onStart();
                    break;
                case 14:
                    listener.onFail();
                    break;
                case 13:
                    listener.onFinish();
                    break;
                case 15:
                    listener.onReady();
                    break;
                case 16:
                    listener.onInstall();
                    break;
            }
        }
    }


    public int getServerVersionCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17453);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Returns -1 until server info has been received.
        return apkInfo == null ? -1 : apkInfo.getVersionCode();

    }

    private int getInstalledVersionCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17432);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Returns the versionCode of the package named by AppUtils.getPackageName(), or -1 when
        // that package isn't found.
        PackageInfo localInfo = PackageUtil.getPackageInfo(AppUtils.getPackageName());
        if (localInfo != null) {
            return localInfo.versionCode;
        } else {
            return -1;
        }
    }

    public static String getApkDir() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17459);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Resolved once and kept in a static field for the life of the process.
        if (apkDir != null) {
            return apkDir;
        }
        File toFile;
        // Uses the external files directory when FileUtils reports external storage, otherwise the
        // internal files directory; both get a "bit64Apk" subfolder.
        if (FileUtils.isExternalStorage()) {
            toFile = new File(VApplication.getInstance().getExternalFilesDir(null), "bit64Apk");
        } else {
            toFile = new File(VApplication.getInstance().getFilesDir(), "bit64Apk");
        }
        if (!toFile.exists()) {
            // mkdir creates only the last path level.
            toFile.mkdir();
        }
        apkDir = toFile.getAbsolutePath();
        return apkDir;
    }

    public static String getApkTempName() {
        // The name renameApkFile searches for; after renaming, the file gets the final name used
        // by prepareAddon and isAddonBound.
        return "v_release_bit64_MuBao.apk.tmp";
    }
}
