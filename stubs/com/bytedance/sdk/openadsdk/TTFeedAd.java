// Stand-in for the ad network SDK's feed ad: a self-rendered ad that may carry a video.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
    double getVideoDuration();

    /** How many user comments the advertised app has. */
    int getAppCommentNum();

    CustomizeVideo getCustomVideo();

    void setVideoAdListener(VideoAdListener listener);

    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    /** A video the app plays itself, reporting the play states back. */
    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoStart();

        void reportVideoPause(long playedMillis);

        void reportVideoFinish();

        void reportVideoError(long playedMillis, int errorCode, int extra);
    }
}
