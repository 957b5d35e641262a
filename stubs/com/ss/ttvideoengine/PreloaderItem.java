// Stand-in for the common part of the video engine's preload tasks: the key, the size to cache and the result listener.
package com.ss.ttvideoengine;

public abstract class PreloaderItem {
    public interface CallBackListener {
        void onCallBackListener(PreLoaderItemCallBackInfo info);
    }

    public final String mKey;
    public final long mPreloadSize;
    private CallBackListener callBackListener;

    protected PreloaderItem(String key, long preloadSize) {
        this.mKey = key;
        this.mPreloadSize = preloadSize;
    }

    public void setCallBackListener(CallBackListener listener) {
        this.callBackListener = listener;
    }

    void notifyResult(PreLoaderItemCallBackInfo info) {
        if (callBackListener != null) {
            callBackListener.onCallBackListener(info);
        }
    }
}
