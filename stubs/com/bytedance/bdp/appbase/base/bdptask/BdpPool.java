// Stand-in for the mini-app host's task pool: runs tasks on a small background pool.
package com.bytedance.bdp.appbase.base.bdptask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BdpPool {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "bdp-pool");
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable task) { POOL.execute(task); }
}
