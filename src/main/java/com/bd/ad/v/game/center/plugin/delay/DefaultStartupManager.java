/*
 * Fills the inherited task list with five PrioritizedTask instances and schedules each on the main
 * thread, using its priority as the delay. launch defers to StartupManager.launch, which calls
 * start to fill the list. After the privacy wait, it calls runDelayedTasks from a worker thread.
 * Each method first asks PatchProxy and returns early when the call is reported as supported.
 */
package com.bd.ad.v.game.center.plugin.delay;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.startup.StartupManager;
import com.bd.ad.v.game.center.startup.impl.task.AppSignTask;
import com.bd.ad.v.game.center.startup.impl.task.CatowerInitTask;
import com.bd.ad.v.game.center.startup.impl.task.ExcitationInitTask;
import com.bd.ad.v.game.center.startup.impl.task.LalTask;
import com.bd.ad.v.game.center.startup.impl.task.PluginInstallCheckTask;
import com.bd.ad.v.game.center.startup.impl.task.PrioritizedTask;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DefaultStartupManager extends StartupManager<PrioritizedTask> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = DefaultStartupManager.class.getSimpleName();

    @Override
    public void launch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29459).isSupported) {
            return;
        }
        super.launch();
    }

    @Override
    public void runDelayedTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29461).isSupported) {
            return;
        }
        VLog.i(TAG, "开始调度Delay任务执行");
        // Each task is posted to the main thread after its own delay in milliseconds
        for (final PrioritizedTask prioritizedTask : this.tasks) {
            // Tasks run in order of delay, not list order. ExcitationInitTask (2000 ms) runs
            // before PluginInstallCheckTask (3000 ms), CatowerInitTask (8000 ms) and LalTask
            // (10000 ms), although start adds PluginInstallCheckTask first. postDelayed returns at
            // once, so this loop does not wait for any task.
            MainThreadHandler.getInstance().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29458).isSupported) {
                        return;
                    }
                    prioritizedTask.run();
                }
            }, prioritizedTask.getPriority());
        }
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29460).isSupported) {
            return;
        }
        // Appends to the CopyOnWriteArrayList inherited from StartupManager, which runDelayedTasks
        // later iterates on a worker thread.
        this.tasks.add(new PluginInstallCheckTask());
        this.tasks.add(new CatowerInitTask());
        this.tasks.add(new LalTask());
        this.tasks.add(new AppSignTask());
        this.tasks.add(new ExcitationInitTask());
    }
}
