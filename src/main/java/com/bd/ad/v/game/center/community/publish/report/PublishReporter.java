package com.bd.ad.v.game.center.community.publish.report;

import com.bd.ad.v.game.center.base.log.VLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records the videos published in this process: for each uploaded video key, the circle and the
 * thread it was posted as.
 */
public class PublishReporter {
    private static final PublishReporter INSTANCE = new PublishReporter();

    private final Map<String, String[]> publishedVideos = new LinkedHashMap<>();

    public static PublishReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void report(String circleId, String threadId, String videoKey) {
        VLog.i("PublishReporter", "video published: circle=" + circleId + ", thread=" + threadId + ", video=" + videoKey);
        publishedVideos.put(videoKey, new String[]{circleId, threadId});
    }
}
