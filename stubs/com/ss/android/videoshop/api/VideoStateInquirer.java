// Stand-in for the player framework's read-only view of a player's state.
package com.ss.android.videoshop.api;

import android.util.SparseArray;

import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;

public interface VideoStateInquirer {
    int getCurrentPosition();

    int getDuration();

    boolean isPlaying();

    boolean isPaused();

    boolean isVideoPlayCompleted();

    boolean isFullScreen();

    Resolution getResolution();

    SparseArray<VideoInfo> getVideoInfos();

    PlayEntity getPlayEntity();
}
