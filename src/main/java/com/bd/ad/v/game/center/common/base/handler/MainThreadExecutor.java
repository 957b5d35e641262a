/*
 * Runs work on the main thread through one shared Handler bound to the main Looper. execute runs a
 * task at once when the caller is already on the main thread and queues it otherwise, while post
 * always queues.
 */
package com.bd.ad.v.game.center.common.base.handler;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread.
 */
public class MainThreadExecutor implements Executor {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    public boolean post(Runnable runnable) {
        return MAIN_HANDLER.post(runnable);
    }

    @Override
    public void execute(@NonNull Runnable command) {
        // Comparing loopers detects the main thread, so a main-thread caller has the task finished
        // before execute returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            MAIN_HANDLER.post(command);
        }
    }
}
