/*
 * Sends audio encoder messages to logcat under one fixed tag, with the caller's tag put in front
 * of each message. The level starts at 1 when that tag is loggable at DEBUG and at 4 otherwise. It
 * is volatile, so a setLogLevel call on one thread is seen by readers on others.
 */
package com.bytedance.ttgame.audio;

import android.util.Log;

/**
 * Logcat output of the audio encoders. Level 1 and below adds verbose lines.
 */
public class AudioLogger {

    private static final String TAG = "AudioRecorder";
    private static volatile int sLogLevel = Log.isLoggable(TAG, Log.DEBUG) ? 1 : 4;

    public static int getLogLevel() {
        return sLogLevel;
    }

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static void log(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(TAG, tag + ": " + msg);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        Log.e(TAG, tag + ": " + msg, tr);
    }

    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }
}
