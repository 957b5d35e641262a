// Stand-in for the thread-pool convergence library's Executors replacement: plain java.util.concurrent pools.
package com.ss.android.ugc.bytex.pthread.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class PThreadExecutorsUtils {
    private PThreadExecutorsUtils() {
    }

    public static ExecutorService newCachedThreadPool(ThreadFactory factory) {
        return Executors.newCachedThreadPool(factory);
    }

    public static ExecutorService newSingleThreadExecutor(ThreadFactory factory) {
        return Executors.newSingleThreadExecutor(factory);
    }
}
