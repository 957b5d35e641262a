/*
 * Each call to `addLaunchRecord` logs one line of the form "step|package|time" and appends it to a
 * shared in-memory list capped at 100 entries, dropping the oldest when full. `getRecordTime`
 * scans that list, oldest first, to find when a package was first or last seen. All access to the
 * list is synchronized on the list itself, so callers on any thread see a consistent list.
 */
package com.bd.ad.mira.utils;

import android.util.Log;

import java.util.LinkedList;

/**
 * Keeps the latest steps of installing and starting games (step, package, time) in memory so a
 * failed start can be traced; each step is also logged.
 */
public class LaunchRecorder {

    public static final String launcherInstallLog = "launcher_install";
    public static final String launcherStartLog = "launcher_start";
    public static final String launcher64InstallLog = "launcher64_install";
    public static final String launcher64StartLog = "launcher64_start";
    public static final String installSuccessLog = "install_success";
    public static final String installFailedLog = "install_failed";
    public static final String installIpcErrorLog = "install_ipc_error";
    public static final String launchSuccessLog = "launch_success";
    public static final String launchFailedLog = "launch_failed";
    public static final String launchIpcErrorLog = "launch_ipc_error";
    public static final String lbGameInstallLog = "lb_game_install_";
    public static final String lbGameLaunchLog = "lb_game_launch";
    public static final String pluginEngineLaunchLog = "plugin_engine_launch_";
    public static final String gameOperatorInstallLog = "game_operator_install";
    public static final String gameLoadingNativeInstallLog = "game_loading_native_install";
    public static final String gameTaskInstallLog = "game_task_install";

    private static final String TAG = "LaunchRecorder";
    /**
     * Once 100 records are kept, the 101st add drops the oldest, so the list never grows past this
     * size.
     */
    private static final int MAX_RECORDS = 100;
    private static final LinkedList<String> records = new LinkedList<>();

    public static void addLaunchRecord(String step, String packageName) {
        // The text is split on "|" in `getRecordTime`. A step or package containing "|" gives more
        // than three parts, and that record is then never matched.
        String record = step + "|" + packageName + "|" + System.currentTimeMillis();
        Log.d(TAG, record);
        synchronized (records) {
            records.addLast(record);
            if (records.size() > MAX_RECORDS) {
                records.removeFirst();
            }
        }
    }

    /** Time of the first (oldest kept) or the latest launch record of a package; 0 when none. */
    public static long getRecordTime(String packageName, boolean first) {
        long time = 0;
        synchronized (records) {
            // Records are iterated oldest first. With `first` true the loop stops at the earliest
            // match; otherwise each later match overwrites `time`. For example, records for a
            // package at 1000 and 2000 give 1000 or 2000.
            for (String record : records) {
                String[] parts = record.split("\\|");
                if (parts.length == 3 && parts[1].equals(packageName)) {
                    time = Long.parseLong(parts[2]);
                    if (first) {
                        break;
                    }
                }
            }
        }
        return time;
    }

    public static void clearLaunchRecords() {
        synchronized (records) {
            records.clear();
        }
    }

}
