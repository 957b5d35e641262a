/*
 * Runs the deferred part of startup once per process. It registers three dialog handlers with the
 * shared dialog manager and launches StartupTaskManager. It then launches DefaultStartupManager
 * only when launch optimization is off or the launch scene is not valid, and finally registers
 * account events. The static flag makes every later run, from any instance, return at once.
 */
package com.bd.ad.v.game.center.task;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.dialog.AppDialogManager;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.debug.LaunchSceneDetector;
import com.bd.ad.v.game.center.dialog.handler.AppLaunchDialogHandler;
import com.bd.ad.v.game.center.dialog.handler.AppUseDialogHandler;
import com.bd.ad.v.game.center.dialog.handler.GameExitDialogHandler;
import com.bd.ad.v.game.center.plugin.delay.DefaultStartupManager;
import com.bd.ad.v.game.center.utils.AccountEventHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 启动时延迟初始化任务
 */
public class DeferredInitTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 是否已触发过创建
     */
    private static boolean started;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29524).isSupported) {
            return;
        }
        // The flag is checked and set before any work, so a run that throws partway still counts
        // as done and is not retried.
        if (started) {
            return;
        }
        started = true;
        registerDialogHandlers();
        VApplication.getLogic(StartupTaskManager.class).launch();
        // DefaultStartupManager is skipped only when both checks pass. The same pair of checks in
        // StartupTaskManager.runDelayedTasks and FeedShowTaskManager decides which path does the
        // feed-show work.
        if (!LaunchOptFlags.isLaunchOptEnabled() || !LaunchSceneDetector.instance.isLaunchValid()) {
            VApplication.getLogic(DefaultStartupManager.class).launch();
        }
        AccountEventHandler.register();
    }

    private void registerDialogHandlers() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29525).isSupported) {
            return;
        }
        // Runs before any manager is launched, so the handlers are registered before the startup
        // work begins.
        AppDialogManager manager = AppDialogManager.instance;
        manager.registerHandler(new AppLaunchDialogHandler());
        manager.registerHandler(new GameExitDialogHandler());
        manager.registerHandler(new AppUseDialogHandler());
    }
}
