// Stand-in for the runtime-tuning library: thread priority is set through the platform; GC, class-verify,
// cpuset and scheduler tuning need the native library, which is not here, so those requests are only logged.
package com.bytedance.common.jato;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.Executor;

public final class Jato {
    private static volatile c_2 listener;
    private static volatile Executor executor;
    private static volatile boolean debug;

    private Jato() {
    }

    public static void init(Context context, boolean isDebug, c_2 l, Executor e) {
        debug = isDebug;
        listener = l;
        executor = e;
        log("init");
    }

    public static void preloadCpusetInfo() {
        log("preloadCpusetInfo: no native library");
    }

    public static void requestBlockGc(long allowBlockTime) {
        log("requestBlockGc(" + allowBlockTime + "): no native library");
    }

    public static void enableClassVerify() {
        log("enableClassVerify: no native library");
    }

    public static void disableClassVerify() {
        log("disableClassVerify: no native library");
    }

    public static void initScheduler(int value) {
        log("initScheduler(" + value + "): no native library");
    }

    public static void bindBigCore(int tid) {
        log("bindBigCore(" + tid + "): no native library");
    }

    public static void setPriority(int tid, int priority) {
        try {
            Process.setThreadPriority(tid, priority);
        } catch (RuntimeException e) {
            c_2 l = listener;
            if (l != null) {
                l.a("setPriority(" + tid + ", " + priority + ")", e);
            }
        }
    }

    private static void log(String message) {
        c_2 l = listener;
        if (debug && l != null) {
            l.a(message);
        }
    }
}
