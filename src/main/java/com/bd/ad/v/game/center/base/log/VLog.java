/*
 * Static app logger: every level method passes to write, which adds a stack trace when a throwable
 * is given and prints to logcat only while sLogcat is true, as it is at first. The long-named
 * methods and the nested Logger just forward to the short ones. throwException also checks
 * sLogcat, so closing logcat stops rethrowing as well as printing. init keeps the application
 * context, and setExtraLogProvider stores the file-list provider.
 */
package com.bd.ad.v.game.center.base.log;

import android.content.Context;
import android.util.Log;

/**
 * App log: writes to logcat while it is open; the extra provider lists the log files for upload.
 */
public class VLog {
    /**
     * volatile, so a call to openLogcat on one thread is seen by logging on the others; output is
     * on until it is closed.
     */
    private static volatile boolean sLogcat = true;
    private static Context sContext;
    private static LogDumpFileList sExtraLogProvider;

    public static void openLogcat(boolean open) {
        sLogcat = open;
    }

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held by the static field.
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static void setExtraLogProvider(LogDumpFileList provider) {
        sExtraLogProvider = provider;
    }

    private static void write(int priority, String tag, String msg, Throwable tr) {
        // A null message prints as "null" and a null tag as "VLog", so no null reaches
        // Log.println.
        String text = msg == null ? "null" : msg;
        if (tr != null) {
            // The trace goes after a newline and is printed in the same call as the message.
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        if (sLogcat) {
            Log.println(priority, tag == null ? "VLog" : tag, text);
        }
    }

    public static void v(String tag, String msg) {
        write(Log.VERBOSE, tag, msg, null);
    }

    public static void d(String msg) {
        write(Log.DEBUG, "VLog", msg, null);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable tr) {
        write(Log.DEBUG, tag, msg, tr);
    }

    public static void i(String msg) {
        write(Log.INFO, "VLog", msg, null);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable tr) {
        write(Log.INFO, tag, msg, tr);
    }

    public static void w(String msg) {
        write(Log.WARN, "VLog", msg, null);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        write(Log.WARN, tag, msg, tr);
    }

    public static void w(String tag, Throwable tr) {
        // With the empty message, the output is a newline followed by the stack trace alone.
        write(Log.WARN, tag, "", tr);
    }

    public static void e(String msg) {
        write(Log.ERROR, "VLog", msg, null);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        write(Log.ERROR, tag, msg, tr);
    }

    public static void e(String tag, Throwable tr) {
        write(Log.ERROR, tag, "", tr);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    /** Logs the throwable; in a debug run (logcat open) it is thrown again so it is seen. */
    public static void throwException(Throwable tr) {
        e("VLog", "throwException", tr);
        // With logcat closed the throwable is only logged and the method returns. Otherwise a
        // RuntimeException is rethrown as it is, and anything else, such as an IOException or an
        // Error, is wrapped as the cause of a new RuntimeException; a null tr still throws, as a
        // RuntimeException with no cause.
        if (sLogcat) {
            if (tr instanceof RuntimeException) {
                throw (RuntimeException) tr;
            }
            throw new RuntimeException(tr);
        }
    }

    /** Same log calls under the names debug/info/warn/error. */
    public static class Logger {
        public static void debug(String tag, String msg) {
            d(tag, msg);
        }

        public static void info(String tag, String msg) {
            i(tag, msg);
        }

        public static void warn(String tag, String msg) {
            w(tag, msg);
        }

        public static void error(String tag, String msg) {
            e(tag, msg);
        }
    }
}
