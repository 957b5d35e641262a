package com.ss.android.adwebview.base.api;

import android.util.Log;

/**
 * Landing-page log; by default it writes to the device log. A LoggerProxy keeps a failing
 * logger from breaking the page.
 */
public class AdLpLogger {
    public void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void w(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static class LoggerProxy extends AdLpLogger {
        private final AdLpLogger mLogger;

        public LoggerProxy(AdLpLogger logger) {
            mLogger = logger;
        }

        @Override
        public void v(String tag, String msg) {
            try {
                mLogger.v(tag, msg);
            } catch (RuntimeException ignored) {
                // A broken logger loses the line only.
            }
        }

        @Override
        public void d(String tag, String msg) {
            try {
                mLogger.d(tag, msg);
            } catch (RuntimeException ignored) {
                // A broken logger loses the line only.
            }
        }

        @Override
        public void i(String tag, String msg) {
            try {
                mLogger.i(tag, msg);
            } catch (RuntimeException ignored) {
                // A broken logger loses the line only.
            }
        }

        @Override
        public void w(String tag, String msg) {
            try {
                mLogger.w(tag, msg);
            } catch (RuntimeException ignored) {
                // A broken logger loses the line only.
            }
        }

        @Override
        public void w(String tag, String msg, Throwable tr) {
            try {
                mLogger.w(tag, msg, tr);
            } catch (RuntimeException ignored) {
                // A broken logger loses the line only.
            }
        }

        @Override
        public void e(String tag, String msg) {
            try {
                mLogger.e(tag, msg);
            } catch (RuntimeException ignored) {
                // A broken logger loses the line only.
            }
        }

        @Override
        public void e(String tag, String msg, Throwable tr) {
            try {
                mLogger.e(tag, msg, tr);
            } catch (RuntimeException ignored) {
                // A broken logger loses the line only.
            }
        }
    }
}
