// Stand-in for the player framework's handler of a page's lifecycle for its videos.
package com.ss.android.videoshop.api;

import com.ss.android.videoshop.context.VideoContext;

public interface LifeCycleVideoHandler {
    void onLifeCycleOnResume(VideoContext videoContext);

    void onLifeCycleOnPause(VideoContext videoContext);

    void onLifeCycleOnDestroy(VideoContext videoContext);
}
