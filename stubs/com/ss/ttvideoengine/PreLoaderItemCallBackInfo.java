// Stand-in for the video engine's preload result: key 2 done with progress info, 3 failed with an error, 5 canceled.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public class PreLoaderItemCallBackInfo {
    public static final int KEY_SUCCEED = 2;
    public static final int KEY_FAILED = 3;
    public static final int KEY_CANCELED = 5;

    private final int key;
    public DataLoaderHelper.DataLoaderTaskProgressInfo preloadDataInfo;
    public Error preloadError;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
