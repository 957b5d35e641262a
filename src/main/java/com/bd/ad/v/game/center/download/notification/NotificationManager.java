/*
 * Turns download status callbacks for native and plugin games into system notifications, either
 * shown or cancelled. Each listener callback wraps the game id and package in a MsgExtraInfo. It
 * posts that to a main-looper Handler, some with a 5000 ms delay. The handler passes each message
 * to a CPU executor, where processMessage reloads the current model, checks it still matches the
 * event, and then shows or cancels. init waits for an activity, registers with GameTaskManager,
 * and 5500 ms later runs resumeTask, which re-posts notifications for paused or unactivated games.
 * A SharedPreferences flag marks the first run, which only resets remind counters.
 */
package com.bd.ad.v.game.center.download.notification;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bd.ad.v.game.center.SimpleActivityLifecycleCallbacks;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.NetworkUtils2;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.download.DownloadFailInfoProvider;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bd.ad.v.game.center.download.notification.manager.VNotificationManager;
import com.bd.ad.v.game.center.download.notification.model.NotificationBundle;
import com.bd.ad.v.game.center.download.notification.model.VNotification;
import com.bd.ad.v.game.center.download.notification.report.NotificationLogInfo;
import com.bd.ad.v.game.center.download.notification.report.NotificationStatusInfo;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;
import com.bd.ad.v.game.center.utils.DelayUtils;
import com.bd.ad.v.game.center.utils.StorageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

/**
 * 通知管理类
 * <p>
 * 下载状态回调经 Handler 转发后在异步线程中处理
 */
public class NotificationManager implements DownloadStatusListener {
    private static final String TAG = "VGame_Notification_Manager";

    /**
     * Message.what codes used only inside this class, both to route work in processMessage and to
     * name messages in the logs.
     */
    private static final int MSG_PAUSE = 100;
    private static final int MSG_FAIL = 101;
    private static final int MSG_CANCEL = 102;
    private static final int MSG_NATIVE_FINISH = 103;
    private static final int MSG_NATIVE_INSTALLED = 104;
    private static final int MSG_PLUGIN_INSTALLED = 105;
    private static final int MSG_DOWNLOADING = 106;
    private static final int MSG_GAME_OPEN = 107;
    private static final int MSG_QUEUE = 108;

    /**
     * Eager singleton, created when the class loads; getInstance always returns this object.
     */
    private static NotificationManager instance = new NotificationManager();

    /**
     * A copy-on-write list because cancelNotification runs on executor threads rather than on the
     * main thread.
     */
    private List<Long> notifiedGameIds = new CopyOnWriteArrayList<>();

    /**
     * The preferences are fetched again on every call; they hold the first_open flag read by
     * resumeTask.
     */
    private static SharedPreferences getNotificationPrefs() {
        return KevaSpAopHook.getSharedPreferences(VApplication.getInstance(), "d_notification_new", Context.MODE_PRIVATE);
    }

    /**
     * The handler only schedules work. Delays from sendMessageDelayed are timed on the main
     * looper, and the real processing is moved off that thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message msg) {
            // Messages with any other obj are consumed and dropped; returning true means no
            // further handling.
            if (!(msg.obj instanceof MsgExtraInfo)) {
                VLog.d(TAG, "非法的message.obj,return");
                return true;
            }
            // what and obj are copied into locals before the hand-off, because the looper recycles
            // the Message after handleMessage returns.
            MsgExtraInfo msgExtraInfo = (MsgExtraInfo) msg.obj;
            int what = msg.what;

            // Each message becomes its own executor task, so the relative order of processing
            // depends on that executor.
            VThreadExecutor.obtainCPUExecutor("DownloadNotificationNewManager.handleMessage").execute(() -> {
                dispatch(what, msgExtraInfo);
            });
            return true;
        }

        private void dispatch(int what, MsgExtraInfo msgExtraInfo) {
            processMessage(what, msgExtraInfo);
        }
    });

    /**
     * A snapshot of id and package taken when the callback fires. The model's status is read again
     * later in processMessage.
     */
    static class MsgExtraInfo {
        public long gameId;
        public String packageName;

