// Stand-in for the virtual engine's crash monitor: tells engine crashes by their stack and keeps reports.
package com.vellenor.crash;

import java.util.ArrayList;
import java.util.List;

public class PhantomCrashMonitor {
    private static final List<String> REPORTS = new ArrayList<>();

    /** True when the crash log has engine frames. */
    public static boolean checkCrash(String type, String crashLog) {
        return crashLog != null && crashLog.contains("com.vellenor.");
    }

    public static synchronized void reportCrash(String type, boolean phantomCrash, int crashType, String packageName, String filterInfo) {
        REPORTS.add(type + "|" + phantomCrash + "|" + crashType + "|" + packageName + "|" + filterInfo);
    }

    public static synchronized List<String> getReports() { return new ArrayList<>(REPORTS); }
}
