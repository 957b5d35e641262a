// Stand-in for the monitor SDK's shared worker: runs the tasks it gets on one background thread.
package com.bytedance.framwork.core.sdklib.d;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "sdklib-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Runnable task) {
        executor.execute(task);
    }
}
