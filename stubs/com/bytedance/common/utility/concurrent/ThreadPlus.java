// Stand-in for the common utility library's ThreadPlus: runs submitted work on its executor.
package com.bytedance.common.utility.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPlus {
    private static volatile ExecutorService executor;

    private ThreadPlus() {
    }

    public static void setExecutorService(ExecutorService service) {
        executor = service;
    }

    public static void submitRunnable(Runnable runnable) {
        if (executor == null) {
            synchronized (ThreadPlus.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        executor.submit(runnable);
    }
}
