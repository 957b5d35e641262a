package com.bd.ad.v.game.center.base.thread;

/**
 * The thread convergence experiment: which thread pools the app runs on. The result comes from
 * the AB setting: 0 off, 1 the SDK pools are replaced by VThreadExecutor's, 2 the super thread
 * pool.
 */
public class ThreadOptConstant {
    public static final int AB_OFF = 0;
    public static final int AB_REPLACE_POOL = 1;
    public static final int AB_SUPER_POOL = 2;

    private static volatile int abResult = AB_OFF;
    private static volatile boolean needMonitorReport;

    public static void setABResult(int result) {
        abResult = result;
    }

    /** True when any convergence variant is on. */
    public static boolean isThreadOpt() {
        return abResult != AB_OFF;
    }

    public static boolean enableReplaceThreadPool() {
        return abResult == AB_REPLACE_POOL;
    }

    public static boolean useSuperThreadPool() {
        return abResult == AB_SUPER_POOL;
    }

    /** Whether replaced pools report their state to the monitor. */
    public static void setNeedMonitorReport(boolean need) {
        needMonitorReport = need;
    }

    public static boolean isNeedMonitorReport() {
        return needMonitorReport;
    }
}
