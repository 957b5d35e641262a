// Stand-in for the crash SDK's CrashReporter: hands caught exceptions to the local reporter.
package com.bytedance.crash;

public final class CrashReporter {
    private CrashReporter() {
    }

    public static void reportException(Throwable t, String message) {
        b_2.a(t, message);
    }
}
