// Stand-in for the thread-pool convergence library's Thread call proxy: forwards to the thread.
package com.ss.android.ugc.bytex.pthread.base.convergence.hook;

public final class ThreadMethodProxy {
    private ThreadMethodProxy() {
    }

    public static Thread.State getState(Thread thread) {
        return thread.getState();
    }

    public static StackTraceElement[] getStackTrace(Thread thread) {
        return thread.getStackTrace();
    }
}
