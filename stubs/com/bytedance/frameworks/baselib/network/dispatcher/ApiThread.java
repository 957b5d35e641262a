// Stands in for the network library's ApiThread: a named task run on the shared API thread pool.
package com.bytedance.frameworks.baselib.network.dispatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class ApiThread implements IRequest, Runnable {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        }
    });

    private final String name;
    private final Priority priority;

    public ApiThread(String name, Priority priority) {
        this.name = name;
        this.priority = priority == null ? Priority.NORMAL : priority;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    /** Runs run() on a pool thread named after this task; HIGH and IMMEDIATE get a raised thread priority. */
    public void start() {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                thread.setName("ApiThread-" + name);
                thread.setPriority(priority.compareTo(Priority.HIGH) >= 0 ? Thread.MAX_PRIORITY - 2 : Thread.NORM_PRIORITY);
                try {
                    ApiThread.this.run();
                } finally {
                    thread.setName(oldName);
                    thread.setPriority(Thread.NORM_PRIORITY);
                }
            }
        });
    }
}
