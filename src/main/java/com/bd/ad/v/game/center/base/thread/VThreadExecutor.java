/*
 * Holds four process-wide pools, each built once under the class lock behind a volatile null
 * check, and offers factory methods for callers that want pools of their own. The CPU pool is
 * fixed at cores plus two with an unbounded queue, the IO pool grows to 64 threads with no queue,
 * the background pool runs one task at a time in order, and the scheduled pool keeps two threads.
 * All threads are daemons named after their pool and a running count.
 */
package com.bd.ad.v.game.center.base.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared thread pools: CPU, IO, background and scheduled, made on first use.
 * The task names the callers pass are only for tracing.
 */
public class VThreadExecutor {
    /**
     * At least 2 even when one core is reported; for example, 8 cores give a CPU pool of 10
     * threads.
     */
    private static final int CPU_COUNT = Math.max(2, Runtime.getRuntime().availableProcessors());
    private static volatile ThreadPoolExecutor sCpu;
    private static volatile ThreadPoolExecutor sIo;
    private static volatile ThreadPoolExecutor sBackground;
    private static volatile ScheduledThreadPoolExecutor sScheduled;

    /**
     * Each factory has its own counter, so names run VPool-IO-1, VPool-IO-2 and so on; daemon
     * threads do not keep the JVM alive.
     */
    private static ThreadFactory factory(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    /** Makes the shared pools now instead of on first use. */
    public static synchronized void init() {
        // Each obtain call takes the same class lock init already holds; Java monitors are
        // reentrant, so this does not block.
        obtainCPUExecutor();
        obtainIOExecutor();
        obtainBackgroundExecutor();
        obtainScheduledExecutor();
    }

    public static ExecutorService obtainCPUExecutor() {
        if (sCpu == null) {
            synchronized (VThreadExecutor.class) {
                if (sCpu == null) {
                    // Two start tasks wait here until the privacy agreement (PrivacyBlockTask and
                    // StartupManager's), so two threads more than the cores keep the others running.
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(CPU_COUNT + 2, CPU_COUNT + 2, 30, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<>(), factory("VPool-CPU"));
                    // With core equal to max and an unbounded queue the pool never grows past
                    // CPU_COUNT + 2; core timeout lets it shrink to zero after 30 idle seconds.
                    pool.allowCoreThreadTimeOut(true);
                    sCpu = pool;
                }
            }
        }
        return sCpu;
    }

    public static ExecutorService obtainCPUExecutor(String taskName) {
        return obtainCPUExecutor();
    }

    public static ExecutorService obtainIOExecutor() {
        if (sIo == null) {
            synchronized (VThreadExecutor.class) {
                if (sIo == null) {
                    // SynchronousQueue holds no tasks, so each submit needs an idle thread or a
                    // new one up to 64; a 65th concurrent task runs on the submitting thread under
                    // CallerRunsPolicy, blocking that thread until it ends.
                    sIo = new ThreadPoolExecutor(0, 64, 30, TimeUnit.SECONDS,
                            new SynchronousQueue<>(), factory("VPool-IO"), new ThreadPoolExecutor.CallerRunsPolicy());
                }
            }
        }
        return sIo;
    }

    public static ExecutorService obtainIOExecutor(String taskName) {
        return obtainIOExecutor();
    }

    public static ExecutorService obtainBackgroundExecutor() {
        if (sBackground == null) {
            synchronized (VThreadExecutor.class) {
                if (sBackground == null) {
                    sBackground = newSerialExecutor("VPool-Background");
                }
            }
        }
        return sBackground;
    }

    public static ScheduledExecutorService obtainScheduledExecutor() {
        if (sScheduled == null) {
            synchronized (VThreadExecutor.class) {
                if (sScheduled == null) {
                    sScheduled = newScheduledExecutor("VPool-Scheduled", 2);
                }
            }
        }
        return sScheduled;
    }

    public static ScheduledThreadPoolExecutor newScheduledExecutor(String name, int coreSize) {
        // ScheduledThreadPoolExecutor works with coreSize threads and an unbounded delay queue, so
        // coreSize is its whole thread count.
        return new ScheduledThreadPoolExecutor(coreSize, factory(name));
    }

    public static ThreadPoolExecutor newSerialExecutor(String name) {
        // One thread with an unbounded queue runs tasks one at a time in the order they were
        // submitted.
        return newFixedExecutor(name, 1);
    }

    public static ThreadPoolExecutor newFixedExecutor(String name, int size) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory(name));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
