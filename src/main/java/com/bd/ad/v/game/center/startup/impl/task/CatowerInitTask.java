/*
 * Initializes the catower library on a CPU executor about 8000 ms into startup and applies its
 * cloud config from settings. The library gets a CatowerLogger that forwards to VLog. When thread
 * optimization is on, it also gets the scheduler and dispatcher fields, which route its work onto
 * VThreadExecutor pools; otherwise it gets fresh b_2 and a_2 instances. When settings hold a
 * catower config, the JSON string goes to g.a, true is posted to i.a.a(), and
 * CatowerStrategyHelper applies the config.
 */
package com.bd.ad.v.game.center.startup.impl.task;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.ThreadOptConstant;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.catower.CatowerStrategyHelper;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bytedance.catower.cloudstrategy.g;
import com.bytedance.catower.i;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CatowerInitTask implements PrioritizedTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Forwards each runnable to runOnBackground, which executes it on the shared background
     * executor.
     */
    com.bytedance.catower.b.c_2 dispatcher = runnable -> runOnBackground(runnable);
    /**
     * Maps the library's logging interface onto VLog: the throwable variant of a logs at error, b
     * at info and the two-argument a at debug.
     */
    private class CatowerLogger implements com.bytedance.catower.c.d {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CatowerLogger() {
        }

        @Override
        public void a(String tag, String content, Throwable throwable) {
            if (PatchProxy.proxy(new Object[]{tag, content, throwable}, this, changeQuickRedirect, false, 29479).isSupported) {
                return;
            }
            VLog.e(tag, content, throwable);
        }

        @Override
        public void b(String tag, String content) {
            if (PatchProxy.proxy(new Object[]{tag, content}, this, changeQuickRedirect, false, 29478).isSupported) {
                return;
            }
            VLog.i(tag, content);
        }

        @Override
        public void a(String tag, String content) {
            if (PatchProxy.proxy(new Object[]{tag, content}, this, changeQuickRedirect, false, 29477).isSupported) {
                return;
            }
            VLog.d(tag, content);
        }
    }

    @Override
    public int getPriority() {
        // DefaultStartupManager uses this as a delay in milliseconds, so init starts about 8 s
        // after runDelayedTasks.
        return 8000;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29480).isSupported) {
            return;
        }
        // The heavy work is moved off the main thread, where DefaultStartupManager posts this
        // task.
        VThreadExecutor.obtainCPUExecutor("catower_init_task").execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29472).isSupported) {
                    return;
                }
                VLog.d("CatowerInitTask", "run00.....");
                com.bytedance.catower.d.a.c();
                // ThreadOptConstant.isThreadOpt() is read twice. Each read chooses between this
                // class's scheduler or dispatcher and the library's own b_2 or a_2.
                com.bytedance.catower.c.c_2.b.a(GlobalApplicationHolder.get(), new CatowerLogger(), ThreadOptConstant.isThreadOpt() ? CatowerInitTask.this.scheduler : new com.bytedance.catower.b.b_2(), ThreadOptConstant.isThreadOpt() ? CatowerInitTask.this.dispatcher : new com.bytedance.catower.b.a_2());
                JSONObject catowerConfig = com.bytedance.news.common.settings.f.a(ISetting.class).getCatowerConfig();
                VLog.d("CatowerInitTask", "onSettingsUpdate=>  catowerAll=" + catowerConfig);
                // A null config leaves the library initialized but skips the three config steps;
                // only the success log follows.
                if (catowerConfig != null) {
                    g.a.a(catowerConfig.toString());
                    i.a.a().postValue(true);
                    CatowerStrategyHelper.INSTANCE.applyConfig(catowerConfig);
                }
                VLog.d("CatowerInitTask", "run success...");
            }
        });
    }

    /**
     * Schedules on the shared scheduled executor and remembers each future by its runnable, so it
     * can be cancelled later. Weak keys let an entry drop once its runnable is no longer strongly
     * referenced.
     */
    com.bytedance.catower.b.d scheduler = new com.bytedance.catower.b.d() {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final WeakHashMap<Runnable, ScheduledFuture<?>> scheduledTasks = new WeakHashMap<>();

        @Override
        public void a(Runnable runnable, int delay) {
            if (PatchProxy.proxy(new Object[]{runnable, new Integer(delay)}, this, changeQuickRedirect, false, 29473).isSupported) {
                return;
            }
            // Scheduling the same runnable again replaces its stored future, so a later cancel
            // reaches only the newest one.
            this.scheduledTasks.put(runnable, VThreadExecutor.obtainScheduledExecutor().schedule(runnable, delay, TimeUnit.MILLISECONDS));
        }

        @Override
        public void a(Runnable runnable) {
            if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 29474).isSupported) {
                return;
            }
            ScheduledFuture<?> scheduledFuture = this.scheduledTasks.get(runnable);
            // Unknown or already collected runnables are ignored; cancel(false) lets a task that
            // has already started finish.
            if (scheduledFuture != null) {
                scheduledFuture.cancel(false);
            }
        }
    };

    private static void runOnBackground(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 29481).isSupported) {
            return;
        }
        VThreadExecutor.obtainBackgroundExecutor().execute(runnable);
    }
}
