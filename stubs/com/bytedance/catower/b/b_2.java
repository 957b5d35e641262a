// Stands in for the default delayed-task scheduler of the catower device-strategy SDK.
package com.bytedance.catower.b;

import android.os.Handler;
import android.os.Looper;

/** Schedules tasks on the main looper. */
public class b_2 implements d {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void a(Runnable runnable, int delay) {
        handler.postDelayed(runnable, delay);
    }

    @Override
    public void a(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
