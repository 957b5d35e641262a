// Stand-in for the video engine's buffering callback.
package com.ss.ttvideoengine;

public interface VideoBufferListener {
    void onBufferStart(int code);

    void onBufferEnd(int code);
}
