// Stand-in for the player framework's handler that pauses the playing video when the page pauses and resumes it after.
package com.ss.android.videoshop.api.stub;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

public class AutoPauseResumeLifeCycleHandler extends SimpleLifeCycleVideoHandler {
    private final VideoContext videoContext;
    private SimpleMediaView pausedView;

    public AutoPauseResumeLifeCycleHandler(VideoContext videoContext) {
        this.videoContext = videoContext;
    }

    @Override
    public void onLifeCycleOnPause(VideoContext context) {
        SimpleMediaView view = videoContext.getSimpleMediaView();
        if (view != null && view.isPlaying()) {
            view.pause();
            pausedView = view;
        }
    }

    @Override
    public void onLifeCycleOnResume(VideoContext context) {
        SimpleMediaView view = pausedView;
        pausedView = null;
        if (view != null && view == videoContext.getSimpleMediaView() && view.isPaused()) {
            view.play();
        }
    }

    @Override
    public void onLifeCycleOnDestroy(VideoContext context) {
        pausedView = null;
    }
}
