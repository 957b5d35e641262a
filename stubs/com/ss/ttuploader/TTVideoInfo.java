// Stand-in for the uploader's result of an uploaded video: its id and cover.
package com.ss.ttuploader;

public class TTVideoInfo {
    public String mVideoId;
    public String mCoverUrl;
    public String mTosKey;
}
