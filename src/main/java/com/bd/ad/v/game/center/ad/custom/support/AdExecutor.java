/*
 * Runs ad work on one shared IO thread pool named "customer_adn" and hands tasks to the main
 * thread. execute queues a task and returns nothing. submit queues a Callable and returns its
 * Future. executeThenPost runs a small job on the pool whose only work is to post the given task
 * to the main-thread handler. Each method first checks the patch redirect.
 */
package com.bd.ad.v.game.center.ad.custom.support;

import android.os.Handler;

import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class AdExecutor {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Created once at class load and shared by all three methods.
     */
    private static final ExecutorService ioExecutor = VThreadExecutor.obtainIOExecutor("customer_adn");

    /**
     * Public and not final, so other code can read or replace it; executeThenPost posts through
     * whatever handler it holds when the pool job runs.
     */
    public static Handler mainHandler = MainThreadHandler.getHandler();

    public static void execute(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, patchRedirect, true, 3847).isSupported) {
            return;
        }
        ioExecutor.execute(runnable);
    }

    /**
     * 经 IO 线程将任务投递到主线程执行
     */
    public static void executeThenPost(final Runnable task) {
        if (PatchProxy.proxy(new Object[]{task}, null, patchRedirect, true, 3849).isSupported) {
            return;
        }
        // The task itself never runs on the pool; the pool thread only posts it, so it runs on the
        // main thread after this hop.
        ioExecutor.execute(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3846).isSupported) {
                    return;
                }
                mainHandler.post(task);
            }
        });
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callable}, null, patchRedirect, true, 3848);
        if (result.isSupported) {
            // The redirect's result is cast unchecked to the Future that callers receive.
            return (Future) result.result;
        }
        return ioExecutor.submit(callable);
    }
}
