package com.bd.ad.v.game.center.download.error;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.download.init.report.LauncherABMonitor;

/**
 * Reports a failure to load the download database: logged, and sent through the launcher monitor.
 */
public class ErrorReporter {
    private static final String TAG = "VGame_DownloadError";

    /** isTotal: the whole table failed to load, not one group of rows. */
    public static void report(Throwable throwable, String message, boolean isTotal) {
        VLog.e(TAG, message, throwable);
        LauncherABMonitor.getInstance().monitorDbLoadFail(message, isTotal, throwable);
    }
}
