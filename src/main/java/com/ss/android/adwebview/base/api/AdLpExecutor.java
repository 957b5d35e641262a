package com.ss.android.adwebview.base.api;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads of the landing pages: execute() for short jobs, executeNormal() for network
 * checks, one at a time in order.
 */
public class AdLpExecutor {
    private final ExecutorService mIo = Executors.newCachedThreadPool();
    private final ExecutorService mNormal = Executors.newSingleThreadExecutor();

    public void execute(Runnable runnable) {
        mIo.execute(runnable);
    }

    public void executeNormal(Runnable runnable) {
        mNormal.execute(runnable);
    }
}
