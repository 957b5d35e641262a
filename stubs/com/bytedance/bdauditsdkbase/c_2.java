// Stand-in for the audit SDK's executor provider: a single-thread pool and a default pool, made on first use.
package com.bytedance.bdauditsdkbase;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class c_2 {
    private ThreadPoolExecutor single;
    private ThreadPoolExecutor pool;

    public synchronized ThreadPoolExecutor getSingleThreadPoolExecutor() {
        if (single == null) {
            single = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            single.allowCoreThreadTimeOut(true);
        }
        return single;
    }

    public synchronized ThreadPoolExecutor getDefaultThreadPoolExecutor() {
        if (pool == null) {
            int n = Math.max(2, Runtime.getRuntime().availableProcessors());
            pool = new ThreadPoolExecutor(n, n, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            pool.allowCoreThreadTimeOut(true);
        }
        return pool;
    }
}
