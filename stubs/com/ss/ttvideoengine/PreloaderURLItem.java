// Stand-in for the video engine's preload task for direct urls.
package com.ss.ttvideoengine;

public class PreloaderURLItem extends PreloaderItem {
    public final String mVideoId;
    public final String[] mUrls;

    public PreloaderURLItem(String key, String videoId, long preloadSize, String[] urls) {
        super(key, preloadSize);
        this.mVideoId = videoId;
        this.mUrls = urls;
    }
}
