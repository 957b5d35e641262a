/*
 * Defines the playback contract the native video view drives: playing a model, reading the player,
 * stop, pause and resume, the quiet and auto-play flags, and completion state. Three listener
 * types carry events back: play progress, stop and completion; load results and errors; and
 * ad-level interaction events that the view fires to its host.
 */
package com.v.raltavan.nativevideo;

import com.v.raltavan.model.VideoUrlModel;
import com.v.raltavan.nativevideo.player2.VideoPlayer;

/**
 * 视频播放控制器
 **/

public interface NativeVideoController {

    boolean playModel(VideoUrlModel model);

    /**
     * The view treats null as no player created yet and rebuilds playback in that case.
     */
    VideoPlayer getPlayModel();

    //播放器停止（销毁）
    void stopPlayback(boolean canBackgroundPlay, int type);

    //播放器暂停
    void pausePlayback();

    //恢复播放
    void resumePlayback();

    //设置是否静音
    void setQuiet(boolean quiet);

    void setResumeOnAttach(boolean autoResume);

    void setAutoPlay(boolean autoPlay);

    void setPlayListener(PlayListener listener);

    void setVideoLoadListener(VideoLoadListener listener);

    /**
     * Once this is true, the view stops restarting the visibility poll.
     */
    boolean isComplete();

    boolean isPrepared();

    void setReadyToPlay(boolean ready);

    interface PlayListener {

        void onPlayComplete(long totalPlayTime, int percent);

        void onPlayStop(long totalPlayTime, int percent);

        void onPlayProgress(long position, long duration);

    }

    interface VideoLoadListener {

        /**
         * @param what    整型 描述error错误类型
         * @param extra   整型  错误码
         */
        void onVideoError(int what, int extra);

        void onVideoLoad();
    }

    interface  VideoInteractionListener{

        /**
         * 视频进度更新回调
         */
        void onProgressUpdate(long current, long duration);

        /**
         * 视频播放完成回调
         */
        void onVideoComplete();

        /**
         * 继续播放视频广告回调
         */
        void onVideoAdContinuePlay();

        /**
         * 视频广告暂停
         */
        void onVideoAdPaused();

        /**
         * 开始播放视频
         */
        void onVideoAdStartPlay();

    }

}
