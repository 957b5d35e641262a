// Stand-in for the player framework's play config: may stop a play and picks the stream to play.
package com.ss.android.videoshop.api;

import com.bytedance.common.utility.NetworkUtils;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

public interface IVideoPlayConfiger {
    boolean interceptPlay(NetworkUtils.NetworkType netState);

    boolean interceptPlayWhenVideoInfoReady(VideoRef videoRef);

    VideoInfo selectVideoInfoToPlay(VideoRef videoRef);
}