        public static MsgExtraInfo fromDownloadInfo(GameShortInfo info) {
            MsgExtraInfo res = new MsgExtraInfo();
            res.gameId = info.getGameId();
            res.packageName = info.getPackageName();
            return res;
        }

        @Override
        public String toString() {
            return "MsgExtraInfo{" +
                    "pkgName='" + packageName + '\'' +
                    ", gameId=" + gameId +
                    '}';
        }
    }

    /**
     * initTime drives the early-pause filter in onDownloadPause. The other two fields cache the
     * network state for checkNetworkAvailable.
     */
    private long initTime = 0;
    private long lastNetworkCheckTime = 0;
    private boolean networkAvailable = true;

    public static void markFirstOpenDone() {
        // commit writes synchronously; in resumeTask this runs on an executor thread.
        getNotificationPrefs().edit().putBoolean("first_open", false).commit();
    }

    public static boolean isFirstOpen() {
        // Defaults to true, so a missing key counts as the first open.
        return getNotificationPrefs().getBoolean("first_open", true);
    }

    public static NotificationManager getInstance() {
        return instance;
    }

    public void init() {
        VLog.d(TAG, "init");
        // Recorded before the listener is registered, so the 3500 ms window in onDownloadPause
        // starts no later than registration.
        initTime = System.currentTimeMillis();
        runWhenActivityReady(this::registerListeners);
    }

    /**
     * 注册下载监听器，并触发一轮 resumeTask
     */
    private void registerListeners() {
        GameTaskManager.getInstance().addStatusListener(this);
        // resumeTask runs about 5500 ms after registration, on the CPU executor rather than on the
        // main thread.
        MainThreadHandler.getMainHandler().postDelayed(this::resumeTaskAsync, 5500);
    }

    private void resumeTaskAsync() {
        VThreadExecutor.obtainCPUExecutor("DownloadNotificationManager.resumeTask").execute(this::resumeTask);
    }

