// Stands in for the system-memory monitor of the catower device-strategy SDK.
package com.bytedance.catower;

import android.app.ActivityManager;
import android.content.Context;

import com.bytedance.catower.c.c_2;

/** Reads the device's memory every 20 s while started and hands each reading to the factor hub. */
public class q {
    private static final int INTERVAL_MS = 20 * 1000;
    private static final q INSTANCE = new q();
    private volatile boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            c_2.dispatcher().a(q.this::measure);
            if (running) {
                c_2.scheduler().a(this, INTERVAL_MS);
            }
        }
    };

    public static final class b {
        public static q a() {
            return INSTANCE;
        }
    }

    /** Starts the periodic readings. */
    public void a() {
        if (running) {
            return;
        }
        running = true;
        c_2.scheduler().a(tick, INTERVAL_MS);
    }

    /** Takes a reading now. */
    public void update() {
        c_2.dispatcher().a(this::measure);
    }

    /** Stops the periodic readings. */
    public void b() {
        running = false;
        c_2.scheduler().a(tick);
    }

    private void measure() {
        Context context = c_2.context();
        if (context == null) {
            return;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        if (info.availMem > 0 && info.totalMem > 0) {
            h.a().b(new ci(info.availMem, info.totalMem, info.threshold, info.lowMemory));
        }
    }
}
