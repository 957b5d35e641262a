// Stand-in for the thread-pool convergence library's ThreadPoolExecutor replacement: a plain ThreadPoolExecutor.
package com.ss.android.ugc.bytex.pthread.base.proxy;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PThreadPoolExecutor extends ThreadPoolExecutor {
    public PThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }
}
