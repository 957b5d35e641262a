/*
 * Decides which game reminder dialogs to show, and when, from two sources. The first source is
 * events posted by other code: each is either shown at once on the foreground activity or held in
 * a queue until pollEvents drains it. The second is a cold-start sequence begun by loadInitDialog.
 * That sequence runs loadAfterDownloadInit once the game model cache is ready, or at once when the
 * optimization flag is off, then checks the ad game off the main thread and goes on through
 * showLaunchDialog to loadLaunchDialog. loadLaunchDialog shows the 64-bit dialog for a finished
 * 64-bit plugin game, or else the first recent, ready, prompt-flagged model. Both prompt paths go
 * through markPromptShown, which posts an update that sets the model's promptInstall flag to
 * false; most methods first ask PatchProxy and return its result instead of running the body when
 * it reports support.
 */
package com.bd.ad.v.game.center.dialog.manager;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Pair;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.addon.AddonCallback;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.common.base.BaseActivity;
import com.bd.ad.v.game.center.common.base.IBaseActivityBizService;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.common.dialog.AppDialogManager;
import com.bd.ad.v.game.center.download.alive.DownloadAliveChecker;
import com.bd.ad.v.game.center.download.listener.DownloadListener;
import com.bd.ad.v.game.center.download.init.DownloadDbOptimizeConstant;
import com.bd.ad.v.game.center.download.init.GameModelCacheSyncManager;
import com.bd.ad.v.game.center.download.widget.impl.AddonManager;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle;
import com.bd.ad.v.game.center.event.dialog.RemindGameDialogEvent;
import com.bd.ad.v.game.center.feedback.GameStatisticsManager;
import com.bd.ad.v.game.center.home.launcher2.guide.LauncherGuideManager;
import com.bd.ad.v.game.center.logic.adgame.AdGameInfo2;
import com.bd.ad.v.game.center.ui.GameLoadingActivity;
import com.bd.ad.v.game.center.view.dialog.RemindDialogRequest;
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivity;
import com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity;
import com.bd.ad.v.game.center.view.dialog.activity.bit64.RemindBit64V2Activity;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public class RemindDialogManager {
    /**
     * Passed to the PatchProxy.proxy calls of the outer class; each anonymous class below declares
     * its own field of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile RemindDialogManager instance;
    /**
     * Events waiting for pollEvents. Every change to it synchronizes on the queue itself, because
     * a LinkedList is not thread-safe.
     */
    private final Queue<RemindGameDialogEvent> eventQueue;

    /**
     * Lazily creates the single manager. The second null check inside the lock stops two threads
     * that both saw null from each building an instance.
     */
    public static RemindDialogManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 16480);
        if (proxy.isSupported) {
            return (RemindDialogManager) proxy.result;
        }
        if (instance == null) {
            synchronized (RemindDialogManager.class) {
                if (instance == null) {
                    instance = new RemindDialogManager();
                }
            }
        }
        return instance;
    }

    private RemindDialogManager() {
        this.eventQueue = new LinkedList();
    }

    /**
     * Null events are dropped. In the foreground with no statistics dialog showing, the event is
     * first offered to the biz service for a top BaseActivity. It is queued only if that call
     * returns false, the top activity is not a BaseActivity, the app is in the background, or a
     * dialog is already showing.
     */
    public void postEvent(RemindGameDialogEvent remindGameDialogEvent) {
        if (PatchProxy.proxy(new Object[]{remindGameDialogEvent}, this, patchRedirect, false, 16491).isSupported || remindGameDialogEvent == null) {
            return;
        }
        if (VActivityManager.isForeground() && !GameStatisticsManager.getInstance().isDialogShowing()) {
            VLog.d("RemindDialogManager", "post model:" + remindGameDialogEvent.gameShortInfo);
            Activity topActivity = VActivityManager.getTopActivity();
            if ((topActivity instanceof BaseActivity) && ((IBaseActivityBizService) ServiceManager.getService(IBaseActivityBizService.class)).showOpenGameDialogDeclared((BaseActivity) topActivity, remindGameDialogEvent)) {
                return;
            }
            VLog.d("RemindDialogManager", "在前台，但是没有直接show，activity=" + topActivity);
        }
        synchronized (this.eventQueue) {
            VLog.d("RemindDialogManager", "add model:" + remindGameDialogEvent.gameShortInfo);
            this.eventQueue.offer(remindGameDialogEvent);
        }
    }

    /**
     * Removes at most the first queued event whose package name matches; null or empty names
     * return at once. Each queued event is expected to have a gameShortInfo with a non-null
     * package name.
     */
    public void removeEventByPackage(String packageName) {
        if (PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 16489).isSupported || TextUtils.isEmpty(packageName)) {
            return;
        }
        synchronized (this.eventQueue) {
            for (RemindGameDialogEvent next : this.eventQueue) {
                if (next.gameShortInfo.getPackageName().equals(packageName)) {
                    VLog.d("RemindDialogManager", "remove model:" + next.gameShortInfo);
                    // Breaking right after remove keeps the for-each iterator from stepping over a
                    // modified LinkedList, which would throw ConcurrentModificationException.
                    this.eventQueue.remove(next);
                    break;
                }
            }
        }
    }

    /**
     * Drains every queued event, in arrival order, into a new list. It returns null and leaves the
     * queue untouched when the queue is empty or when LauncherGuideManager.hasGamePackage() is
     * true, so callers must handle null as well as a list.
     */
    public List<RemindGameDialogEvent> pollEvents() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16496);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (this.eventQueue.size() == 0) {
            return null;
        }
        if (LauncherGuideManager.hasGamePackage()) {
            return null;
        }
        List<RemindGameDialogEvent> remindDialogList = new ArrayList<>();
        synchronized (this.eventQueue) {
            while (this.eventQueue.peek() != null) {
                RemindGameDialogEvent event = this.eventQueue.poll();
                VLog.d("RemindDialogManager", "publish model:" + event.gameShortInfo);
                remindDialogList.add(event);
            }
        }
        return remindDialogList;
    }

    /**
     * Returns the first model, in getSortedModels order, that is 64-bit, in plugin mode, still
     * flagged promptInstall and finished. It returns null when none matches, and loadLaunchDialog
     * treats null as the cue to fall back to loadPromptDialog.
     */
    private GameDownloadModel findPromptModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16477);
        if (proxy.isSupported) {
            return (GameDownloadModel) proxy.result;
        }
        for (GameDownloadModel gameDownloadModel : GameModelManager.getInstance().getSortedModels()) {
            if (gameDownloadModel.is64Bit() && gameDownloadModel.isPluginMode() && gameDownloadModel.getGameInfo().isPromptInstall() && gameDownloadModel.isFinished()) {
                return gameDownloadModel;
            }
        }
        return null;
    }

    /**
     * Runs the ad game check first and passes the launch dialog as its continuation, so the launch
     * dialog starts only after that check has produced a result or failed.
     */
    private void loadAfterDownloadInit(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 16479).isSupported) {
            loadAdGameActiveDialog(activity, () -> showLaunchDialog(activity));
        }
    }

    private void showLaunchDialog(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 16493).isSupported) {
            loadLaunchDialog(activity);
        }
    }

    /**
     * Entry point for the cold-start dialogs. With DownloadDbOptimizeConstant.optEnable on, the
     * work goes to GameModelCacheSyncManager to run once the model cache is ready. Otherwise it
     * runs at once on the calling thread.
     */
    public void loadInitDialog(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 16481).isSupported) {
            Runnable runnable = () -> loadAfterDownloadInit(activity);
            if (DownloadDbOptimizeConstant.optEnable) {
                VLog.d("RemindDialogManager", "loadInitDialog==》优化分支：异步callback");
                GameModelCacheSyncManager.INSTANCE.runWhenReady(runnable, true);
                return;
            }
            VLog.d("RemindDialogManager", "loadInitDialog==》原始分支：同步等待");
            runnable.run();
        }
    }

    /**
     * With a 64-bit prompt model, the 64-bit dialog is shown at once only when the addon is ready
     * and not active; otherwise the method waits for the addon. Without such a model, it falls
     * back to the general prompt search.
     */
    public void loadLaunchDialog(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 16490).isSupported) {
            GameDownloadModel promptModel = findPromptModel();
            if (promptModel != null) {
                AddonManager addonManager = AddonManager.getInstance();
                // Registers both a download listener and an addon callback. Each one re-checks,
                // when it fires, that the addon is not active before showing the dialog, using the
                // promptModel and activity captured here.
                if (!addonManager.isAddonReady() || addonManager.isAddonActive()) {
                    // Wait until the addon is ready before showing the 64-bit dialog
                    addonManager.addListener(new DownloadListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onReady() {
                            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16471).isSupported && !addonManager.isAddonActive()) {
                                RemindDialogManager.this.showBit64Dialog(promptModel, activity);
                            }
                        }
                    });
                    addonManager.addCallback(new AddonCallback() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onComplete() {
                            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16472).isSupported && !addonManager.isAddonActive()) {
                                RemindDialogManager.this.showBit64Dialog(promptModel, activity);
                            }
                        }
                    });
                } else {
                    showBit64Dialog(promptModel, activity);
                }
            } else {
                loadPromptDialog(activity);
            }
        }
    }

    /**
     * checkAdGameActive runs on an io thread and its Pair is handled on the main thread. The
     * disposable is not kept.
     */
    private void loadAdGameActiveDialog(final Activity activity, final GameContinueCallback gameContinueCallback) {
        if (!PatchProxy.proxy(new Object[]{activity, gameContinueCallback}, this, patchRedirect, false, 16484).isSupported) {
            Single.<Pair<Boolean, GameDownloadModel>>create(singleEmitter -> checkAdGameActive(singleEmitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Pair<Boolean, GameDownloadModel>>() {
                public static ChangeQuickRedirect patchRedirect;

                public void onSubscribe(Disposable disposable) {
                }

                public void onSuccess(Pair<Boolean, GameDownloadModel> pair) {
                    handleResult(pair);
                }

                public void handleResult(Pair<Boolean, GameDownloadModel> pair) {
                    if (!PatchProxy.proxy(new Object[]{pair}, this, patchRedirect, false, 16474).isSupported) {
                        // With a model, shows the activation prompt tagged app_use and starts the
                        // continuation 200 ms later instead of at once; only the second element of
                        // the pair is read.
                        if (pair.second != null) {
                            RemindDialogManager.this.showPromptDialog(pair.second, activity, "app_use");
                            MainThreadHandler.getHandler().postDelayed(gameContinueCallback::toGameContinue, 200);
                            return;
                        }
                        gameContinueCallback.toGameContinue();
                    }
                }

                // A failed check still calls the continuation, so the launch dialog sequence goes
                // on after an error.
                public void onError(Throwable th) {
                    if (!PatchProxy.proxy(new Object[]{th}, this, patchRedirect, false, 16473).isSupported) {
                        VLog.e("MainActivity", "loadAdGameActiveDialog: 【冷启动弹框失败】", th);
                        gameContinueCallback.toGameContinue();
                    }
                }
            });
        }
    }

    /**
     * Emits (true, model) only when all of these hold: an ad game package is set, its remind
     * config allows more reminders than already given, a model exists, and it is not an installed
     * native game. The model must also be installed as a plugin or finished in plugin or native
     * mode, and its last play time must be at most 20 above its install date. Every other case
     * emits (false, null). Example: with totalRemindTimes 3, remindedTimes 3 stops at the count
     * check, while remindedTimes 2 goes on.
     */
    private static void checkAdGameActive(SingleEmitter singleEmitter) throws Exception {
        GameDownloadModel gameDownloadModel;
        if (!PatchProxy.proxy(new Object[]{singleEmitter}, null, patchRedirect, true, 16488).isSupported) {
            Pair emptyResult = Pair.create(false, null);
            String adGamePkgName = AdGameInfo2.getAdGamePackageName();
            if (TextUtils.isEmpty(adGamePkgName)) {
                VLog.d("RemindDialogManager", "loadAdGameActiveDialog==>adGamePkgName=null");
                singleEmitter.onSuccess(emptyResult);
                return;
            }
            int totalRemindTimes = AdGameInfo2.getRemindConfig(adGamePkgName).getTotalRemindTimes();
            if (totalRemindTimes <= 0) {
                VLog.d("RemindDialogManager", "loadAdGameActiveDialog==>激活次数=0");
                singleEmitter.onSuccess(emptyResult);
                return;
            }
            int remindedTimes = AdGameInfo2.getRemindedTimes(adGamePkgName);
            VLog.d("RemindDialogManager", "curRemindTimes=" + (remindedTimes + 1) + ",totalRemindTimes=" + totalRemindTimes);
            if (remindedTimes >= totalRemindTimes) {
                singleEmitter.onSuccess(emptyResult);
                return;
            }
            GameDownloadModel gameByPackage = GameModelManager.getInstance().getGameByPackage(adGamePkgName);
            if (gameByPackage == null) {
                VLog.d("RemindDialogManager", "loadAdGameActiveDialog==>model=null");
                singleEmitter.onSuccess(emptyResult);
            } else if (gameByPackage.isNativeMode() && gameByPackage.isNativeInstalled()) {
                VLog.d("RemindDialogManager", "loadAdGameActiveDialog==>本地游戏已经安装了");
                AdGameInfo2.finishRemind(gameByPackage.getGamePackageName());
                singleEmitter.onSuccess(emptyResult);
            } else {
                // A plugin-installed game passes whatever its download state. Otherwise the
                // download must be finished and the model in plugin or native mode.
                if (gameByPackage.isPluginInstalled() || (gameByPackage.isFinished() && (gameByPackage.isPluginMode() || gameByPackage.isNativeMode()))) {
                    gameDownloadModel = gameByPackage;
                } else {
                    gameDownloadModel = null;
                }
                if (gameDownloadModel == null) {
                    VLog.d("RemindDialogManager", "loadAdGameActiveDialog==>游戏没下载完成");
                    singleEmitter.onSuccess(emptyResult);
                    return;
                }
                VLog.d("RemindDialogManager", "loadAdGameActiveDialog==>游戏当前状态:" + gameByPackage.getStatus());
                // Example: install date 1000 with last play 1021 gives 21, which calls
                // finishRemind and emits nothing. Last play 1020 gives 20, which goes on to the
                // dialog.
                if (gameByPackage.getGameInfo().getLastPlayTime() - gameByPackage.getGameInfo().getInstallDate() > 20) {
                    VLog.d("RemindDialogManager", "loadAdGameActiveDialog==>游戏打开时间>安装时间");
                    AdGameInfo2.finishRemind(gameByPackage.getGamePackageName());
                    singleEmitter.onSuccess(emptyResult);
                    return;
                }
                VLog.d("RemindDialogManager", "loadAdGameActiveDialog==>出激活弹窗");
                singleEmitter.onSuccess(Pair.create(true, gameByPackage));
            }
        }
    }

    /**
     * Streams every model, in sorted order, through the prompt-flag, install-ready and
     * recent-download filters in that order. take(1) keeps only the first model that passes, so at
     * most one prompt tagged app_launch is shown, and if none passes, onComplete does nothing.
     * Exceptions thrown in a filter, such as a parse failure in isRecentDownload, reach onError
     * and are only logged.
     */
    private void loadPromptDialog(final Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 16494).isSupported) {
            Observable.<GameDownloadModel>create(observableEmitter -> emitAllModels(observableEmitter))
                    .filter(gameDownloadModel -> isPromptInstall(gameDownloadModel))
                    .filter(gameDownloadModel -> isInstallReady(gameDownloadModel))
                    .filter(gameDownloadModel -> isRecentDownload(gameDownloadModel))
                    .take(1).compose(SchedulerTransforms.observableTransformer()).subscribe(new Observer<GameDownloadModel>() {
                public static ChangeQuickRedirect patchRedirect;

                public void onSubscribe(Disposable disposable) {
                }

                public void onComplete() {
                }

                public void onNext(GameDownloadModel gameDownloadModel) {
                    handleModel(gameDownloadModel);
                }

                public void handleModel(GameDownloadModel gameDownloadModel) {
                    if (!PatchProxy.proxy(new Object[]{gameDownloadModel}, this, patchRedirect, false, 16475).isSupported) {
                        RemindDialogManager.this.showPromptDialog(gameDownloadModel, activity, "app_launch");
                    }
                }

                public void onError(Throwable th) {
                    if (!PatchProxy.proxy(new Object[]{th}, this, patchRedirect, false, 16476).isSupported) {
                        VLog.e("MainActivity", "loadInitDialog: 【冷启动弹框失败】", th);
                    }
                }
            });
        }
    }

    /**
     * Emits each model from getSortedModels and then completes. The take(1) downstream ends the
     * stream after the first match.
     */
    private static void emitAllModels(ObservableEmitter observableEmitter) throws Exception {
        if (!PatchProxy.proxy(new Object[]{observableEmitter}, null, patchRedirect, true, 16478).isSupported) {
            for (GameDownloadModel gameDownloadModel : GameModelManager.getInstance().getSortedModels()) {
                observableEmitter.onNext(gameDownloadModel);
            }
            observableEmitter.onComplete();
        }
    }

    /**
     * Keeps models whose game info still carries the promptInstall flag, which markPromptShown
     * clears once a prompt is shown.
     */
    private static boolean isPromptInstall(GameDownloadModel gameDownloadModel) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameDownloadModel}, null, patchRedirect, true, 16487);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : gameDownloadModel.getGameInfo().isPromptInstall();
    }

    /**
     * A model is ready when it is installed as a plugin, when it is a finished non-plugin
     * download, or when DownloadAliveChecker reports it alive. The checks run in that order and
     * stop at the first true.
     */
    private static boolean isInstallReady(GameDownloadModel gameDownloadModel) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameDownloadModel}, null, patchRedirect, true, 16495);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : gameDownloadModel.isPluginInstalled() || (!gameDownloadModel.isPluginMode() && gameDownloadModel.isFinished()) || DownloadAliveChecker.isAlive(gameDownloadModel);
    }

    /**
     * Models without game info are rejected before any date arithmetic.
     */
    private static boolean isRecentDownload(GameDownloadModel gameDownloadModel) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameDownloadModel}, null, patchRedirect, true, 16486);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (gameDownloadModel.getGameInfo() == null) {
            return false;
        }
        // Formatting to yyMMdd and parsing back drops the time of day, leaving midnight in the
        // default time zone; the locale does not set the time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd", Locale.CHINA);
        // Distance in whole calendar days between today and the download start
        long today = simpleDateFormat.parse(simpleDateFormat.format(new Date(System.currentTimeMillis()))).getTime();
        long downloadDay = simpleDateFormat.parse(simpleDateFormat.format(new Date(gameDownloadModel.getGameInfo().getDownloadStartTime()))).getTime();
        // Rounding absorbs days of 23 or 25 hours, and abs lets start times in the future through.
        // Example: a start 7 days back gives 7 and passes, 8 days back fails, and 2 days ahead
        // gives -2, whose abs of 2 passes.
        return Math.abs(Math.round((today - downloadDay) / (double) TimeUnit.DAYS.toMillis(1))) <= 7;
    }

    /**
     * Shows the general prompt for a given model with source app_launch, skipping every filter the
     * cold-start search applies.
     */
    public void showRemindDialog(GameDownloadModel gameDownloadModel, Activity activity) {
        if (!PatchProxy.proxy(new Object[]{gameDownloadModel, activity}, this, patchRedirect, false, 16485).isSupported) {
            showPromptDialog(gameDownloadModel, activity, "app_launch");
        }
    }

    /**
     * Clears the prompt flag before queueing the dialog. The bean's button and title say open for
     * plugin-mode games and install otherwise, and sub-games use the parent's intro. The request
     * goes to AppDialogManager, which decides when it appears, and source records which path asked
     * for it.
     */
    private void showPromptDialog(final GameDownloadModel gameDownloadModel, Activity activity, final String source) {
        if (!PatchProxy.proxy(new Object[]{gameDownloadModel, activity, source}, this, patchRedirect, false, 16482).isSupported) {
            VLog.i("MainActivity", "冷启动引导弹框:" + gameDownloadModel);
            Resources resources = activity.getResources();
            markPromptShown(gameDownloadModel);
            CustomDialogActivity.CustomDialogBean customDialogBean = new CustomDialogActivity.CustomDialogBean();
            customDialogBean.setDownloadButtonText(gameDownloadModel.isPluginMode() ? "立即打开" : "立即安装").setName(gameDownloadModel.getName()).setDesc(gameDownloadModel.isSubGame() ? gameDownloadModel.getGameInfo().getParentIntro() : gameDownloadModel.getGameInfo().getIntro()).setId(gameDownloadModel.getGameId()).setDownloadUrl(gameDownloadModel.getDownloadUrl()).setPic(gameDownloadModel.getAppIcon()).setPkgName(gameDownloadModel.getGamePackageName()).setTitleText(gameDownloadModel.isPluginMode() ? resources.getString(R.string.download_button_remind_open) : resources.getString(R.string.download_button_remind_install)).setButtonType(0);
            AppDialogManager.instance.enqueue(new RemindDialogRequest(activity, RemindGameDialogActivity.class, customDialogBean, true, source));
        }
    }

    /**
     * Does nothing while GameLoadingActivity is on top. A paused addon falls back to the general
     * prompt, which marks the model itself. Otherwise the model is marked here and the 64-bit
     * activity is launched, with the install_failed_package_lost reason when the addon is bound.
     */
    private void showBit64Dialog(GameDownloadModel gameDownloadModel, Activity activity) {
        if (!PatchProxy.proxy(new Object[]{gameDownloadModel, activity}, this, patchRedirect, false, 16483).isSupported && !VActivityManager.isTopEqual(GameLoadingActivity.class)) {
            if (AddonManager.getInstance().isAddonPaused()) {
                showPromptDialog(gameDownloadModel, activity, "app_launch");
                return;
            }
            markPromptShown(gameDownloadModel);
            AddonManager addonManager = AddonManager.getInstance();
            if (addonManager.isAddonBound()) {
                RemindBit64V2Activity.Launcher.launchForReason(activity, gameDownloadModel.getGamePackageName(), "install_failed_package_lost");
            } else {
                RemindBit64V2Activity.Launcher.launch(activity, gameDownloadModel.getGamePackageName());
            }
        }
    }

    /**
     * Only models still flagged promptInstall get an update. It posts an UpdateBundle for the game
     * id that sets promptInstall to false through GameModelManager.
     */
    private void markPromptShown(GameDownloadModel gameDownloadModel) {
        if (!PatchProxy.proxy(new Object[]{gameDownloadModel}, this, patchRedirect, false, 16497).isSupported && gameDownloadModel.getGameInfo().isPromptInstall()) {
            UpdateBundle obtain = UpdateBundle.obtain(gameDownloadModel.getGameId());
            obtain.put("promptInstall", false);
            GameModelManager.getInstance().postUpdate(obtain);
        }
    }

    /**
     * Continuation for loadAdGameActiveDialog. toGameContinue runs on the main thread when the ad
     * game check finishes without a model or fails, or 200 ms after that check's prompt is shown.
     */
    private interface GameContinueCallback {
        void toGameContinue();
    }
}
