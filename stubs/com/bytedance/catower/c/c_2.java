// Stands in for the set-up entry point of the catower device-strategy SDK.
package com.bytedance.catower.c;

import android.content.Context;

/** Holds what the SDK was set up with: the context, logger, scheduler and dispatcher. */
public class c_2 {
    private static volatile Context context;
    private static volatile d logger;
    private static volatile com.bytedance.catower.b.d scheduler = new com.bytedance.catower.b.b_2();
    private static volatile com.bytedance.catower.b.c_2 dispatcher = new com.bytedance.catower.b.a_2();

    public static Context context() {
        return context;
    }

    public static com.bytedance.catower.b.d scheduler() {
        return scheduler;
    }

    public static com.bytedance.catower.b.c_2 dispatcher() {
        return dispatcher;
    }

    public static void logD(String tag, String content) {
        d current = logger;
        if (current != null) {
            current.a(tag, content);
        }
    }

    public static final class b {
        public static void a(Context ctx, d log, com.bytedance.catower.b.d sched, com.bytedance.catower.b.c_2 disp) {
            context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            logger = log;
            if (sched != null) {
                scheduler = sched;
            }
            if (disp != null) {
                dispatcher = disp;
            }
            logD("Catower", "init");
        }
    }
}
