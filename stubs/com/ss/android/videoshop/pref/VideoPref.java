// Stand-in for the player framework's store of the last position of each video id.
package com.ss.android.videoshop.pref;

import java.util.HashMap;
import java.util.Map;

public class VideoPref {
    private static final Map<String, Long> progress = new HashMap<>();

    /** The saved position in ms, or null when none was saved for this id. */
    public static synchronized Long tryGetVideoProgress(String videoId) {
        return videoId == null ? null : progress.get(videoId);
    }

    public static synchronized void saveVideoProgress(String videoId, long position) {
        if (videoId != null) {
            progress.put(videoId, position);
        }
    }

}
