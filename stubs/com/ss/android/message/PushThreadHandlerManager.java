// Stand-in for the push SDK's worker thread: one background looper for push work.
package com.ss.android.message;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class PushThreadHandlerManager {
    private static final PushThreadHandlerManager INSTANCE = new PushThreadHandlerManager();

    private final HandlerThread thread;
    private final Handler handler;

    private PushThreadHandlerManager() {
        thread = new HandlerThread("push-thread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static PushThreadHandlerManager inst() {
        return INSTANCE;
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    /** A handler on the push thread that hands messages to callback. */
    public Handler getHandler(Handler.Callback callback) {
        return new Handler(thread.getLooper(), callback);
    }

    public void postRunnable(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }

    public void postRunnable(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }
}