    /**
     * Runs the action at once if a top activity exists. Otherwise it waits for the next
     * onActivityCreated.
     */
    private void runWhenActivityReady(Runnable action) {
        Activity activity = VActivityManager.getTopActivity();
        VLog.d(TAG, "topActivity = " + activity);

        if (activity != null) {
            action.run();
        } else {
            VApplication.getInstance().registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    super.onActivityCreated(activity, savedInstanceState);

                    VLog.d(TAG, "onActivityCreated = " + activity);
                    action.run();

                    // Unregistering after the first callback makes the action run exactly once.
                    VApplication.getInstance().unregisterActivityLifecycleCallbacks(this);
                }
            });
        }
    }

    /**
     * 异步重新触发下载任务的恢复通知
     */
    private void resumeTask() {
        VLog.d(TAG, "resumeTask");

        // With no network the method returns before the first-open flag is cleared, so the next
        // successful run is still treated as the first.
        if (!NetworkUtils2.isNetworkAvailable(VApplication.getInstance())) {
            VLog.d(TAG, "resumeTask==》网络不可用，return");
            return;
        }
        boolean isFirstOpen = isFirstOpen();
        VLog.d(TAG, "isFirstOpen:" + isFirstOpen);
        if (isFirstOpen) {
            // The flag is cleared before the model list is checked, so a first run with no games
            // still uses up the first open.
            markFirstOpenDone();
        }
        List<GameDownloadModel> gameList = GameModelManager.getInstance().getSortedModels();
        if (gameList == null || gameList.isEmpty()) {
            VLog.d(TAG, "gameList=null");
            return;
        }

        List<GameDownloadModel> needResumeModels = new ArrayList<>();
        // A model qualifies in one of three cases: paused with continue reminders left; finished
        // in native mode with activate reminders left; or plugin-installed, with activate
        // reminders left and never played. Models without game info are skipped.
        for (GameDownloadModel model : gameList) {
            // 1. 获取暂停&未完成的
            if (model.getGameInfo() == null) {
                continue;
            }
            if (model.isPause() && model.getGameInfo().getNotificationContinueTimes() > 0) {
                needResumeModels.add(model);
                continue;
            }
            if (model.isFinished() && model.isNativeMode() && model.getGameInfo().getNotificationActivateTimes() > 0) {
                needResumeModels.add(model);
                continue;
            }
            if (model.isPluginInstalled() && model.getGameInfo().getNotificationActivateTimes() > 0
                    && !hasPlayed(model)
            ) {
                needResumeModels.add(model);
                continue;
            }
        }

        if (needResumeModels.isEmpty()) {
            VLog.d(TAG, "resumeTask: needResumeModels.isEmpty,return");
            return;
        }
        NotificationResumePusher notificationResumePusher = NotificationResumePusher.getInstance();
        // 第一次打开时, 并不会真正推送，只是更新通知栏信息
        if (isFirstOpen) {
            VLog.d(TAG, "首次打开，历史任务通知栏状态更新");
            for (GameDownloadModel model : needResumeModels) {
                VLog.d(TAG, "历史任务更新通知栏次数: " + model.getGamePackageName() + ",model.getStatus=" + model.getStatus());
                UpdateBundle updateBundle = UpdateBundle.obtain(model.getGameId());
                updateBundle.put("extra_activateRemindTimes", 0);
                updateBundle.put("extra_continueRemindTimes", 0);
                GameModelManager.getInstance().postUpdate(updateBundle);
            }
            return;
        }

        // 非首次登陆时，对needResumeModels排序，优先展示最后一次下载任务的通知
        Collections.sort(needResumeModels, (model1, model2) -> {
            long startTime1 = model1.getGameInfo().getDownloadStartTime();
            long startTime2 = model2.getGameInfo().getDownloadStartTime();
            return Long.compare(startTime2, startTime1);
        });
        VLog.d(TAG, "冷启动resumeTask：当前需要resumeModel数：" + needResumeModels.size() + ",最大可显示通知数：8");
        // Keeps the 8 newest. subList returns a view backed by the sorted list.
        if (needResumeModels.size() > 8) {
            VLog.d(TAG, "裁剪当前resumeTask数量");
            needResumeModels = needResumeModels.subList(0, 8);
        }

        List<NotificationBundle> tasks = new ArrayList<>();
        // 倒排，最后的最先加入到缓存
        for (int i = needResumeModels.size() - 1; i >= 0; i--) {
            GameDownloadModel model = needResumeModels.get(i);
            VLog.d(TAG, "resumeTask: " + model.getGamePackageName() + ",model.getStatus=" + model.getStatus());
            NotificationBundle task = new NotificationBundle();
            task.model = model;
            task.expectStatus = model.getStatus();
            tasks.add(task);
        }
        notificationResumePusher.notifyContinueAction(tasks);
        // 延迟刷新icon缓存
        DelayUtils.runDelayed(7000, TimeUnit.MILLISECONDS, NotificationManager::flushPendingTasks, NotificationManager::ignoreResumeError);
    }

    private static void flushPendingTasks() {
        VNotificationIconCache.getInstance().restoreIconSize();
    }

    /**
     * Discards the throwable. It returns null in place of Unit to satisfy the Kotlin function
     * type.
     */
    private static Unit ignoreResumeError(Throwable throwable) {
        return null;
    }

    /**
     * 检查是否运行过
     */
    private boolean hasPlayed(GameDownloadModel downloadModel) {
        // Counts as played only when lastPlayTime is strictly after installDate. With install 1000
        // and last play 1000, diff is 0, so the game counts as not played. A missing info object
        // counts as not played.
        DownloadedGameInfo gameInfo = downloadModel.getGameInfo();
        if (gameInfo == null) {
            return false;
        }
        long lastPlayTime = gameInfo.getLastPlayTime();
        long installDate = gameInfo.getInstallDate();
        long diff = lastPlayTime - installDate;
        VLog.d(TAG, "hasPlayed:  " + downloadModel.getGameName() +
                ",lastPlayTime=" + lastPlayTime +
                ",installDate=" + installDate +
                ",diff=" + diff);
        return diff > 0;
    }

    /**
     * 下面为下载监听器的回调
     */

    @Override
    public void onOpen(GameShortInfo data) {
        // Games that are neither native nor plugin are ignored by every callback in this listener.
        if (!data.isNative() && !data.isPlugin()) {
            return;
        }
        VLog.d(TAG, "onOpen==》" + data.getPackageName());
        android.os.Message message = android.os.Message.obtain(handler);
        message.what = MSG_GAME_OPEN;
        message.obj = MsgExtraInfo.fromDownloadInfo(data);
        handler.sendMessage(message);
    }

    @Override
    public void onDownloadPause(GameShortInfo data) {
        if (!data.isNative() && !data.isPlugin()) {
            return;
        }
        // 初始化几秒内需要特殊处理
        if (System.currentTimeMillis() - initTime < 3500) {
            VLog.d(TAG, "bindDownloadSDK状态pause回调,忽略:" + data.getName());
            return;
        }
        VLog.d(TAG, "onDownloadPause==》" + data.getPackageName());
        android.os.Message message = android.os.Message.obtain(handler);
        message.what = MSG_PAUSE;
        message.obj = MsgExtraInfo.fromDownloadInfo(data);
        // Delayed by 5000 ms, and processMessage then requires the model to still be paused. So
        // pausing and resuming within that time shows no pause notification: the downloading
        // message cancels at once and the late pause fails verification.
        handler.sendMessageDelayed(message, 5000);
    }

    @Override
    public void onDownloadFail(GameShortInfo data) {
        if (!data.isNative() && !data.isPlugin()) {
            return;
        }
        VLog.d(TAG, "onDownloadFail==》" + data.getPackageName());
        android.os.Message message = android.os.Message.obtain(handler);
        message.what = MSG_FAIL;
        message.obj = MsgExtraInfo.fromDownloadInfo(data);
        // Fail uses the same 5000 ms delay. verifyGameStatus also requires isPause for it.
        handler.sendMessageDelayed(message, 5000);
    }

    @Override
    public void onDownloadCancel(GameShortInfo data) {
        if (!data.isNative() && !data.isPlugin()) {
            return;
        }
        VLog.d(TAG, "onDownloadCancel==》" + data.getPackageName());
        android.os.Message message = android.os.Message.obtain(handler);
        message.what = MSG_CANCEL;
        message.obj = MsgExtraInfo.fromDownloadInfo(data);
        // Cancel is sent at once, so the notification is removed without waiting.
        handler.sendMessage(message);
    }

    @Override
    public void onDownloadFinish(GameShortInfo data) {
        if (!data.isNative() && !data.isPlugin()) {
            return;
        }
        VLog.d(TAG, "onDownloadFinish==》" + data.getPackageName());
        // Only native finishes produce a message. Plugin games get their notification from
        // onInstalled instead.
        if (data.isNative()) {
            android.os.Message message = android.os.Message.obtain(handler);
            message.what = MSG_NATIVE_FINISH;
            message.obj = MsgExtraInfo.fromDownloadInfo(data);
            handler.sendMessageDelayed(message, 5000);
        }
    }

    @Override
    public void onInstalled(GameShortInfo data, boolean isUpdate) {
        if (!data.isNative() && !data.isPlugin()) {
            return;
        }
        VLog.d(TAG, "onInstalled==》" + data.getPackageName());
        // The message is obtained before the branch, and both branches fill it in and send it.
        android.os.Message message = android.os.Message.obtain(handler);
        // Plugin installs wait 5000 ms before an activation notice. Native installs are sent at
        // once and cancel the notification.
        if (data.isPlugin()) {
            message.what = MSG_PLUGIN_INSTALLED;
            message.obj = MsgExtraInfo.fromDownloadInfo(data);
            handler.sendMessageDelayed(message, 5000);
        } else {
            message.what = MSG_NATIVE_INSTALLED;
            message.obj = MsgExtraInfo.fromDownloadInfo(data);
            handler.sendMessage(message);
        }
    }

    @Override
    public void onDownloading(GameShortInfo data) {
        if (!data.isNative() && !data.isPlugin()) {
            return;
        }
        VLog.d(TAG, "onDownloading==》" + data.getPackageName());
        android.os.Message message = android.os.Message.obtain(handler);
        message.what = MSG_DOWNLOADING;
        message.obj = MsgExtraInfo.fromDownloadInfo(data);
        handler.sendMessage(message);
    }

    @Override
    public void onDownloadQueue(GameShortInfo data) {
        if (!data.isNative() && !data.isPlugin()) {
            return;
        }
        VLog.d(TAG, "onDownloadQueue==》" + data.getPackageName());
        android.os.Message message = android.os.Message.obtain(handler);
        message.what = MSG_QUEUE;
        message.obj = MsgExtraInfo.fromDownloadInfo(data);
        handler.sendMessage(message);
    }

    /**
     * Runs on an executor thread. It reloads the model by id, so the decision rests on current
     * state rather than on the callback's snapshot.
     */
    private void processMessage(int what, MsgExtraInfo msgExtraInfo) {
        long gameId = msgExtraInfo.gameId;
        VLog.d(TAG, "处理消息:what=" + getMessageName(what) + ",msgExtraInfo=" + msgExtraInfo);
        GameDownloadModel downloadModel = GameModelManager.getInstance().getGameById(gameId);
        // Without a model, only cancel still acts, and it passes an empty package name.
        if (downloadModel == null) {
            VLog.d(TAG, "准备处理消息,但是downloadModel为null,return,msgExtraInfo=" + msgExtraInfo);
            if (what == MSG_CANCEL) {
                cancelNotification(gameId, "");
            }
            return;
        }
        // 以实际GameModel为准
        if (!verifyGameStatus(what, downloadModel)) {
            VLog.d(TAG, "verifyGameStatus fail " + getMessageName(what) + ",model.status=" + downloadModel.getStatus() + ",msgExtraInfo=" + msgExtraInfo);
            return;
        }
        NotificationLogInfo logInfo = new NotificationLogInfo();
        switch (what) {
            case MSG_PAUSE:
            case MSG_FAIL:
                // 如果没网络，跳过暂停/失败通知
                if (!checkNetworkAvailable(1000)) {
                    VLog.d(TAG, "网络不可用，skip 状态通知,msgExtraInfo=" + msgExtraInfo);
                    break;
                }
                VLog.d(TAG, "网络可用，继续通知,msgExtraInfo=" + msgExtraInfo);
                // Pause and fail carry status info with the download percent. For fail it also
                // carries the code and message from DownloadFailInfoProvider.
                NotificationStatusInfo statusInfo = new NotificationStatusInfo(false, 0, null, null);
                logInfo.setStatusInfo(statusInfo);
                if (what == MSG_FAIL) {
                    // 错误码及消息初始化
                    Pair<Integer, String> result = DownloadFailInfoProvider.INSTANCE.getFailInfo(downloadModel.getGamePackageName());
                    statusInfo.setFailCode(result.getFirst());
                    statusInfo.setFailMsg(result.getSecond());
                }
                // There is no break, so pause and fail fall through into the shared display code.
                // For finish and plugin-installed, logInfo has no status info.
                statusInfo.bindPercent(downloadModel);
            case MSG_NATIVE_FINISH:
            case MSG_PLUGIN_INSTALLED:
                VNotification builder = new VNotification(downloadModel, logInfo);
                // For failures the type depends on free space: 120 when the APK is larger than the
                // available bytes, otherwise 99.
                if (what == MSG_FAIL) {
                    if (isStorageInsufficient(downloadModel)) {
                        builder.setType(120);
                    } else {
                        builder.setType(99);
                    }
                }
                applyNotificationType(logInfo, what);
                // The cache-hit result is only logged. The notification is shown either way.
                boolean iconInCache = NotificationResumePusher.getInstance().prepareNotificationIcon(downloadModel, false, false);
                VLog.d(TAG, "通知游戏状态更新，icon命中缓存： " + iconInCache);
                VNotificationManager.getInstance().showNotification(builder);
                break;

            case MSG_DOWNLOADING:
                // Downloading warms the icon first, then falls through to cancel any existing
                // notification.
                NotificationResumePusher.getInstance().prepareNotificationIcon(downloadModel, true, false);
            case MSG_NATIVE_INSTALLED:
            case MSG_CANCEL:
            case MSG_GAME_OPEN:
            case MSG_QUEUE:
                cancelNotification(gameId, downloadModel.getGamePackageName());
                break;
        }
    }

    /**
     * Sets the report type for the four display codes. Any other code leaves the type unset.
     */
    private void applyNotificationType(NotificationLogInfo logInfo, int what) {
        switch (what) {
            case MSG_FAIL:
                logInfo.setNotificationType("download_fail");
                break;
            case MSG_PAUSE:
                logInfo.setNotificationType("download_pause");
                break;
            case MSG_PLUGIN_INSTALLED:
                logInfo.setNotificationType("activate");
                break;
            case MSG_NATIVE_FINISH:
                logInfo.setNotificationType("install");
                break;
        }
    }

    private boolean isStorageInsufficient(GameDownloadModel downloadModel) {
        long availableBytes = StorageUtils.getAvailableBytes();
        // A negative reading is treated as unknown, so the storage is not reported as
        // insufficient. Example: an APK of 500 MB with 300 MB free returns true.
        if (availableBytes < 0) {
            return false;
        }
        return downloadModel.getGameInfo().getApkSize() > availableBytes;
    }

    /**
     * 校验游戏状态，再次确保下载状态与gameModel的状态符合,比如：触发onPause状态但游戏以安装，则不执行操作
     */
    private boolean verifyGameStatus(int msgWhat, GameDownloadModel downloadModel) {
        // Only pause, fail, native finish and plugin-installed are checked. Every other code
        // passes.
        VLog.d(TAG, "verifyGameStatus: " + getMessageName(msgWhat) + ",model.status=" + downloadModel.getStatus());
        boolean verifyPass = true;
        switch (msgWhat) {
            case MSG_PAUSE:
            case MSG_FAIL:
                verifyPass = downloadModel.isPause();
                break;
            case MSG_NATIVE_FINISH:
                verifyPass = downloadModel.isFinished() && downloadModel.isNativeMode();
                break;
            case MSG_PLUGIN_INSTALLED:
                DownloadedGameInfo gameInfo = downloadModel.getGameInfo();
                // Plugin activation also needs game info with activate reminders left, the same
                // rule resumeTask applies.
                verifyPass = downloadModel.isPluginInstalled() && gameInfo != null && gameInfo.getNotificationActivateTimes() > 0;
                break;

        }
        return verifyPass;
    }

    private boolean checkNetworkAvailable(long delta) {
        // The result is reused within delta ms. With checks at t=0 and t=600 and delta 1000, the
        // second check returns the cached value without querying the system.
        if (System.currentTimeMillis() - lastNetworkCheckTime > delta) {
            lastNetworkCheckTime = System.currentTimeMillis();
            networkAvailable = NetworkUtils2.isNetworkAvailable(VApplication.getInstance());
            return networkAvailable;
        } else {
            return networkAvailable;
        }
    }

    private void cancelNotification(long gameId, String pkgName) {
        // The long is boxed, so this calls remove(Object) and deletes by value, not by index.
        notifiedGameIds.remove(gameId);
        VNotificationManager.getInstance().cancel(gameId, pkgName);
    }

    /**
     * Produces readable names for the log lines. Unknown codes map to MSG_NONE.
     */
    private String getMessageName(int what) {
        switch (what) {
            case MSG_FAIL:
                return "MSG_FAIL";
            case MSG_PAUSE:
                return "MSG_PAUSE";
            case MSG_CANCEL:
                return "MSG_CANCEL";
            case MSG_NATIVE_FINISH:
                return "MSG_NATIVE_FINISH";
            case MSG_PLUGIN_INSTALLED:
                return "MSG_PLUGIN_INSTALLED";
            case MSG_DOWNLOADING:
                return "MSG_DOWNLOADING";
            case MSG_NATIVE_INSTALLED:
                return "MSG_NATIVE_INSTALLED";
            case MSG_QUEUE:
                return "MSG_QUEUE";
            case MSG_GAME_OPEN:
                return "MSG_GAME_OPEN";
        }
        return "MSG_NONE";
    }
}
