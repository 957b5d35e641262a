package com.bd.ad.v.game.center.performance.trace;

import android.os.SystemClock;

import com.bd.ad.v.game.center.base.event.EventTracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times the main screen: how long pages stay shown, how long the home page and its timeline
 * take to load, and which tab was tapped. Each finished timing is sent as a perf_trace event.
 */
public class PerformanceTracer {
    private static final String HOME_LOAD = "home_page_load";
    private static final String TIMELINE_LOAD = "timeline_load";

    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();
    private static volatile String currentPage;

    private static void start(String name) {
        STARTS.put(name, SystemClock.elapsedRealtime());
    }

    private static void end(String name, String result) {
        Long start = STARTS.remove(name);
        if (start == null) {
            return;
        }
        EventTracker.builder().event("perf_trace").put("name", name).put("result", result)
                .put("duration", SystemClock.elapsedRealtime() - start).send();
    }

    /** The main screen came to the front: the shown page's time starts again. */
    public static void onResume() {
        if (currentPage != null) {
            start(currentPage);
        }
    }

    /** The main screen went to the back: the shown page's time is sent. */
    public static void onPause() {
        if (currentPage != null) {
            end(currentPage, "pause");
        }
    }

    /** Another page of the main screen is shown now. */
    public static void markPage(String page) {
        if (currentPage != null) {
            end(currentPage, "switch");
        }
        currentPage = page;
        start(page);
    }

    /** Ends the timing of page, e.g. when its first content is shown. */
    public static void stop(String page) {
        end(page, "shown");
    }

    public static void recordTabClick(int tabIndex, boolean hasBubble) {
        EventTracker.builder().event("perf_tab_click").put("tab_index", tabIndex)
                .put("has_bubble", hasBubble ? 1 : 0).send();
    }

    public static void startHomePageLoad() {
        start(HOME_LOAD);
    }

    public static void endHomePageLoad(String result) {
        end(HOME_LOAD, result);
    }

    public static void startTimelineLoad() {
        start(TIMELINE_LOAD);
    }

    public static void endTimelineLoad(String result) {
        end(TIMELINE_LOAD, result);
    }
}
