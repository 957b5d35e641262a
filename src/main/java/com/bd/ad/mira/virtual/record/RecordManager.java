/*
 * Keeps two process-wide tables keyed by package name: an auto-record flag and a lazily created
 * RecordController. Every method is static synchronized, so both maps are only touched while the
 * class lock is held.
 */
package com.bd.ad.mira.virtual.record;

import java.util.HashMap;
import java.util.Map;

/**
 * Auto-record switch and controller per game package.
 */
public class RecordManager {

    private static final Map<String, Boolean> AUTO_RECORD = new HashMap<>();
    private static final Map<String, RecordController> RECORDERS = new HashMap<>();

    public static synchronized void setAutoRecord(String packageName, boolean autoRecord) {
        AUTO_RECORD.put(packageName, autoRecord);
    }

    public static synchronized boolean isAutoRecord(String packageName) {
        Boolean value = AUTO_RECORD.get(packageName);
        // A package that was never set, or was set to false, reads as false; the null check guards
        // the unboxing.
        return value != null && value;
    }

    public static synchronized RecordController getRecorder(String packageName) {
        RecordController controller = RECORDERS.get(packageName);
        if (controller == null) {
            // The first request for a package creates its controller, and later calls return that
            // same instance; nothing here removes an entry.
            controller = new RecordController();
            RECORDERS.put(packageName, controller);
        }
        return controller;
    }
}
