// Stand-in for the game engine's crash report hook: holds the reporter the app sets; the stand-in engine runs no game that could crash.
package com.skps.tny;

public final class CrashReportService {
    private static volatile Reporter reporter;

    private CrashReportService() {
    }

    public static void setReporter(Reporter r) {
        reporter = r;
    }

    public interface Reporter {
        void report(String process, Throwable crash);
    }
}
