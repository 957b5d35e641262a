// Stand-in for the async-inflate library's executors: a holds the pool that inflates views off the main thread.
package com.bytedance.nita.c;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    public static final a_2 a = new a_2();
    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> new Thread(r, "nita-inflate"));

    private a_2() {
    }

    public ExecutorService b() {
        return pool;
    }
}
