// Stand-in for the video engine's data-loader records: the progress of one cache task.
package com.ss.ttvideoengine;

public class DataLoaderHelper {
    public static final int TASK_TYPE_PLAY = 1;
    public static final int TASK_TYPE_PRELOAD = 2;

    public static class DataLoaderTaskProgressInfo {
        public String mVideoId;
        public String mKey;
        public int mTaskType;
        public long mMediaSize;
        public long mCacheSizeFromZero;
        public String mLocalFilePath;
    }

    public static class DataLoaderTaskLoadProgress {
        public String mKey;
        public long mLoadedSize;
    }
}
