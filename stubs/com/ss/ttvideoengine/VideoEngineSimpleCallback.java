// Stand-in for the video engine's callback adapter; the app overrides the events it needs.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public abstract class VideoEngineSimpleCallback {
    public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
    }

    public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
    }

    public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
    }

    public void onBufferingUpdate(TTVideoEngine engine, int percent) {
    }

    public void onPrepare(TTVideoEngine engine) {
    }

    public void onPrepared(TTVideoEngine engine) {
    }

    public void onRenderStart(TTVideoEngine engine) {
    }

    public void onCompletion(TTVideoEngine engine) {
    }

    public void onError(Error error) {
    }

    public void onBufferStart(int reason, int afterFirstFrame, int action) {
    }

    public void onBufferEnd(int reason) {
    }
}
