// Stand-in for the common utility library's TTExecutors: holds the pools the app hands it.
package com.bytedance.common.utility.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class TTExecutors {
    private static volatile ExecutorService cpuPool;
    private static volatile ExecutorService normalPool;
    private static volatile ExecutorService ioPool;
    private static volatile ScheduledExecutorService scheduledPool;
    private static volatile ExecutorService serialPool;
    private static volatile ExecutorService backgroundPool;

    private TTExecutors() {
    }

    public static void setCPUThreadPool(ExecutorService pool) {
        cpuPool = pool;
    }

    public static void setNormalThreadPool(ExecutorService pool) {
        normalPool = pool;
    }

    public static void setIOThreadPool(ExecutorService pool) {
        ioPool = pool;
    }

    public static void setScheduledThreadPool(ScheduledExecutorService pool) {
        scheduledPool = pool;
    }

    public static void setSerialThreadPool(ExecutorService pool) {
        serialPool = pool;
    }

    public static void setBackgroundThreadPool(ExecutorService pool) {
        backgroundPool = pool;
    }
}
