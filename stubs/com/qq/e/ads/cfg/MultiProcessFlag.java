// Stand-in for the GDT ad SDK's multi-process switch.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private static volatile boolean multiProcess;

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }

    public static boolean isMultiProcess() {
        return multiProcess;
    }
}
