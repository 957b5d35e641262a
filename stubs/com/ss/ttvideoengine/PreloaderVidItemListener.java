// Stand-in for the video engine's source of the play-info request and token of a video-id preload.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;

import java.util.List;
import java.util.Map;

public interface PreloaderVidItemListener {
    String apiString(Map<String, String> requestInfo, String vid, int resolution);

    String authString(String vid, int resolution);

    void onUsingUrlInfos(List<VideoInfo> videoInfos);
}
