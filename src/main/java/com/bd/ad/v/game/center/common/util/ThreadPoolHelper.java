/*
 * Keeps one lazily built single-thread executor per name in a static concurrent map. Tasks under
 * the same name run one at a time in submission order on a thread carrying that name. That thread
 * exits after 30 idle seconds.
 */
package com.bd.ad.v.game.center.common.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One single-thread executor per name; its thread carries the name and ends when idle.
 */
public class ThreadPoolHelper {

    private static final Map<String, ExecutorService> EXECUTORS = new ConcurrentHashMap<>();

    public static ExecutorService getExecutor(String name) {
        // computeIfAbsent creates at most one executor per name under concurrent calls; this class
        // never removes or shuts one down.
        return EXECUTORS.computeIfAbsent(name, key -> {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(), runnable -> new Thread(runnable, key));
            // Lets the lone core thread time out, so an idle name holds no thread and the next
            // task starts one.
            executor.allowCoreThreadTimeOut(true);
            return executor;
        });
    }
}
