/*
 * Collects and reports timing and failure data for a cold video-loading sequence through one
 * shared instance. getInstance creates that instance lazily, and the three report methods each
 * send a "video_cold_loading_result" event through EventTracker with different sets of fields. A
 * static flag is set only when reportLoadingResult sees the step "G_Video_Play", and it then
 * silences all three report methods. Each public method first hands the call to PatchProxy and
 * exits early when the proxy marks it as supported.
 */
package com.bd.ad.v.game.center.video.loading;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ColdLoadingStats {
    /**
     * Passed to every PatchProxy.proxy call in this class together with a per-method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile ColdLoadingStats instance;
    // Set once the "G_Video_Play" step has been reported; later reports are skipped.
    private static boolean videoPlayed;

    private ColdLoadingStats() {
    }

    /**
     * These timestamps start at 0 and are never read or written in this class, so callers set and
     * read them.
     */
    public long startTime = 0;
    public long endTime = 0;
    public long firstFrameTime = 0;
    public long playTime = 0;
    public long prevTime = 0;

    public long requestTime = 0;
    public long impressionTime = 0;
    public long loadingTime = 0;
    public long cacheTime = 0;

    public static ColdLoadingStats getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32199);
        if (proxy.isSupported) {
            return (ColdLoadingStats) proxy.result;
        }
        // Double-checked locking: the outer check avoids locking once the instance exists, and the
        // inner check stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ColdLoadingStats.class) {
                if (instance == null) {
                    instance = new ColdLoadingStats();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the fullest event of the three methods, including the request, impression and loading
     * durations plus channel and group details.
     */
    public void reportLoadingResult(String step, String failCode, String failMsg, String imprId, Long videoChannelId,
                                    String videoChannelName, Long groupId, Long groupSize, Long reqDuration, Long imprDuration,
                                    Long loadingDuration, long duration, long curTime, long durationToPrev) {
        if (PatchProxy.proxy(new Object[]{step, failCode, failMsg, imprId, videoChannelId, videoChannelName, groupId, groupSize, reqDuration, imprDuration, loadingDuration, new Long(duration), new Long(curTime), new Long(durationToPrev)}, this, changeQuickRedirect, false, 32200).isSupported) {
            return;
        }
        if (!videoPlayed) {
            EventTracker.create().setEvent("video_cold_loading_result").put("step", step)
                    .put("fail_code", failCode)
                    .put("fail_msg", failMsg)
                    .put("impr_id", imprId)
                    .put("video_channel_id", videoChannelId)
                    .put("video_channel_name", videoChannelName)
                    .put("group_id", groupId)
                    .put("group_size", groupSize)
                    .put("req_duration", reqDuration)
                    .put("impr_duration", imprDuration)
                    .put("loading_duration", loadingDuration)
                    .put("duration", Long.valueOf(duration))
                    .put("cur_time", Long.valueOf(curTime))
                    .put("duration_to_prev", Long.valueOf(durationToPrev))
                    .report();
            // The check runs after the report, so the "G_Video_Play" event itself is still sent
            // and only later calls are dropped. A null step throws a NullPointerException here,
            // after the event has gone out.
            if (step.equals("G_Video_Play")) {
                videoPlayed = true;
            }
        }
    }

    /**
     * Sends only the step and its three timings, and never sets videoPlayed, so a "G_Video_Play"
     * step passed here does not stop later reports.
     */
    public void reportStepTiming(String step, long duration, long curTime, long durationToPrev) {
        if (PatchProxy.proxy(new Object[]{step, new Long(duration), new Long(curTime), new Long(durationToPrev)}, this, changeQuickRedirect, false, 32201).isSupported) {
            return;
        }
        if (!videoPlayed) {
            EventTracker.create().setEvent("video_cold_loading_result").put("step", step)
                    .put("duration", Long.valueOf(duration))
                    .put("cur_time", Long.valueOf(curTime))
                    .put("duration_to_prev", Long.valueOf(durationToPrev))
                    .report();
        }
    }

    /**
     * Same as reportStepTiming but adds the failure code and message, and it also leaves
     * videoPlayed unchanged.
     */
    public void reportFailedStep(String step, String failCode, String failMsg, long duration, long curTime, long durationToPrev) {
        if (PatchProxy.proxy(new Object[]{step, failCode, failMsg, new Long(duration), new Long(curTime), new Long(durationToPrev)}, this, changeQuickRedirect, false, 32202).isSupported) {
            return;
        }
        if (!videoPlayed) {
            EventTracker.create().setEvent("video_cold_loading_result").put("step", step)
                    .put("fail_code", failCode)
                    .put("fail_msg", failMsg)
                    .put("duration", Long.valueOf(duration))
                    .put("cur_time", Long.valueOf(curTime))
                    .put("duration_to_prev", Long.valueOf(durationToPrev))
                    .report();
        }
    }
}
