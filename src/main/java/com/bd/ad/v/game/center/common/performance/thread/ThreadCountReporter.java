/*
 * Samples the process's thread counts at five fixed delays after scheduleReports is called: 6, 10,
 * 60, 600 and 1200 seconds. Each sample reads the total from the per-thread entries under
 * /proc/self/task and the Java count from the root thread group. It then sends both counts with
 * the delay as "duration". The tasks are one-shot and independent, all on the shared scheduled
 * executor.
 */
package com.bd.ad.v.game.center.common.performance.thread;

import android.os.Looper;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 线程数量上报
 */
public class ThreadCountReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void scheduleReports() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10695).isSupported) {
            return;
        }

        scheduleReport(6);
        scheduleReport(10);
        scheduleReport(60);
        scheduleReport(600);
        scheduleReport(1200);
    }

    private static void scheduleReport(final int seconds) {
        if (PatchProxy.proxy(new Object[]{new Integer(seconds)}, null, changeQuickRedirect, true, 10693).isSupported) {
            return;
        }

        // Delays count from the scheduleReports call, not from each other, so the last report
        // fires 20 minutes after it.
        VThreadExecutor.obtainScheduledExecutor().schedule(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10692).isSupported) {
                    return;
                }

                // A failed /proc read yields zeros for both fields rather than skipping the event.
                int[] threadCounts = getThreadCounts();
                EventTracker.newEvent()
                        .eventName("v_apm_thread_count")
                        .put("total", threadCounts[0])
                        .put("java", threadCounts[1])
                        .put("duration", seconds)
                        .build()
                        .report();
            }
        }, seconds, TimeUnit.SECONDS);
    }

    /**
     * int[] result = new int[2];
     * result[0] = total
     * result[1] = java
     */
    public static int[] getThreadCounts() {
        // Returns {total, java}. For example, 85 task entries and 60 Java threads give {85, 60},
        // and the gap counts threads without a Java Thread object.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10694);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }

        int[] counts = new int[2];
        int totalThreadCount = 0;
        try {
            // list() returns null when the directory cannot be read; the resulting
            // NullPointerException is caught, leaving the total at 0.
            totalThreadCount = new File("/proc/self/task/").list().length;
        } catch (Throwable ignored) {
        }
        // With no total, the Java count is skipped too and {0, 0} is returned.
        if (totalThreadCount == 0) {
            return counts;
        }
        counts[0] = totalThreadCount;

        // Climbing to the root group makes activeCount cover every group instead of just the main
        // thread's; activeCount is only an estimate.
        ThreadGroup vgp = Looper.getMainLooper().getThread().getThreadGroup();
        while (vgp.getParent() != null) {
            vgp = vgp.getParent();
        }
        counts[1] = vgp.activeCount();
        return counts;
    }
}
