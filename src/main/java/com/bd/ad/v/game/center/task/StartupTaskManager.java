/*
 * Holds the main startup tasks. start fills tasks with three init tasks and pendingTasks with
 * ApmInitTask2, onReady runs the pending list, and runDelayedTasks does the heavy initialization.
 * In runDelayedTasks, one pair of checks splits the work. When launch optimization is off or the
 * launch scene is not valid, the queued tasks plus the addon, 64-bit loading, game-circle, local
 * cache, logic and file setup run here. The game task, ad service, report, device-id and debug
 * setup run in both cases.
 */
package com.bd.ad.v.game.center.task;

import android.os.SystemClock;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.ad.api.AdServiceFacade;
import com.bd.ad.v.game.center.applog.ReportCache;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.debug.LaunchSceneDetector;
import com.bd.ad.v.game.center.debug.manager.DebugMenuHelper;
import com.bd.ad.v.game.center.dialog.manager.Bit64BackgroundLoadingManager;
import com.bd.ad.v.game.center.download.widget.impl.AddonManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.logic.adgame.AdGameBase;
import com.bd.ad.v.game.center.logic.init.LogicInitHelper;
import com.bd.ad.v.game.center.mine.helper.AutoFocusGameCircleHelper;
import com.bd.ad.v.game.center.mine.helper.CommunityFollowHelper;
import com.bd.ad.v.game.center.mine.helper.LocalGameInfoCacheHelper;
import com.bd.ad.v.game.center.startup.StartupManager;
import com.bd.ad.v.game.center.init.task.ApmInitTask2;
import com.bd.ad.v.game.center.init.task.GodzillaInitTask;
import com.bd.ad.v.game.center.startup.StartupTask;
import com.bd.ad.v.game.center.init.task.VideoInitTask;
import com.bd.ad.v.game.center.init.task.WebViewHookInitTask;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class StartupTaskManager extends StartupManager<StartupTask> implements com.bd.ad.v.game.center.launch.task.MainTaskService {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = StartupTaskManager.class.getSimpleName();

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29512).isSupported) {
            return;
        }
        // start only adds tasks to the lists; nothing runs here.
        this.tasks.add(new GodzillaInitTask());
        this.tasks.add(new VideoInitTask());
        this.tasks.add(new WebViewHookInitTask());
        // ApmInitTask2 goes to pendingTasks, so it runs in onReady rather than with the other
        // three in runDelayedTasks.
        this.pendingTasks.add(new ApmInitTask2());
    }

    @Override
    public void onReady() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29513).isSupported) {
            return;
        }
        // Runs each pending task in list order on the calling thread.
        for (StartupTask task : this.pendingTasks) {
            task.run();
        }
    }

    @Override
    public void launch() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29511).isSupported) {
            return;
        }
        // Adds only the PatchProxy check before the base launch.
        super.launch();
    }

    @Override
    public void runDelayedTasks() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29514).isSupported) {
            return;
        }
        VApplication application = VApplication.getInstance();
        // Computed once, so both guarded blocks below see the same value; DeferredInitTask and
        // FeedShowTaskManager use the same pair of checks.
        boolean launchOptActive = LaunchOptFlags.isLaunchOptEnabled() && LaunchSceneDetector.instance.isLaunchValid();
        if (!launchOptActive) {
            VLog.i("devuser", "开始调度feedshow任务执行");
            // Runs the tasks added by start synchronously and in order; the list holds them only
            // if start ran before this call.
            for (StartupTask startupTask : this.tasks) {
                startupTask.run();
            }
            AddonManager.getInstance().clearAddonState();
            Bit64BackgroundLoadingManager.getInstance().init();
            CommunityFollowHelper.gameCircleHelper.init();
            AutoFocusGameCircleHelper.getInstance().register();
            VLog.i("VInitTask", "GameCircleHelper初始化完成");
            // Called only to create the singleton; the returned instance is discarded.
            LocalGameInfoCacheHelper.getInstance();
        }
        // From here on, the steps run whatever the launch-optimization state.
        GameTaskManager.getInstance().init();
        VLog.i("VInitTask", "GameTaskManager初始化完成");
        AdServiceFacade.helper.init(application);
        ReportCache.registerDownloadListener();
        VLog.i("【启动器】", "adgame task");
        // Taken before registering, so the logged time is the wait from here until the device id
        // callback.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        VDeviceHelper.getInstance().addDeviceIdListener(new DeviceIdListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onDeviceUpdate(String did, String iid, boolean newUser) {
                if (PatchProxy.proxy(new Object[]{did, iid, new Byte(newUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 29510).isSupported) {
                    return;
                }
                // Removes itself on the first callback, so AdGameBase gets onDeviceIdReady only
                // once from this listener.
                VDeviceHelper.getInstance().removeDeviceIdListener(this);
                VLog.w("【启动器】", "【adgame】 did  回调  did == " + did + "  耗时 ：" + (SystemClock.elapsedRealtime() - elapsedRealtime));
                VApplication.getLogic(AdGameBase.class).onDeviceIdReady();
            }
        });
        com.bytedance.game.share.video.sdk.anchor.b_2.a().a(String.valueOf(AppConstant.getAppId()), AppConstant.getDyClientKey(), application);
        // Starts the ad service after its init above and after the device-id listener is
        // registered.
        AdServiceFacade.helper.start();
        // The debug menu is set up only in dev builds or when it is forced on.
        if (AppConstant.IS_DEV || AppConstant.FORCE_SHOW_DEBUG) {
            DebugMenuHelper.Companion.getInstance().init(application);
        }
        // Logic and file setup run last, and only when launch optimization is not active, like the
        // block at the top.
        if (!launchOptActive) {
            LogicInitHelper.init();
            FileUtils.init();
        }
    }
}
