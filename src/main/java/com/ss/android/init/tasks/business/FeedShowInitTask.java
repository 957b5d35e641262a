/*
 * Startup task run at the feed-show stage that starts deferred startup logic, runs four sub-tasks
 * and initialises a series of feature helpers. The constructor fills asyncTasks in a fixed order.
 * run() starts the default startup manager, runs each sub-task one after another on the calling
 * thread, and requests settings only when none are stored. It then initialises helpers in sequence
 * and queues silent-download setup on its own handler. It ends by refreshing account data and
 * checking all game statuses.
 */
package com.ss.android.init.tasks.business;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.dialog.manager.Bit64BackgroundLoadingManager;
import com.bd.ad.v.game.center.download.widget.impl.AddonManager;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.startup.StartupTask;
import com.bd.ad.v.game.center.init.task.PushInitTask2;
import com.bd.ad.v.game.center.init.task.VideoInitTask;
import com.bd.ad.v.game.center.init.task.GodzillaInitTask;
import com.bd.ad.v.game.center.init.task.WebViewHookInitTask;
import com.bd.ad.v.game.center.settings.SettingsRepository;
import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.plugin.delay.DefaultStartupManager;
import com.bd.ad.v.game.center.download.silent.SilentDownloadHandler;
import com.bd.ad.v.game.center.mine.helper.AutoFocusGameCircleHelper;
import com.bd.ad.v.game.center.mine.helper.CommunityFollowHelper;
import com.bd.ad.v.game.center.logic.init.LogicInitHelper;
import com.bd.ad.v.game.center.applog.AppLogInitializer;
import com.bd.ad.v.game.center.clean.storage.cleaner.StorageCleaner;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.FeedShowTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public class FeedShowInitTask extends FeedShowTask {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The copy-on-write list iterates over a snapshot, so another thread changing it during the
     * loop in run() cannot cause a ConcurrentModificationException. The shown run() calls each
     * task's run() directly, so the tasks execute synchronously, in list order.
     */
    protected final List<StartupTask> asyncTasks = new CopyOnWriteArrayList<>();

    public FeedShowInitTask() {
        // Insertion order is execution order in run(): Godzilla, video, WebView hook, then push.
        asyncTasks.add(new GodzillaInitTask());
        asyncTasks.add(new VideoInitTask());
        asyncTasks.add(new WebViewHookInitTask());
        asyncTasks.add(new PushInitTask2());
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35258).isSupported) {
            return;
        }
        // Runs before the sub-task loop, so the startup manager is already started when the first
        // sub-task runs.
        VApplication.getLogic(DefaultStartupManager.class).start();
        for (StartupTask task : asyncTasks) {
            task.run();
        }
        //启动获取setting配置数据
        if (!AppSettingsStore.getDefault().hasSettings()) {
            // Both arguments are null. A start with settings already in the default store skips
            // this request entirely.
            SettingsRepository.requestSettings(null, null);
        }

        //清除不必要的记录
        AddonManager.getInstance().clearAddonState();

        //初始化64悬浮框助手
        Bit64BackgroundLoadingManager.getInstance().init();

        CommunityFollowHelper.GameCircleHelper.init();

        AutoFocusGameCircleHelper.getInstance().register();

        VLog.i("devuser", "GameCircleHelper初始化完成");

        LogicInitHelper.init();

        FileUtils.init();

        AppLogInitializer.init();
        //存储清理相关初始化
        StorageCleaner.init();

        //静默下载 初始化
        SilentDownloadHandler silentHandler = VApplication.getLogic(SilentDownloadHandler.class);
        // The lambda is queued on the silent-download handler instead of running inline, so
        // downloads are marked paused later, not before run() continues. Returning null satisfies
        // the Kotlin Unit-returning function type.
        silentHandler.postTask(() -> {
            // Static-form guard with no receiver and the captured handler as its only argument; if
            // supported, its result is returned cast to Unit and the pause is skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{silentHandler}, null, changeQuickRedirect, true, 35259);
            if (result.isSupported) {
                return (Unit) result.result;
            }
            VLog.d("【静默下载】", "SilentDownloadManager initDone requestData isInit");
            silentHandler.setDownloadPaused(true);
            return null;
        });

        // 同步账户数据
        LoginManager.getInstance().refreshAccountInfo();

        // Last step of run(), reached after the account refresh call; true is passed to
        // checkAllStatus.
        GameModelManager.getInstance().checkAllStatus(true);
    }

}
