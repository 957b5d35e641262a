/*
 * Fires InitScheduler.onFeedShow at most once per instance, either when the feed is shown or after
 * a ten-second fallback. triggerWhenResumed moves to a CPU executor, runs GodzillaInitTask if any
 * plugin packages exist, and waits for privacy consent before runWhenReady picks a path. On a main
 * launch with the first bottom tab selected, runWhenReady posts feedShowRunnable to the main
 * looper with a 10000 ms delay; otherwise it fires at once through triggerFeedShow.
 * triggerFeedShow cancels the pending post and runs the runnable on the calling thread, and the
 * feedShown flag keeps the delayed run and the direct run from both firing.
 */
package com.bd.ad.v.game.center.task;

import android.os.Handler;
import android.os.Looper;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.debug.LaunchSceneDetector;
import com.bd.ad.v.game.center.privacy.PrivacyManager;
import com.bd.ad.v.game.center.startup.StartupManager;
import com.bd.ad.v.game.center.init.task.GodzillaInitTask;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.InitScheduler;
import com.ss.android.init.tasks.business.PrivacyBlockTask;

public class FeedShowTaskManager extends StartupManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bound to the main looper, so the delayed fallback runs on the main thread.
     */
    private final Handler handler;
    /**
     * Set once and never cleared, so later triggers on this instance do nothing.
     */
    private boolean feedShown;
    private final Runnable feedShowRunnable;

    public FeedShowTaskManager() {
        this.handler = new Handler(Looper.getMainLooper());
        this.feedShown = false;
        this.feedShowRunnable = new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29515).isSupported) {
                    return;
                }
                // Test-and-set under the instance lock; without the lock, a direct triggerFeedShow
                // and the posted fallback could both pass the check.
                synchronized (FeedShowTaskManager.this) {
                    if (FeedShowTaskManager.this.feedShown) {
                        return;
                    }
                    FeedShowTaskManager.this.feedShown = true;
                }
                // The flag is consumed even when this check fails. With launch optimization off or
                // an invalid launch scene, nothing fires here and later triggers also do nothing.
                if (LaunchOptFlags.isLaunchOptEnabled() && LaunchSceneDetector.instance.isLaunchValid()) {
                    FeedShowTaskManager.this.runDelayedTasks();
                }
            }
        };
    }

    /**
     * Empty; the work is driven by triggerWhenResumed and triggerFeedShow.
     */
    @Override
    public void start() {
    }

    @Override
    public void runDelayedTasks() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29521).isSupported) {
            return;
        }
        VLog.i("devuser", "action: onFeedShow");
        InitScheduler.onFeedShow();
    }

    public void triggerWhenResumed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29519).isSupported) {
            return;
        }
        VThreadExecutor.obtainCPUExecutor("FeedShowTaskManagerImplV2.triggerWhenResumed").execute(new Runnable() {
            @Override
            public final void run() {
                FeedShowTaskManager.this.checkPrivacyThenRun();
            }
        });
    }

    private void checkPrivacyThenRun() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29517).isSupported) {
            return;
        }
        // Runs GodzillaInitTask synchronously on the executor thread, before the privacy check and
        // whether or not consent is given.
        if (PluginUtils.getAllPluginPackages().size() > 0) {
            new GodzillaInitTask().run();
        }
        final Runnable readyAction = new Runnable() {
            @Override
            public final void run() {
                FeedShowTaskManager.this.runWhenReady();
            }
        };
        // With consent already given, the ready step runs on this executor thread; otherwise it
        // runs later on whichever thread delivers onGranted.
        if (PrivacyManager.isGranted()) {
            readyAction.run();
        } else {
            PrivacyBlockTask.addPrivacyGrantedListener(new PrivacyBlockTask.OnPrivacyGrantedListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onGranted() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29516).isSupported) {
                        return;
                    }
                    readyAction.run();
                    // The listener removes itself after the first grant, so readyAction runs only
                    // once through it.
                    PrivacyBlockTask.removePrivacyGrantedListener(this);
                }
            });
        }
    }

    private void runWhenReady() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29518).isSupported) {
            return;
        }
        // Example: a main launch on bottom index 0 waits up to 10 seconds for a feed-show call,
        // while any other scene or tab fires immediately.
        if (LaunchSceneDetector.instance.isMainLaunch() && MainActivity.getBottomIndex() == 0) {
            this.handler.postDelayed(this.feedShowRunnable, 10000L);
        } else {
            triggerFeedShow();
        }
    }

    public void triggerFeedShow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29520).isSupported) {
            return;
        }
        VLog.i("devuser", "triggerFeedShow: ");
        // Cancelling first keeps a pending fallback from running afterwards; the flag still covers
        // a fallback that has already started.
        this.handler.removeCallbacks(this.feedShowRunnable);
        this.feedShowRunnable.run();
    }
}
