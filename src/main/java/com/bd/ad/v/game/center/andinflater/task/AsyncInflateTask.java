package com.bd.ad.v.game.center.andinflater.task;

import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;

import com.bytedance.nita.api.NitaSchdulerType;

/**
 * Asks a view fetcher to make a number of its views ahead of use. An IDEL task waits until the
 * main thread has nothing else to do.
 */
public class AsyncInflateTask implements Runnable {

    /** A fetcher that can make views ahead of time. */
    public interface Preloadable {
        void preload(int count);
    }

    private final com.bytedance.nita.api.c_2 fetcher;
    private final int count;
    private final NitaSchdulerType type;

    public AsyncInflateTask(com.bytedance.nita.api.c_2 fetcher, int count, NitaSchdulerType type) {
        this.fetcher = fetcher;
        this.count = count;
        this.type = type;
    }

    @Override
    public void run() {
        if (count <= 0 || !(fetcher instanceof Preloadable)) {
            Log.i("AsyncInflateTask", fetcher.a() + " has nothing to preload");
            return;
        }
        if (type == NitaSchdulerType.IDEL) {
            Looper.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    ((Preloadable) fetcher).preload(count);
                    return false;
                }
            });
        } else {
            ((Preloadable) fetcher).preload(count);
        }
    }
}
