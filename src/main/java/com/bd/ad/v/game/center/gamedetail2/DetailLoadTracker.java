package com.bd.ad.v.game.center.gamedetail2;

import android.os.SystemClock;

import com.bd.ad.v.game.center.base.event.EventTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Times the loading stages of the detail page and reports each stage's duration and result.
 */
public class DetailLoadTracker {
    public static final String STAGE_DETAIL_API = "detail_api";
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAILURE = "fail";

    private static final Map<String, Long> START_TIMES = new HashMap<>();

    /** Marks the start of a stage; a later begin of the same stage restarts its clock. */
    public static synchronized void begin(String stage) {
        START_TIMES.put(stage, SystemClock.elapsedRealtime());
    }

    /** Ends a stage and reports it; a stage that was not begun is ignored. */
    public static void end(String stage, String result) {
        Long start;
        synchronized (DetailLoadTracker.class) {
            start = START_TIMES.remove(stage);
        }
        if (start == null) {
            return;
        }
        EventTracker.builder().event("detailpage_load_stage")
                .param("stage", stage)
                .param("result", result)
                .param("duration", SystemClock.elapsedRealtime() - start)
                .toAppLog().withCommonParams().report();
    }
}
