/*
 * Video play configuration that never intercepts playback. It picks the stream at the configured
 * clarity index, stepping down one index at a time until VideoClarityUtils returns a VideoInfo,
 * and never tries a higher index.
 */
package com.bd.ad.v.game.center.utils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.api.IVideoPlayConfiger;
import com.ss.android.videoshop.utils.VideoClarityUtils;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

/**
 * 视频播放配置类，会优先选择最接近clarityIndex的视频播放，如果清晰度比clarityIndex高，也会选择比它清晰度低的播放
 */

public class FallbackVideoPlayConfig implements IVideoPlayConfiger {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The default is 3. Logging reads Resolution.values()[clarityIndex + 1], so the index must
     * stay at most Resolution.values().length - 2.
     */
    private int clarityIndex;

    public FallbackVideoPlayConfig(int clarityIndex) {
        this.clarityIndex = clarityIndex;
    }

    public FallbackVideoPlayConfig() {
        this(3);
    }

    @Override
    public boolean interceptPlay(NetworkUtils.NetworkType netState) {
        return false;
    }

    @Override
    public boolean interceptPlayWhenVideoInfoReady(VideoRef videoRef) {
        return false;
    }

    @Override
    public VideoInfo selectVideoInfoToPlay(VideoRef videoRef) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{videoRef}, this, changeQuickRedirect, false, 31044);
        if (proxyResult.isSupported) {
            return (VideoInfo) proxyResult.result;
        }
        VideoInfo videoInfo = null;
        VLog.d("FallbackVideoPlayConfig", "预期播放分辨率:" + Resolution.values()[clarityIndex + 1].toString());
        int clarityIndex = this.clarityIndex;
        // Example: starting from 3 it tries 3, 2, 1 and 0, and the first non-null result wins. If
        // none is found the loop ends at -1 and null is returned.
        while (clarityIndex > -1) {
            videoInfo = VideoClarityUtils.getVideoInfo(videoRef, clarityIndex);
            if (videoInfo != null) {
                break;
            }
            clarityIndex--;
        }
        // Logs the resolution for the index that actually succeeded, which may be lower than the
        // one requested.
        if (videoInfo != null) {
            VLog.d("FallbackVideoPlayConfig", "selectVideoInfoToPlay: 选择播放分辨率："
                    + Resolution.values()[clarityIndex + 1].toString()
                    + " 视频播放链接: " + videoInfo.mMainUrl);
        } else {
            VLog.d("FallbackVideoPlayConfig", "没有找到符合或低于预计分辨率的视频信息");
        }
        return videoInfo;
    }
}
