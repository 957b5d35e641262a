// Stand-in for the video engine's video model: holds the parsed VideoRef.
package com.ss.ttvideoengine.model;

public class VideoModel implements IVideoModel {
    private VideoRef videoRef;

    public void setVideoRef(VideoRef videoRef) {
        this.videoRef = videoRef;
    }

    @Override
    public VideoRef getVideoRef() {
        return videoRef;
    }
}
