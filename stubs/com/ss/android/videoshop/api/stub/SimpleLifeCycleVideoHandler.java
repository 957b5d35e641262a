// Stand-in for the player framework's basic lifecycle handler: releases the page's video when the page is destroyed.
package com.ss.android.videoshop.api.stub;

import com.ss.android.videoshop.api.LifeCycleVideoHandler;
import com.ss.android.videoshop.context.VideoContext;

public class SimpleLifeCycleVideoHandler implements LifeCycleVideoHandler {
    @Override
    public void onLifeCycleOnResume(VideoContext videoContext) {
    }

    @Override
    public void onLifeCycleOnPause(VideoContext videoContext) {
    }

    @Override
    public void onLifeCycleOnDestroy(VideoContext videoContext) {
        videoContext.release();
    }
}
