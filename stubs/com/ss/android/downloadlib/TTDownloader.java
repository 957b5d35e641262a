// Stands in for the ad download SDK's front end: binds app models to download tasks by url, acts on button
// clicks, reports to the app's listeners, events and notifications, and installs finished APKs.
package com.ss.android.downloadlib;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ss.android.download.api.DownloadConfigure;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.IHttpCallback;
import com.ss.android.download.api.config.IPermissionCallback;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.extend.DownloadCompletedListener;
import com.ss.android.download.api.model.DownloadAlertDialogInfo;
import com.ss.android.download.api.model.DownloadEventModel;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadlib.utils.ToolUtils;
import com.ss.android.socialbase.appdownloader.AppDownloader;
import com.ss.android.socialbase.appdownloader.notification.NotificationIconCache;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.depend.INotificationClickCallback;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.DownloadTask;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TTDownloader {
    private static final String TAG = "TTDownloader";
    private static final String CHANNEL = "download";
    private static final String ACTION_CLICK = ".download.NOTIFICATION_CLICK";
    private static volatile TTDownloader instance;

    private final Context context;
    private final Downloader downloader;
    private final DownloadConfigure configure = new DownloadConfigure();
    private final Map<String, Binding> bindings = new ConcurrentHashMap<>();
    private final List<DownloadCompletedListener> completedListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AdWebViewDownloadManager webViewDownloadManager = new AdWebViewDownloadManager(this);
    private final OrderDownloader orderDownloader;

    // One app model, the listeners bound to it and its task; also the task's listener on the main thread.
    private final class Binding extends AbsDownloadListener {
        final String url;
        volatile DownloadModel model;
        volatile DownloadController controller;
        volatile DownloadEventConfig eventConfig;
        volatile Context bindContext;
        final Map<Integer, DownloadStatusChangeListener> listeners = new ConcurrentHashMap<>();
        boolean startReported;

        Binding(String url) {
            this.url = url;
        }

        @Override
        public void onStart(DownloadInfo info) {
            if (!startReported) {
                startReported = true;
                for (DownloadStatusChangeListener l : listeners.values()) {
                    l.onDownloadStart(model, controller);
                }
                for (DownloadCompletedListener c : completedListeners) {
                    c.onDownloadStart(model, controller, eventConfig);
                }
            }
            onProgress(info);
        }

        @Override
        public void onProgress(DownloadInfo info) {
            DownloadShortInfo s = new DownloadShortInfo(info);
            for (DownloadStatusChangeListener l : listeners.values()) {
                l.onDownloadActive(s, info.getDownloadProcess());
            }
            notify(info, "下载中");
        }

        @Override
        public void onPause(DownloadInfo info) {
            DownloadShortInfo s = new DownloadShortInfo(info);
            for (DownloadStatusChangeListener l : listeners.values()) {
                l.onDownloadPaused(s, info.getDownloadProcess());
            }
            notify(info, "已暂停");
        }

        @Override
        public void onFailed(DownloadInfo info, BaseException e) {
            startReported = false;
            DownloadShortInfo s = new DownloadShortInfo(info);
            for (DownloadStatusChangeListener l : listeners.values()) {
                l.onDownloadFailed(s);
            }
            for (DownloadCompletedListener c : completedListeners) {
                c.onDownloadFailed(info, e, packageOf(this, info));
            }
            if (configure.monitorListener != null) {
                configure.monitorListener.onAppDownloadMonitorSend(info, e, 0);
            }
            if (e != null && e.getErrorCode() == Downloader.ERROR_NO_SPACE && configure.clearSpaceListener != null) {
                configure.clearSpaceListener.clearSpace();
            }
            v3Event(this, eventConfig != null && eventConfig.getDownloadFailedLabel() != null
                    ? eventConfig.getDownloadFailedLabel() : "download_failed");
            notify(info, "下载失败");
        }

        @Override
        public void onCanceled(DownloadInfo info) {
            startReported = false;
            for (DownloadStatusChangeListener l : listeners.values()) {
                l.onIdle();
            }
            for (DownloadCompletedListener c : completedListeners) {
                c.onCanceled(info);
            }
            v3Event(this, "download_cancel");
            notificationManager().cancel(info.getId());
        }

        @Override
        public void onSuccessed(DownloadInfo info) {
            startReported = false;
            if (TextUtils.isEmpty(info.getPackageName())) {
                PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(info.getTargetFile().getPath(), 0);
                info.setPackageName(archive != null ? archive.packageName : model.getPackageName());
            }
            DownloadShortInfo s = new DownloadShortInfo(info);
            for (DownloadStatusChangeListener l : listeners.values()) {
                l.onDownloadFinished(s);
            }
            for (DownloadCompletedListener c : completedListeners) {
                c.onDownloadFinished(info, packageOf(this, info));
            }
            notify(info, "下载完成，点击安装");
            boolean intercepted = configure.autoInstallInterceptListener != null
                    && configure.autoInstallInterceptListener.installIntercept(false);
            if (model.isAutoInstall() && !intercepted) {
                install(this, info);
            }
        }

        private void notify(DownloadInfo info, String text) {
            showNotification(this, info, text);
        }
    }

    private TTDownloader(Context context) {
        this.context = context.getApplicationContext();
        this.downloader = Downloader.getInstance(this.context);
        this.orderDownloader = new OrderDownloader(this.context);
        IntentFilter added = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        added.addDataScheme("package");
        register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Uri data = intent.getData();
                if (data != null) {
                    onPackageAdded(data.getSchemeSpecificPart());
                }
            }
        }, added);
        register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onNotificationClick(intent.getIntExtra("id", 0));
            }
        }, new IntentFilter(this.context.getPackageName() + ACTION_CLICK));
    }

    public static TTDownloader inst(Context context) {
        if (instance == null) {
            synchronized (TTDownloader.class) {
                if (instance == null) {
                    instance = new TTDownloader(context);
                }
            }
        }
        return instance;
    }

    public DownloadConfigure getDownloadConfigure() {
        return configure;
    }

    public AdWebViewDownloadManager getAdWebViewDownloadManager() {
        return webViewDownloadManager;
    }

    public OrderDownloader getOrderDownloader() {
        return orderDownloader;
    }

    public void addDownloadCompletedListener(DownloadCompletedListener listener) {
        if (listener != null && !completedListeners.contains(listener)) {
            completedListeners.add(listener);
        }
    }

    public void removeDownloadCompletedListener(DownloadCompletedListener listener) {
        completedListeners.remove(listener);
    }

    // Keeps the model for its url and tells the listener the task's current state.
    public void bind(Context bindContext, int bindId, DownloadStatusChangeListener listener, DownloadModel model) {
        if (model == null || TextUtils.isEmpty(model.getDownloadUrl())) {
            return;
        }
        Binding b = bindings.get(model.getDownloadUrl());
        if (b == null) {
            b = new Binding(model.getDownloadUrl());
            bindings.put(b.url, b);
        }
        b.model = model;
        if (bindContext != null) {
            b.bindContext = bindContext;
        }
        DownloadInfo info = downloader.getDownloadInfo(taskId(model));
        if (info != null) {
            downloader.addMainThreadListener(info.getId(), b);
        }
        if (listener != null) {
            b.listeners.put(bindId, listener);
            mainHandler.post(() -> replay(listener, info));
        }
    }

    public void unbind(String url, int bindId) {
        Binding b = url == null ? null : bindings.get(url);
        if (b != null) {
            b.listeners.remove(bindId);
        }
    }

    public DownloadInfo getDownloadInfo(String url) {
        Binding b = url == null ? null : bindings.get(url);
        return b != null ? downloader.getDownloadInfo(taskId(b.model)) : downloader.getDownloadInfo(url);
    }

    public void action(String url, int type, DownloadEventConfig eventConfig) {
        action(url, 0, type, eventConfig, null, null, null);
    }

    public void action(String url, long id, int type, DownloadEventConfig eventConfig, DownloadController controller) {
        action(url, id, type, eventConfig, controller, null, null);
    }

    // A click on the download button of a bound model: start, pause, continue, install or open the app.
    public void action(String url, long id, int type, DownloadEventConfig eventConfig, DownloadController controller,
                       OnItemClickListener itemClickListener, IDownloadButtonClickListener buttonClickListener) {
        Binding b = url == null ? null : bindings.get(url);
        if (b == null) {
            Log.w(TAG, "action on unbound url " + url + " (id " + id + ", type " + type + ")");
            return;
        }
        if (eventConfig != null) {
            b.eventConfig = eventConfig;
        }
        if (controller != null) {
            b.controller = controller;
        }
        DownloadModel model = b.model;
        DownloadInfo info = downloader.getDownloadInfo(taskId(model));
        int status = info == null ? DownloadInfo.STATUS_IDLE : info.getRealStatus();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(model);
        }
        if (buttonClickListener != null && buttonClickListener.handleClick(model, status)) {
            return;
        }
        if (configure.actionListener != null) {
            configure.actionListener.onItemClick(contextOf(b), model, b.controller, b.eventConfig);
        }
        trackClick(model);
        DownloadEventConfig ec = b.eventConfig;
        if (info != null && info.isActive()) {
            clickEvent(b, ec != null ? ec.getClickPauseLabel() : null);
            downloader.pause(info.getId());
        } else if (status == DownloadInfo.STATUS_SUCCESSFUL && info.getTargetFile().isFile()) {
            clickEvent(b, ec != null ? ec.getClickInstallLabel() : null);
            install(b, info);
        } else if (ToolUtils.isInstalledApp(model)) {
            clickEvent(b, ec != null ? ec.getOpenLabel() : null);
            openApp(b);
        } else {
            boolean resume = status == DownloadInfo.STATUS_PAUSED;
            clickEvent(b, ec == null ? null : resume ? ec.getClickContinueLabel() : ec.getClickStartLabel());
            startChecked(b);
        }
    }

    public void cancel(String url, boolean deleteFile) {
        Binding b = url == null ? null : bindings.get(url);
        DownloadInfo info = b != null ? downloader.getDownloadInfo(taskId(b.model)) : downloader.getDownloadInfo(url);
        if (info != null) {
            if (b != null) {
                downloader.addMainThreadListener(info.getId(), b);
            }
            downloader.cancel(info.getId(), deleteFile);
        }
    }

    // Shows a confirm dialog through the app's UI factory; without one, or without an activity, goes ahead.
    void confirm(Context activity, String message, Runnable onConfirm) {
        if (configure.uiFactory == null || !(activity instanceof Activity)) {
            onConfirm.run();
            return;
        }
        DownloadAlertDialogInfo d = new DownloadAlertDialogInfo();
        d.mContext = activity;
        d.mTitle = "提示";
        d.mMessage = message;
        d.mPositiveBtnText = "继续下载";
        d.mNegativeBtnText = "取消";
        d.mCancelableOnTouchOutside = true;
        d.mDialogStatusChangedListener = new DownloadAlertDialogInfo.OnDialogStatusChangedListener() {
            @Override
            public void onPositiveBtnClick(DialogInterface dialog) {
                dialog.dismiss();
                onConfirm.run();
            }

            @Override
            public void onNegativeBtnClick(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                Log.i(TAG, "download not confirmed: " + message);
            }
        };
        configure.uiFactory.showAlertDialog(d);
    }

    private void startChecked(Binding b) {
        if (configure.customChecker != null && !configure.customChecker.canDownload()) {
            Log.i(TAG, "download refused by the app's checker: " + b.url);
            return;
        }
        Context ctx = contextOf(b);
        String dir = savePath(b.model);
        boolean publicDir = dir.startsWith(Environment.getExternalStorageDirectory().getPath())
                && !dir.contains("/Android/data/");
        if (publicDir && ctx instanceof Activity && configure.permissionChecker != null
                && !configure.permissionChecker.hasPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            configure.permissionChecker.requestPermission((Activity) ctx,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IPermissionCallback() {
                        @Override
                        public void onGranted() {
                            startChecked(b);
                        }

                        @Override
                        public void onDenied(String permission) {
                            Log.i(TAG, "no " + permission + ", not downloading " + b.url);
                        }
                    });
            return;
        }
        if ((b.model.isNeedWifi() || (b.controller != null && b.controller.getDownloadMode() != 0)) && !onWifi()) {
            confirm(ctx, "当前不是Wi-Fi网络，继续下载将消耗流量", () -> start(b));
            return;
        }
        start(b);
    }

    private void start(Binding b) {
        DownloadModel model = b.model;
        DownloadTask task = Downloader.with(context).url(model.getDownloadUrl()).backUpUrls(model.getBackupUrls())
                .title(model.getName()).name(fileName(model)).savePath(savePath(model))
                .packageName(model.getPackageName()).iconUrl(model.getAppIcon()).mimeType(model.getMimeType())
                .md5(model.getMd5()).mainThreadListener(b);
        if (model.getHeaders() != null) {
            for (Map.Entry<String, String> h : model.getHeaders().entrySet()) {
                task.header(h.getKey(), h.getValue());
            }
        }
        int id = task.download();
        if (model.isShowNotification()) {
            NotificationIconCache.inst().parseAndCacheIcon(id, model.getAppIcon());
        }
        boolean background = configure.appStatusChangeListener != null
                && configure.appStatusChangeListener.isAppInBackground();
        if (model.isShowToast() && configure.uiFactory != null && !background) {
            configure.uiFactory.showToastWithDuration(0, contextOf(b), model, "已开始下载", null, 0);
        }
        if (configure.actionListener != null) {
            configure.actionListener.onItemStart(contextOf(b), model, b.controller);
        }
    }

    private void install(Binding b, DownloadInfo info) {
        boolean ok = AppDownloader.getInstance().installApp(context, info, packageOf(b, info),
                configure.fileProviderAuthority, b.model.getDownloadFileUriProvider());
        if (!ok) {
            v3Event(b, "install_failed");
        }
    }

    private void openApp(Binding b) {
        DownloadModel model = b.model;
        String type = "package";
        boolean opened = false;
        if (model.getDeepLink() != null && !TextUtils.isEmpty(model.getDeepLink().getOpenUrl())) {
            type = "deeplink";
            opened = openUrl(model.getDeepLink().getOpenUrl());
        }
        if (!opened) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(model.getPackageName());
            if (launch != null) {
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                opened = true;
            }
        }
        if (opened && configure.actionListener != null) {
            configure.actionListener.onOpenApp(contextOf(b), model, b.controller, b.eventConfig, type, null);
        }
    }

    private boolean openUrl(String url) {
        if (configure.urlHandler != null) {
            return configure.urlHandler.openUrl(context, url);
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot open " + url, e);
            return false;
        }
    }

    private void onPackageAdded(String pkg) {
        for (Binding b : bindings.values()) {
            DownloadInfo info = downloader.getDownloadInfo(taskId(b.model));
            if (info != null && info.isFinished() && TextUtils.equals(pkg, packageOf(b, info))) {
                DownloadShortInfo s = new DownloadShortInfo(info);
                for (DownloadStatusChangeListener l : b.listeners.values()) {
                    l.onInstalled(s);
                }
                for (DownloadCompletedListener c : completedListeners) {
                    c.onInstalled(info, pkg);
                }
                notificationManager().cancel(info.getId());
            }
        }
    }

    // The app's click hook goes first; else a finished APK installs and anything else opens the model's page.
    private void onNotificationClick(int id) {
        DownloadInfo info = downloader.getDownloadInfo(id);
        if (info == null) {
            return;
        }
        INotificationClickCallback callback = DownloadComponentManager.getNotificationClickCallback();
        if (callback != null && callback.onNotificationClick(info)) {
            return;
        }
        Binding b = bindings.get(info.getUrl());
        if (b != null && info.isFinished()) {
            install(b, info);
        } else if (b != null && !TextUtils.isEmpty(b.model.getNotificationJumpUrl())) {
            openUrl(b.model.getNotificationJumpUrl());
        }
    }

    private void showNotification(Binding b, DownloadInfo info, String text) {
        if (!b.model.isShowNotification() || !DownloadNotificationManager.sEnableNotification) {
            return;
        }
        NotificationManager nm = notificationManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        Intent click = new Intent(context.getPackageName() + ACTION_CLICK).setPackage(context.getPackageName())
                .putExtra("id", info.getId());
        boolean active = info.isActive();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(active ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
                .setContentTitle(TextUtils.isEmpty(b.model.getName()) ? info.getName() : b.model.getName())
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(active)
                .setAutoCancel(!active)
                .setContentIntent(PendingIntent.getBroadcast(context, info.getId(), click,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (active || info.getRealStatus() == DownloadInfo.STATUS_PAUSED) {
            builder.setProgress(100, info.getDownloadProcess(), info.getTotalBytes() <= 0);
        }
        Bitmap icon = NotificationIconCache.inst().getAppIconByInfoId(info.getId());
        if (icon != null) {
            builder.setLargeIcon(icon);
        }
        Notification n = configure.uiFactory != null ? configure.uiFactory.buildNotification(builder) : builder.build();
        nm.notify(info.getId(), n);
    }

    private void clickEvent(Binding b, String label) {
        DownloadEventConfig ec = b.eventConfig;
        if (ec == null || label == null || configure.eventLogger == null) {
            return;
        }
        DownloadEventModel event = event(b, ec.getClickButtonTag(), label);
        if (ec.isEnableClickEvent()) {
            try {
                configure.eventLogger.onEvent(event);
            } catch (JSONException e) {
                Log.w(TAG, "event " + label, e);
            }
        }
        if (ec.isEnableV3Event()) {
            configure.eventLogger.onV3Event(event);
        }
    }

    private void v3Event(Binding b, String name) {
        if (configure.eventLogger != null) {
            configure.eventLogger.onV3Event(event(b, b.eventConfig != null ? b.eventConfig.getClickButtonTag() : null, name));
        }
    }

    // Event params are copies of the model's extra plus the url.
    private DownloadEventModel event(Binding b, String tag, String label) {
        return new DownloadEventModel(tag != null ? tag : "download", label, b.model.getLogExtra(),
                extraCopy(b), label, extraCopy(b));
    }

    private JSONObject extraCopy(Binding b) {
        JSONObject copy = new JSONObject();
        try {
            if (b.model.getExtra() != null) {
                copy = new JSONObject(b.model.getExtra().toString());
            }
            copy.put("download_url", b.url);
        } catch (JSONException e) {
            Log.w(TAG, "extra of " + b.url, e);
        }
        return copy;
    }

    private void trackClick(DownloadModel model) {
        List<String> urls = model.getClickTrackUrl();
        if (urls == null || configure.networkFactory == null) {
            return;
        }
        for (String u : urls) {
            configure.networkFactory.execute("GET", u, null, new IHttpCallback() {
                @Override
                public void onResponse(String body) {
                    Log.d(TAG, "click tracked: " + u);
                }

                @Override
                public void onError(Throwable t) {
                    Log.w(TAG, "click track failed: " + u, t);
                }
            });
        }
    }

    private void replay(DownloadStatusChangeListener l, DownloadInfo info) {
        if (info == null) {
            l.onIdle();
            return;
        }
        DownloadShortInfo s = new DownloadShortInfo(info);
        switch (info.getRealStatus()) {
            case DownloadInfo.STATUS_PREPARE:
            case DownloadInfo.STATUS_RUNNING:
                l.onDownloadActive(s, info.getDownloadProcess());
                break;
            case DownloadInfo.STATUS_PAUSED:
                l.onDownloadPaused(s, info.getDownloadProcess());
                break;
            case DownloadInfo.STATUS_FAILED:
                l.onDownloadFailed(s);
                break;
            case DownloadInfo.STATUS_SUCCESSFUL:
                l.onDownloadFinished(s);
                break;
            default:
                l.onIdle();
        }
    }

    private int taskId(DownloadModel model) {
        return downloader.getDownloadId(model.getDownloadUrl(), savePath(model));
    }

    private String savePath(DownloadModel model) {
        if (!TextUtils.isEmpty(model.getFilePath())) {
            return model.getFilePath();
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return (dir != null ? dir : new File(context.getFilesDir(), "downloads")).getPath();
    }

    // The model's name, else the url's last segment when it names an APK, else the url's MD5.
    private static String fileName(DownloadModel model) {
        if (!TextUtils.isEmpty(model.getFileName())) {
            return model.getFileName();
        }
        String last = Uri.parse(model.getDownloadUrl()).getLastPathSegment();
        return last != null && last.endsWith(".apk") ? last : DownloadUtils.md5Hex(model.getDownloadUrl()) + ".apk";
    }

    private static String packageOf(Binding b, DownloadInfo info) {
        return !TextUtils.isEmpty(b.model.getPackageName()) ? b.model.getPackageName() : info.getPackageName();
    }

    private Context contextOf(Binding b) {
        return b.bindContext != null ? b.bindContext : context;
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && !caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
