/*
 * Collects the fields of one screen-recording event and builds a Bundle from them in
 * getBundleData. Keys that were not set are left out rather than sent empty: null strings, the
 * height pair when there is no screen type, the duration pair when there is no duration, and
 * has_inner when false.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Bundle;

/**
 * Event fields of screen recording in a game, sent to the app as a bundle.
 */
public class RecordReportModel {

    public String event_name;
    public String pkg_name;
    public String video_uuid;
    public String action;
    public String record_type;
    public String stop_method;
    public String show_type;
    public String screen_type;
    public String location;
    public int height;
    public int screen_height;
    /** Seconds recorded. */
    public int duration;
    public long duration_ms;
    public boolean has_inner;

    /** The fields that are set; event_name travels beside them. */
    public Bundle getBundleData() {
        Bundle bundle = new Bundle();
        putIfSet(bundle, "pkg_name", pkg_name);
        putIfSet(bundle, "video_uuid", video_uuid);
        putIfSet(bundle, "action", action);
        putIfSet(bundle, "record_type", record_type);
        putIfSet(bundle, "stop_method", stop_method);
        putIfSet(bundle, "show_type", show_type);
        putIfSet(bundle, "screen_type", screen_type);
        putIfSet(bundle, "location", location);
        // The two heights go out only with a screen type; without one, both are dropped even when
        // they are nonzero.
        if (screen_type != null) {
            bundle.putInt("height", height);
            bundle.putInt("screen_height", screen_height);
        }
        // Gated on duration_ms, not on duration: duration_ms 1500 with duration 1 sends both,
        // while duration_ms 0 drops duration too, even if duration is set.
        if (duration_ms > 0) {
            bundle.putInt("duration", duration);
            bundle.putLong("duration_ms", duration_ms);
        }
        // Sent as the string "1" and only when true; false leaves the key absent instead of
        // sending "0".
        if (has_inner) {
            bundle.putString("has_inner", "1");
        }
        return bundle;
    }

    /**
     * Skips only null, so the key is absent; an empty string is still put.
     */
    private static void putIfSet(Bundle bundle, String key, String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }
}
