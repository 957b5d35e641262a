package com.bd.ad.v.game.center.interest;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds work (such as the first feed load) while the user's interest choice is open
 * ({@link #begin()} to {@link #finish()}). Outside that window queued work runs at once on the
 * main thread.
 */
public final class InterestTaskQueue {

    private static final List<Runnable> TASKS = new ArrayList<>();

    private static boolean finished = true;

    private InterestTaskQueue() {
    }

    public static void enqueue(Runnable task) {
        if (task == null) {
            return;
        }
        synchronized (TASKS) {
            if (!finished) {
                if (!TASKS.contains(task)) {
                    TASKS.add(task);
                }
                return;
            }
        }
        runOnMain(task);
    }

    public static void remove(Runnable task) {
        synchronized (TASKS) {
            TASKS.remove(task);
        }
    }

    /** Marks the interest choice as open: work queued from now on waits for finish. */
    public static void begin() {
        synchronized (TASKS) {
            finished = false;
        }
    }

    /** Marks the interest choice as done and runs every queued task once, in queue order. */
    public static void finish() {
        List<Runnable> pending;
        synchronized (TASKS) {
            finished = true;
            pending = new ArrayList<>(TASKS);
            TASKS.clear();
        }
        for (Runnable task : pending) {
            runOnMain(task);
        }
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
