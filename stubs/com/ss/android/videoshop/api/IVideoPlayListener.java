// Stand-in for the player framework's play listener; Stub is the adapter the app extends.
package com.ss.android.videoshop.api;

import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.ttvideoengine.utils.Error;

public interface IVideoPlayListener {
    void onEngineInitPlay(VideoStateInquirer inquirer, PlayEntity entity);

    void onPrepare(VideoStateInquirer inquirer, PlayEntity entity);

    void onPrepared(VideoStateInquirer inquirer, PlayEntity entity);

    void onEnginePlayStart(VideoStateInquirer inquirer, PlayEntity entity, int playStartType);

    void onVideoPlay(VideoStateInquirer inquirer, PlayEntity entity);

    void onVideoPause(VideoStateInquirer inquirer, PlayEntity entity);

    void onVideoCompleted(VideoStateInquirer inquirer, PlayEntity entity);

    void onVideoReplay(VideoStateInquirer inquirer, PlayEntity entity);

    void onVideoPreRelease(VideoStateInquirer inquirer, PlayEntity entity);

    void onVideoReleased(VideoStateInquirer inquirer, PlayEntity entity);

    void onError(VideoStateInquirer inquirer, PlayEntity entity, Error error);

    void onVideoStatusException(VideoStateInquirer inquirer, PlayEntity entity, int status);

    void onProgressUpdate(VideoStateInquirer inquirer, PlayEntity entity, int current, int duration);

    void onLoadStateChanged(VideoStateInquirer inquirer, PlayEntity entity, int loadState);

    void onVideoSizeChanged(VideoStateInquirer inquirer, PlayEntity entity, int width, int height);

    void onBufferStart(VideoStateInquirer inquirer, PlayEntity entity);

    void onBufferEnd(VideoStateInquirer inquirer, PlayEntity entity);

    void onVideoSeekStart(VideoStateInquirer inquirer, PlayEntity entity, long position);

    void onVideoSeekComplete(VideoStateInquirer inquirer, PlayEntity entity, boolean success);

    void onFullScreen(VideoStateInquirer inquirer, PlayEntity entity, boolean fullScreen, int orientation,
                      boolean animEnd, boolean portraitChanged);

    class Stub implements IVideoPlayListener {
        @Override public void onEngineInitPlay(VideoStateInquirer inquirer, PlayEntity entity) { }
        @Override public void onPrepare(VideoStateInquirer inquirer, PlayEntity entity) { }
        @Override public void onPrepared(VideoStateInquirer inquirer, PlayEntity entity) { }
        @Override public void onEnginePlayStart(VideoStateInquirer inquirer, PlayEntity entity, int playStartType) { }
        @Override public void onVideoPlay(VideoStateInquirer inquirer, PlayEntity entity) { }
        @Override public void onVideoPause(VideoStateInquirer inquirer, PlayEntity entity) { }
        @Override public void onVideoCompleted(VideoStateInquirer inquirer, PlayEntity entity) { }
        @Override public void onVideoReplay(VideoStateInquirer inquirer, PlayEntity entity) { }
        @Override public void onVideoPreRelease(VideoStateInquirer inquirer, PlayEntity entity) { }
        @Override public void onVideoReleased(VideoStateInquirer inquirer, PlayEntity entity) { }
        @Override public void onError(VideoStateInquirer inquirer, PlayEntity entity, Error error) { }
        @Override public void onVideoStatusException(VideoStateInquirer inquirer, PlayEntity entity, int status) { }
        @Override public void onProgressUpdate(VideoStateInquirer inquirer, PlayEntity entity, int current, int duration) { }
        @Override public void onLoadStateChanged(VideoStateInquirer inquirer, PlayEntity entity, int loadState) { }
        @Override public void onVideoSizeChanged(VideoStateInquirer inquirer, PlayEntity entity, int width, int height) { }
        @Override public void onBufferStart(VideoStateInquirer inquirer, PlayEntity entity) { }
        @Override public void onBufferEnd(VideoStateInquirer inquirer, PlayEntity entity) { }
        @Override public void onVideoSeekStart(VideoStateInquirer inquirer, PlayEntity entity, long position) { }
        @Override public void onVideoSeekComplete(VideoStateInquirer inquirer, PlayEntity entity, boolean success) { }
        @Override public void onFullScreen(VideoStateInquirer inquirer, PlayEntity entity, boolean fullScreen,
                                           int orientation, boolean animEnd, boolean portraitChanged) { }
    }
}
