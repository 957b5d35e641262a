// Stand-in for the video engine's video reference: the streams and duration read from a video model JSON.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoRef {
    public static final int TYPE_VIDEO = 0;

    private final List<VideoInfo> videoInfos = new ArrayList<>();
    private double durationSeconds;

    /** Reads "video_duration" (seconds) and the entries of "video_list". */
    public void extractFields(JSONObject json) {
        videoInfos.clear();
        durationSeconds = json.optDouble("video_duration", 0);
        JSONObject list = json.optJSONObject("video_list");
        if (list == null) {
            return;
        }
        Iterator<String> keys = list.keys();
        while (keys.hasNext()) {
            JSONObject item = list.optJSONObject(keys.next());
            if (item != null) {
                videoInfos.add(VideoInfo.fromJson(item));
            }
        }
    }

    /** The stream whose definition equals the given one ("720p"), or null. */
    public VideoInfo getVideoInfoWithClarity(String definition) {
        for (VideoInfo info : videoInfos) {
            if (definition != null && definition.equals(info.getValueStr(VideoInfo.KEY_DEFINITION))) {
                return info;
            }
        }
        return null;
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoInfos;
    }

    public int getDurationMs() {
        return (int) (durationSeconds * 1000);
    }
}
