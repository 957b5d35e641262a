// Stands in for the default task dispatcher of the catower device-strategy SDK.
package com.bytedance.catower.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks one after another on a single background thread. */
public class a_2 implements c_2 {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "catower-dispatch");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void a(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
