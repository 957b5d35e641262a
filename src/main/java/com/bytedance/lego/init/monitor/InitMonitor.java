/*
 * Logs the recorded init task timings once, on the first call after the feed is shown. A flag
 * checked and set under the class lock turns every later call away. The registry's pending record
 * list is then copied and emptied under the list's own lock, and each copied record is logged
 * outside both locks.
 */
package com.bytedance.lego.init.monitor;

import android.os.SystemClock;
import android.util.Log;

import com.bytedance.lego.init.InitTaskRegistry;
import com.bytedance.lego.init.model.InitTaskRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the init task timings once the first feed is on screen.
 */
public final class InitMonitor {
    private static final String TAG = "InitMonitor";
    private static boolean feedShown;
    private static long feedShownTime;

    private InitMonitor() {
    }

    /**
     * First call only: logs and drops the finished task records.
     */
    public static void onFeedFirstShown(boolean coldLaunch) {
        List<InitTaskRecord> records;
        synchronized (InitMonitor.class) {
            if (feedShown) {
                return;
            }
            feedShown = true;
            feedShownTime = SystemClock.uptimeMillis();
        }
        // Copy and clear both run under the list's monitor, so no record added under that same
        // monitor can fall between them.
        List<InitTaskRecord> pending = InitTaskRegistry.getPendingInfos();
        synchronized (pending) {
            records = new ArrayList<>(pending);
            pending.clear();
        }
        Log.i(TAG, "feed shown at " + feedShownTime + ", cold=" + coldLaunch + ", tasks=" + records.size());
        for (InitTaskRecord record : records) {
            Log.i(TAG, record.toString());
        }
    }
}
