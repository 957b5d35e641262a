/*
 * Configures the app's download library and drives downloads through it. A lazily created
 * singleton runs one configuration pass in initDownloader2. That pass installs settings suppliers,
 * the worker pool, event logging, toast, dialog and notification hooks, the GET network bridge and
 * the permission checker. The bind, start, cancel and lookup methods then reach the same
 * TTDownloader through getDownloader. Library V3 events come back through the event logger: those
 * about a known game are routed to AppLogReporter by handleV3Event, and the rest go to
 * GameLogReporter, with ah_result also feeding reportApiHijack.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.http.RequestHelper;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bd.ad.v.game.center.download.DatabaseHelper;
import com.bd.ad.v.game.center.download.IdGenerator;
import com.bd.ad.v.game.center.download.NotificationClickCallback;
import com.bd.ad.v.game.center.download.OkHttpDownloadService;
import com.bd.ad.v.game.center.download.queue.DownloadQueueManager;
import com.bd.ad.v.game.center.download.widget.OkHttpIpHandler;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.install.installer.MmyInstaller;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.ss.android.download.api.DownloadConfigure;
import com.ss.android.download.api.config.DownloadActionListener;
import com.ss.android.download.api.config.DownloadAutoInstallInterceptListener;
import com.ss.android.download.api.config.DownloadEventLogger;
import com.ss.android.download.api.config.DownloadNetworkFactory;
import com.ss.android.download.api.config.DownloadPermissionChecker;
import com.ss.android.download.api.config.DownloadUIFactory;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.IHttpCallback;
import com.ss.android.download.api.config.IPermissionCallback;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.SimpleDownloadEventConfig;
import com.ss.android.download.api.download.extend.DownloadCompletedListener;
import com.ss.android.download.api.model.DownloadAlertDialogInfo;
import com.ss.android.download.api.model.DownloadEventModel;
import com.ss.android.downloadlib.BaseDownloadMonitorListener;
import com.ss.android.downloadlib.TTDownloader;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.thread.DefaultThreadFactory;
import com.ss.android.ugc.bytex.pthread.base.proxy.PThreadPoolExecutor;
import com.raltavan.report.EventReporter;
import com.v.raltavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadManager {
    /**
     * Default worker count for the mixed download pool. It is shared across the class, read only
     * when getThreadPool first builds the pool, and rewritten by setPoolSize.
     */
    public static int poolSize = 3;
    public static String TAG = "DownloadManager";
    /**
     * volatile so the double-checked locking in getInstance cannot hand another thread a reference
     * to a partly constructed manager.
     */
    private static volatile DownloadManager instance;
    /**
     * Null until getThreadPool first runs, which happens during initDownloader2 when the builder
     * asks for the executor. After that the same pool is reused.
     */
    private ThreadPoolExecutor threadPool;
    private volatile boolean initialized = false;
    /**
     * Application-wide context taken at construction. It is used to reach the downloader and to
     * build the configuration.
     */
    private Context context;

    private DownloadManager() {
        context = VApplication.getInstance();
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating a manager.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Public entry for the one-time library setup. The flag is handed to initDownloader2
     * unchanged.
     */
    public void init(boolean outMain) {
        initDownloader2(outMain);
    }

    /**
     * 线程池配置
     */
    public void setPoolSize(int poolSize) {
        // The static value is updated first so that a pool created later picks up the new size.
        // Once a pool exists, ThreadPoolExecutor rejects a maximum below 1, so a value of 0 or
        // less throws there.
        DownloadManager.poolSize = poolSize;
        if (threadPool != null) {
            // Core and maximum are set to the same value so the pool keeps running exactly
            // poolSize downloads at once.
            threadPool.setCorePoolSize(poolSize);
            threadPool.setMaximumPoolSize(poolSize);
        }
    }

    /**
     * Builds a fixed-size pool: core equals maximum equals poolSize. Extra tasks wait in a queue
     * capped at 128. With the default of 3, three downloads run and up to 128 more wait; a further
     * submission is refused by the executor.
     */
    private ThreadPoolExecutor getThreadPool() {
        if (this.threadPool == null) {
            ThreadPoolExecutor threadPoolExecutor = new PThreadPoolExecutor(poolSize, poolSize, 15,
                    TimeUnit.SECONDS, new LinkedBlockingQueue(128),
                    new DefaultThreadFactory("DownloadThreadPool-mix-fixed", true));
            try {
                // Lets idle core threads also stop after the 15 second keep-alive, so a quiet pool
                // shrinks to no threads. It sits in try so a failure here still leaves a working
                // pool.
                threadPoolExecutor.allowCoreThreadTimeOut(true);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            this.threadPool = threadPoolExecutor;
        }
        return this.threadPool;
    }

    /**
     * 下载完成回调
     */
    public void addCompletedListener(DownloadCompletedListener listener) {
        // Registers on the downloader returned by getDownloader at call time, so it works on the
        // same library instance the configuration targets.
        getDownloader().addDownloadCompletedListener(listener);
    }

    /**
     * 初始化下载配置
     */
    private void initDownloader2(boolean isOutMainProcess) {
        TTDownloader downloader = TTDownloader.inst(context);

        //初始化设置
        DownloaderBuilder downloaderBuilder = new DownloaderBuilder(context)
                .downloadSetting(DownloadManager::getDownloaderSettings)
                .idGenerator(new IdGenerator())
                .httpService(new OkHttpDownloadService())
                .downloadLaunchHandler(new VDownloadLaunchHandler())
                .notificationClickCallback(new NotificationClickCallback())
                .mixApkDownloadExecutor(getThreadPool())
                .okHttpHandler(new OkHttpIpHandler());

        // Every setter below goes onto this one configure object. The chain must reach
        // initDownloader and configEnd for the setup to finish.
        DownloadConfigure configure = downloader.getDownloadConfigure();
        //权限检查
        configure.setDownloadPermissionChecker(createPermissionChecker());

        configure
                //事件监听
                .setEventLogger(new DownloadEventLogger() {
                    @Override
                    public void onEvent(DownloadEventModel event) throws JSONException {
                        // Plain events are logged and forwarded whole to EventReporter without
                        // filtering.
                        VLog.d(TAG, "onEvent tag = :" + event.getTag() + ", label = " + event.getLabel());
                        EventReporter.INSTANCE.reportDownloadEvent(event);
                    }

                    @Override
                    public void onV3Event(DownloadEventModel event) {
                        VLog.d(TAG, "onV3Event :" + event.getV3EventName() + "   " + event.getV3EventParams());
                        // If handleV3Event returns true, the generic GameLogReporter report is
                        // skipped. Only install_failed for a plugin-mode game returns true. A
                        // click_pause, for example, is reported by AppLogReporter and also by
                        // GameLogReporter. reportApiHijack runs for every V3 event either way.
                        if (!handleV3Event(event)) {
                            GameLogReporter.reportEvent(event.getV3EventName(), event.getV3EventParams());
                        }
                        reportApiHijack(event);
                    }
                })
                //UI工厂
                .setDownloadUIFactory(new DownloadUIFactory() {
                    @Override
                    public void showToastWithDuration(int msgTag, final Context context, final DownloadModel model, final String msgText, Drawable img, int duration) {
                        // Every toast request is logged, but only one case shows anything. The
                        // text must equal the fixed start message and the model must be an ad with
                        // a non-empty log extra. The name-based text is then posted to the main
                        // looper so a background caller can show it.
                        VLog.d(TAG, "toast: " + msgText + " scene: " + msgTag + (model == null ? "" : model.getName()));
                        if ("已开始下载".equals(msgText) && model != null && model.isAd() && !TextUtils.isEmpty(model.getLogExtra())) {
                            final String finalMsgText = "开始下载：" + model.getName();
                            new Handler(Looper.getMainLooper()).post((Runnable) () -> showDownloadStartToast(context, finalMsgText));
                        }
                    }

                    private static void showDownloadStartToast(Context context, String finalMsgText) {
                        ToastUtil.INSTANCE.showToast(context, finalMsgText, false);
                    }

                    @Override
                    public Dialog showAlertDialog(DownloadAlertDialogInfo info) {
                        // May return null when the library passes no dialog info; see
                        // createAlertDialog.
                        return DownloadManager.createAlertDialog(info);
                    }

                    @Override
                    public Notification buildNotification(NotificationCompat.Builder builder) {
                        Notification notification = builder.build();
                        // OR-ing keeps the flags the builder already set and adds
                        // FLAG_ONGOING_EVENT. On Android that flag stops the user from clearing
                        // the download notification.
                        notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT;
                        return notification;
                    }


                })
                //网络请求
                .setDownloadNetworkFactory(new DownloadNetworkFactory() {

                    // Only the GET branch performs a request. The response body, or null when
                    // there is no response, goes to onResponse. A failing request goes to onError.
                    // Because onResponse is inside the same try, an exception thrown by the
                    // callback also ends in onError. A null method throws at the switch and is
                    // only logged by the outer catch.
                    @Override
                    public void execute(@NonNull String method, String url,
                                        @Nullable Map<String, Object> headers, IHttpCallback callback) {
                        try {
                            switch (method) {
                                case "GET":
                                    VLog.d(TAG, "execute HttpMethod.GET url = " + url);
                                    try {
                                        // The headers are converted by buildHeaders, which yields
                                        // null for a null or empty map.
                                        SsResponse<String> response = RequestHelper.doGet(1024, url, buildHeaders(headers));
                                        String string = null;
                                        if (response != null) {
                                            string = response.body();
                                        }
                                        callback.onResponse(string);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        callback.onError(e);
                                    }

                                    break;
                                case "POST":
                                    VLog.d(TAG, "execute HttpMethod.POST url = " + url);
                                    break;
                            }
                        } catch (Exception e) {
                            VLog.e(TAG, "Exception:" + e.getMessage());
                        }
                    }

                    @Override
                    public void postBody(@NonNull String url, byte[] body, @NonNull String md5, int curCount, IHttpCallback callback) {
                    }


                })
                .setUrlHandler((context, openUrl) -> openUrl(context, openUrl))
                .setActionListener(new DownloadActionListener() {
                    @Override
                    public void onItemClick(@NonNull Context context, @NonNull DownloadModel model,
                                            @NonNull DownloadController controller,
                                            @NonNull DownloadEventConfig eventConfig) {
                        VLog.d(TAG, "onItemClick");
                    }

                    @Override
                    public void onItemStart(@NonNull Context context, @NonNull DownloadModel model, @NonNull DownloadController controller) {
                        VLog.d(TAG, "onItemStart");
                    }

                    // The only action callback with an effect beyond logging: opening the
                    // downloaded app is reported to EventReporter.
                    @Override
                    public void onOpenApp(@NonNull Context context, @NonNull DownloadModel model,
                                          @NonNull DownloadController controller,
                                          @NonNull DownloadEventConfig eventConfig,
                                          String type, String extra) {
                        VLog.d(TAG, "onOpenApp");
                        EventReporter.INSTANCE.reportOpenUrlApp(model);
                    }

                }).setDownloadMonitorListener(new BaseDownloadMonitorListener() {
                    @Override
                    public void onAppDownloadMonitorSend(DownloadInfo downloadInfo, BaseException baseException, int crashProcess) {
                        super.onAppDownloadMonitorSend(downloadInfo, baseException, crashProcess);
                    }
                })
                .setDownloadSettings(DownloadManager::getDownloadSettings)
                .setDownloadCustomChecker(DownloadManager::canDownloadCustom)
                .setAppStatusChangeListener(DownloadManager::isAppStatusChanged)
                .setDownloadAutoInstallInterceptListener(new DownloadAutoInstallInterceptListener() {
                    @Override
                    public boolean installIntercept(boolean forceNoHint) {
                        return false;
                    }
                })
                .setFileProviderAuthority(context.getPackageName() + ".TTSSFileProvider")
                .setDownloadClearSpaceListener(DownloadManager::clearStorageSpace)
                .setLogLevel(3)
                .setEncryptor(DownloadManager::encrypt)
                .initDownloader(downloaderBuilder)
                .configEnd();
        // Runs after configEnd, so the install handler is registered only once the downloader
        // setup chain has finished.
        MmyInstaller.INSTANCE.registerInstallHandler();

    }

    /**
     * URL handler for the library. An Android Activity started from the application context needs
     * FLAG_ACTIVITY_NEW_TASK. It returns true after starting, which tells the caller the URL was
     * taken.
     */
    private static boolean openUrl(Context context, String openUrl) {
        Intent intent = new Intent("com.bg.ad.v.game.center.action_view_download")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse(openUrl));
        VApplication.getInstance().startActivity(intent);
        return true;
    }

    /**
     * Settings supplier for the configure chain: the stored download config plus
     * back_use_softref_listener=1 and the segment fields. If the stored config is null, the put
     * throws inside the try, the error is logged, and null is returned.
     */
    private static JSONObject getDownloadSettings() {
        ISetting iSetting = com.bytedance.news.common.settings.f.a(ISetting.class);
        JSONObject config = iSetting.getDownloadConfig();
        try {
            config.put("back_use_softref_listener", 1);
            JSONObject sdkConfig = iSetting.getDownloadSdkSegmentConfig();
            if (sdkConfig != null) {
                // On Android, JSONObject.put with a null value removes the key. So if the segment
                // config lacks segment_config, any existing segment_config entry in config is
                // deleted rather than kept.
                config.put("segment_config", sdkConfig.optJSONObject("segment_config"));
                config.put("download_cdn_hosts", sdkConfig.optJSONArray("download_cdn_hosts"));
            }
        } catch (Exception e) {
            VLog.e(TAG, "GlobalSettings: " + e.getLocalizedMessage());
        }
        return config;
    }

    /**
     * Settings supplier for DownloaderBuilder. It matches getDownloadSettings without the
     * soft-reference flag. With a null stored config and no segment config, null is returned
     * quietly.
     */
    private static JSONObject getDownloaderSettings() {
        ISetting iSetting = com.bytedance.news.common.settings.f.a(ISetting.class);
        JSONObject config = iSetting.getDownloadConfig();
        try {
            JSONObject sdkConfig = iSetting.getDownloadSdkSegmentConfig();
            if (sdkConfig != null) {
                config.put("segment_config", sdkConfig.optJSONObject("segment_config"));
                config.put("download_cdn_hosts", sdkConfig.optJSONArray("download_cdn_hosts"));
            }
        } catch (Exception e) {
            VLog.e(TAG, "GlobalSettings: " + e.getLocalizedMessage());
        }
        return config;
    }

    /**
     * The custom download check approves every download.
     */
    private static boolean canDownloadCustom() {
        return true;
    }


    private static boolean isAppStatusChanged() {
        return false;
    }

    private static void clearStorageSpace() {
        VLog.d(TAG, "clearStorageSpace 开始清理空间");
    }

    private static byte[] encrypt(byte[] bytes, int len) {
        return new byte[0];
    }

    /**
     * Only five event names take part. The params must hold a game_id above 0 and GameModelManager
     * must know that game; otherwise the method returns false and nothing goes to AppLogReporter.
     * The result is true only for install_failed on a plugin-mode game, which suppresses the
     * generic report in onV3Event.
     */
    boolean handleV3Event(DownloadEventModel downloadEventModel) {
        if (Objects.equals(downloadEventModel.getV3EventName(), "install_failed")
                || Objects.equals(downloadEventModel.getV3EventName(), "click_pause")
                || Objects.equals(downloadEventModel.getV3EventName(), "click_continue")
                || Objects.equals(downloadEventModel.getV3EventName(), "download_failed")
                || Objects.equals(downloadEventModel.getV3EventName(), "download_cancel")) {

            JSONObject extra = downloadEventModel.getV3EventParams();
            if (extra == null) {
                return false;
            }
            // A missing game_id yields the default -1. Both -1 and 0 fail the check below.
            long gameId = extra.optLong("game_id", -1);
            if (gameId <= 0) {
                return false;
            }
            GameDownloadModel downloadModel = GameModelManager.getInstance().getGameById(gameId);
            if (downloadModel == null) {
                return false;
            }
            // Reporting happens before the return value is chosen, so a matched event reaches
            // AppLogReporter whether or not the generic report is also sent.
            reportDownloadEvent(downloadEventModel, extra, downloadModel);
            if (Objects.equals(downloadEventModel.getV3EventName(), "install_failed")) {
                return downloadModel.isPluginMode();
            }
        }
        return false;
    }

    /**
     * Maps each V3 event name to one AppLogReporter call. The name is non-null here because
     * handleV3Event matched it before calling.
     */
    private void reportDownloadEvent(@NonNull DownloadEventModel downloadEventModel,
                                     JSONObject extra,
                                     GameDownloadModel downloadModel) {
        boolean isPlugin = downloadModel.isPluginMode();
        switch (downloadEventModel.getV3EventName()) {
            case "click_pause":
                // A pause is labelled list when DownloadQueueManager still holds the game, and
                // click otherwise.
                if (DownloadQueueManager.getInstance().isInQueue(downloadModel)) {
                    AppLogReporter.reportDownloadPause(downloadModel, "list");
                } else {
                    AppLogReporter.reportDownloadPause(downloadModel, "click");
                }
                break;
            case "click_continue":
                AppLogReporter.reportDownloadContinue(downloadModel);
                break;
            case "download_failed":
                AppLogReporter.reportDownloadFailed(downloadModel, extra);
                break;
            case "install_failed":
                // Plugin-mode install failures are not sent here, matching the true return of
                // handleV3Event for that case.
                if (!isPlugin) {
                    AppLogReporter.reportInstallFailed(downloadModel, extra);
                }
                break;
            case "download_cancel":
                // A cancel is recorded as a pause labelled delete only if the game was still
                // downloading, pending or queuing. Cancelling a finished or idle game reports
                // nothing.
                if (downloadModel.isDownloading() || downloadModel.isPending() || downloadModel.isQueuing()) {
                    AppLogReporter.reportDownloadPause(downloadModel, "delete");
                }
                break;
        }
    }

    /**
     * 绑定下载监听器
     */
    public void bind2(Context context, DownloadModel downloadModel, DownloadStatusChangeListener listener) {
        // A null context or model is logged and ignored. The long model id is cast to int, keeping
        // only its low 32 bits: an id of 4294967301 binds as 5.
        if (context == null || downloadModel == null) {
            VLog.d(TAG, "bind: context == null || downloadModel == null");
            return;
        }
        VLog.d(TAG, "bind called for " + downloadModel.getName() + ",bind id=" + downloadModel.getId());
        getDownloader().bind(context, (int) downloadModel.getId(), listener, downloadModel);
    }

    /**
     * Same as bind2, except the caller supplies the bind id. The log line still shows the model
     * id.
     */
    public void bindById(Context context, int bindId, DownloadModel downloadModel, DownloadStatusChangeListener listener) {
        if (context == null || downloadModel == null) {
            VLog.d(TAG, "bind: context == null || downloadModel == null");
            return;
        }
        VLog.d(TAG, "bind called for " + downloadModel.getName() + ",bind id=" + downloadModel.getId());
        getDownloader().bind(context, bindId, listener, downloadModel);
    }

    /**
     * 解绑下载监听器
     */
    public void unbind2(DownloadModel downloadModel) {
        if (downloadModel == null) {
            return;
        }
        VLog.d(TAG, "unBind: called for " + downloadModel.getName() + ",bind id =" + downloadModel.getId());
        try {
            // Unbinds by download URL with bind id 0. Any library exception is logged and
            // swallowed so callers such as view teardown continue.
            getDownloader().unbind(downloadModel.getDownloadUrl(), 0);
        } catch (Exception e) {
            VLog.e(TAG, "unBind Exception:" + e.getLocalizedMessage());
        }

    }

    public void unbindById(DownloadModel downloadModel, int bindId) {
        if (downloadModel == null) {
            return;
        }
        VLog.d(TAG, "unBind: called for " + downloadModel.getName() + ",bind id =" + downloadModel.getId());
        try {
            // Pairs with bindById: pass the same bindId that was used to bind.
            getDownloader().unbind(downloadModel.getDownloadUrl(), bindId);
        } catch (Exception e) {
            VLog.e(TAG, "unBind Exception:" + e.getLocalizedMessage());
        }

    }

    /**
     * 开始下载
     */
    public void startDownload(DownloadModel downloadModel) {
        // Kept as the public name; all logic lives in startDownloadAction.
        startDownloadAction(downloadModel);
    }

    /**
     * Ad models go through the id-based action with the game's own event config and controller, so
     * they must be GameDownloadModel instances. An ad model of any other type does nothing. Non-ad
     * models start by URL with the fixed labels from buildEventConfig. Library exceptions are
     * logged, not rethrown.
     */
    public void startDownloadAction(DownloadModel downloadModel) {
        if (downloadModel == null) {
            return;
        }
        if (downloadModel.isAd()) {
            if (downloadModel instanceof GameDownloadModel) {
                try {
                    GameDownloadModel gameDownloadModel = (GameDownloadModel) downloadModel;
                    VLog.i(TAG, "【触发下载sdk action】" + downloadModel);
                    getDownloader().action(downloadModel.getDownloadUrl(),
                            downloadModel.getId(),
                            2,
                            gameDownloadModel.getDownloadEventConfig(),
                            gameDownloadModel.getDownloadController());
                } catch (Exception e) {
                    VLog.e(TAG, "startDownload:Exception:" + VLog.getStackTraceString(e));
                }
            }
        } else {
            try {
                SimpleDownloadEventConfig eventConfig = buildEventConfig();
                VLog.i(TAG, "【触发下载sdk action】" + downloadModel);
                getDownloader().action(downloadModel.getDownloadUrl(),
                        2, eventConfig);
            } catch (Exception e) {
                VLog.e(TAG, "startDownload:Exception:" + VLog.getStackTraceString(e));
            }
        }
    }

    /**
     * 带点击监听的下载
     */
    public void startDownloadWithListeners(DownloadModel downloadModel,
                                           OnItemClickListener onItemClickListener,
                                           IDownloadButtonClickListener IDownloadButtonClickListener) {
        // Only the ad path passes the two click listeners to the library. Non-ad models fall back
        // to startDownloadAction without them. A null model throws at isAd and is caught and
        // logged by the outer catch.
        try {
            VLog.i(TAG, "【触发下载sdk action】" + downloadModel);
            if (downloadModel.isAd()) {
                if (downloadModel instanceof GameDownloadModel) {
                    try {
                        GameDownloadModel gameDownloadModel = (GameDownloadModel) downloadModel;
                        VLog.i(TAG, "【触发下载sdk action】" + downloadModel);
                        getDownloader().action(downloadModel.getDownloadUrl(),
                                downloadModel.getId(),
                                2,
                                gameDownloadModel.getDownloadEventConfig(),
                                gameDownloadModel.getDownloadController(),
                                onItemClickListener, IDownloadButtonClickListener);
                    } catch (Exception e) {
                        VLog.e(TAG, "startDownload:Exception:" + VLog.getStackTraceString(e));
                    }
                }
            } else {
                startDownloadAction(downloadModel);
            }
        } catch (Exception e) {
            VLog.e(TAG, "startDownload:Exception:" + VLog.getStackTraceString(e));
        }
    }

    /**
     * 取消下载
     */
    public void cancelDownload(DownloadModel downloadModel, boolean deleteFile) {
        // Cancels by download URL. deleteFile is passed straight to the library to decide whether
        // the downloaded file is removed as well.
        getDownloader().cancel(downloadModel.getDownloadUrl(), deleteFile);
    }

    public TTDownloader getDownloader() {

        // Looked up on each call rather than cached in a field, always using the application
        // context.
        return TTDownloader.inst(context.getApplicationContext());

    }

    /**
     * 非广告下载的事件配置
     */
    private SimpleDownloadEventConfig buildEventConfig() {
        // Fixed click and V3 labels for non-ad downloads. V3 events are enabled, so the library is
        // asked to emit V3 events for these downloads.
        return new SimpleDownloadEventConfig.Builder()
                .setClickButtonTag("click_button")
                .setClickStartLabel("click_start")
                .setClickPauseLabel("click_pause")
                .setClickContinueLabel("click_continue")
                .setClickInstallLabel("click_install")
                .setOpenLabel("click_open")
                .setDownloadFailedLabel("download_failed")
                .setIsEnableClickEvent(true)
                .setIsEnableCompletedEvent(true)
                .setIsEnableV3Event(true)
                .setIsEnableNoChargeClickEvent(true)
                .build();
    }


    /**
     * 运行时权限控制
     */
    private DownloadPermissionChecker createPermissionChecker() {

        // Installed by initDownloader2 before the rest of the configure chain. Permission queries
        // are answered by ClipboardUtil.hasPermission.
        DownloadPermissionChecker downloadPermissionChecker =  new DownloadPermissionChecker(){

                        @Override
                        public void requestPermission(@NonNull Activity activity, @NonNull String[] permissions, @Nullable IPermissionCallback callback) {
                            if (callback != null){
                                callback.onGranted();
                            }

                        }

                        @Override
                        public boolean hasPermission(@NonNull Context context, @NonNull String permission) {
                            return ClipboardUtil.hasPermission(context, permission);
                        }

                        @Override
                        public void onRequestPermissionsResult(@NonNull Activity activity, int requestcode, @NonNull String[] permission, @NonNull int[] grantResults) {
                        }

                    };
        return  downloadPermissionChecker;
    }

    /**
     * Three outcomes. Null info gives null. A custom view gives a non-cancelable dialog holding
     * only that view, with no buttons or listeners. Anything else gives a themed dialog whose
     * buttons and cancel are forwarded to the info's listener. Every dialog returned is already
     * showing.
     */
    private static Dialog createAlertDialog(final DownloadAlertDialogInfo info) {

        if (info == null) {
            return null;
        }

        if (info.mView != null){

            AlertDialog alertDialog = new AlertDialog.Builder(info.mContext).create();
            alertDialog.setView(info.mView);
            alertDialog.setCancelable(false);
            alertDialog.show();

            return alertDialog;

        }

        int themeStyleId;
        // Devices at API 21 or higher get the newer dialog theme; older ones get the fallback
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            themeStyleId = R.style.U_Theme_Dialog_TTDownload;
        } else {
            themeStyleId = R.style.U_Theme_Dialog_TTDownloadOld;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(info.mContext, themeStyleId)
                .setTitle(info.mTitle)
                .setMessage(info.mMessage)
                .setPositiveButton(info.mPositiveBtnText, (dialog, which) -> DownloadManager.onPositiveClick(info, dialog, which))
                .setNegativeButton(info.mNegativeBtnText, (dialog, which) -> DownloadManager.onNegativeClick(info, dialog, which))
                .setOnCancelListener(dialog -> DownloadManager.onDialogCancel(info, dialog));
        // The icon is optional; without it the dialog shows none.
        if (info.mIcon != null) {
            builder.setIcon(info.mIcon);
        }
        AlertDialog dialog = builder.show();
        // Set after show, from the value carried in the info.
        dialog.setCanceledOnTouchOutside(info.mCancelableOnTouchOutside);
        return dialog;

    }

    private static void onPositiveClick(DownloadAlertDialogInfo info, DialogInterface dialog, int which) {
        // The listener is optional in the dialog info, so each forwarder checks it before calling.
        if (info.mDialogStatusChangedListener != null) {
            info.mDialogStatusChangedListener.onPositiveBtnClick(dialog);
        }
    }

    private static void onNegativeClick(DownloadAlertDialogInfo info, DialogInterface dialog, int which) {
        if (info.mDialogStatusChangedListener != null) {
            info.mDialogStatusChangedListener.onNegativeBtnClick(dialog);
        }
    }

    private static void onDialogCancel(DownloadAlertDialogInfo info, DialogInterface dialog) {
        if (info.mDialogStatusChangedListener != null) {
            info.mDialogStatusChangedListener.onCancel(dialog);
        }
    }


    /**
     * Reads the app's own downloader table by URL. A null url becomes the literal text null
     * through String.valueOf. With several matching rows, only the first is turned into a
     * DownloadInfo; the count is only logged. The cursor is closed on both the empty and the found
     * path.
     */
    public DownloadInfo loadDownloadInfo(String url) {

        Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase().rawQuery("select * from downloader where url=?", new String[]{String.valueOf(url)});
        int size = cursor.getCount();
        if (size == 0) {
            cursor.close();
            return null;
        }
        VLog.d(TAG, "loadDownloadInfo: 共有下载记录" + size + "条");
        cursor.moveToFirst();
        DownloadInfo info = new DownloadInfo(cursor);
        VLog.d(TAG, "loadDownloadInfo: " + info);
        cursor.close();
        return info;
    }

    /**
     * 上报 api_hijack 事件
     */
    private void reportApiHijack(DownloadEventModel downloadEventModel) {
        if (downloadEventModel == null) {
            return;
        }
        // Only the ah_result event is turned into an api_hijack report. optString gives an empty
        // string for any missing param. brand and os_version are filled from rom_name and
        // rom_version.
        if (!TextUtils.isEmpty(downloadEventModel.getV3EventName()) && downloadEventModel.getV3EventName().equals("ah_result")) {
            EventTracker.builder().event("api_hijack")
                    .param("game_id", downloadEventModel.getV3EventParams().optString("game_id"))
                    .param("game_name", downloadEventModel.getV3EventParams().optString("game_name"))
                    .param("pkg_name", downloadEventModel.getV3EventParams().optString("pkg_name"))
                    .param("device_model", VCommonParams.getDeviceType())
                    .param("brand", downloadEventModel.getV3EventParams().optString("rom_name"))
                    .param("os_version", downloadEventModel.getV3EventParams().optString("rom_version"))
                    .param("error_code", downloadEventModel.getV3EventParams().optString("error_code")).report();
        }
    }

    /**
     * Turns library header maps into request headers. A null or empty map returns null instead of
     * an empty list. Non-String values are dropped: {A=x, B=5} becomes the single header A: x.
     */
    private List<Header> buildHeaders(Map<String, Object> headers) {
        List<Header> list = null;
        if (headers != null && headers.size() >= 1) {
            list = new ArrayList<>();
            for (Map.Entry<String, Object> map : headers.entrySet()) {
                if (map.getValue() instanceof String) {
                    list.add(new Header(map.getKey(), (String) map.getValue()));
                }
            }
        }
        return list;
    }

    /** The stored game of the package, as GameModelManager holds it. */
    public GameDownloadModel getDownloadModel(String packageName) {
        return GameModelManager.getInstance().getGameByPackage(packageName);
    }

    /** Rechecks the status of the stored game of the package, so bound widgets show it anew. */
    public void refresh(String packageName) {
        GameDownloadModel model = GameModelManager.getInstance().getGameByPackage(packageName);
        if (model != null) {
            // checkStatus takes a batch of ids, so the one game id is wrapped in a list. An
            // unknown package does nothing.
            List<Long> gameIds = new ArrayList<>();
            gameIds.add(model.getGameId());
            GameModelManager.getInstance().checkStatus(gameIds);
        }
    }
}
