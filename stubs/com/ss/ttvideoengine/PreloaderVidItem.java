// Stand-in for the video engine's preload task for a video id.
package com.ss.ttvideoengine;

public class PreloaderVidItem extends PreloaderItem {
    public final String mVideoId;
    public final Resolution mResolution;
    public final boolean mH265;
    public PreloaderVidItemListener mListener;

    public PreloaderVidItem(String videoId, Resolution resolution, long preloadSize, boolean h265) {
        super(videoId, preloadSize);
        this.mVideoId = videoId;
        this.mResolution = resolution;
        this.mH265 = h265;
    }
}
