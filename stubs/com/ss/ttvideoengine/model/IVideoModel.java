// Stand-in for the video engine's video model interface: the playable streams of one video.
package com.ss.ttvideoengine.model;

public interface IVideoModel {
    VideoRef getVideoRef();
}
