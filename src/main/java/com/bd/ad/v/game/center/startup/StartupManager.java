/*
 * Base for components that run a set of startup tasks once the privacy agreement is accepted.
 * launch calls start on the caller's thread, then hands off to a CPU executor. That executor waits
 * for privacy acceptance, posts onReady to the main thread and calls runDelayedTasks on the worker
 * thread. Subclasses fill tasks in start and decide in runDelayedTasks how the tasks run.
 */
package com.bd.ad.v.game.center.startup;

import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.logic.registry.Component;
import com.bd.ad.v.game.center.privacy.PrivacyManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.init.tasks.business.PrivacyBlockTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class StartupManager<T extends StartupTask> implements Component {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copy-on-write, so iteration in runDelayedTasks on the worker thread walks a snapshot even if
     * the list is changed elsewhere.
     */
    protected final List<T> tasks = new CopyOnWriteArrayList<>();
    protected final List<T> pendingTasks = new ArrayList<>();

    public void launch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29456).isSupported) {
            return;
        }
        // start runs synchronously before the executor is used, so the task list is filled before
        // runDelayedTasks can read it.
        start();
        VThreadExecutor.obtainCPUExecutor("startup_manager_preaction").execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29455).isSupported) {
                    return;
                }
                // Block until the privacy agreement has been accepted
                try {
                    if (!PrivacyManager.isPrivacyAccepted()) {
                        PrivacyBlockTask.countDownLatch.await();
                    }
                } catch (Exception e) {
                    // A failed or interrupted wait is only printed; onReady and runDelayedTasks
                    // still run afterwards.
                    e.printStackTrace();
                }
                MainThreadHandler.getInstance().post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29454).isSupported) {
                            return;
                        }
                        StartupManager.this.onReady();
                    }
                });
                // Runs on the worker thread right after posting, so it may begin before onReady
                // has run on the main thread.
                StartupManager.this.runDelayedTasks();
            }
        });
    }

    /**
     * Empty hook run on the main thread once privacy is accepted; subclasses may override it.
     */
    public void onReady() {
    }

    public abstract void runDelayedTasks();
}
