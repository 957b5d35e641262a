package com.bd.ad.v.game.center.community.publish.video;

import com.bd.ad.v.game.center.community.publish.bean.VideoDetailBean;
import com.ss.ttuploader.TTVideoInfo;

/**
 * What the video upload page tells its host about the chosen video and its upload.
 */
public interface VideoUploadListener {
    void onVideoDeleted();

    void onUploadStart();

    void onProgress(int progress);

    void onUploadSuccess(TTVideoInfo videoInfo, VideoDetailBean videoDetailBean, String videoKey);

    void onUploadStateChanged();
}
