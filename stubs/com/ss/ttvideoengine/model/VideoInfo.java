// Stand-in for the video engine's stream info: one clarity of a video with its url, size and keys.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONObject;

public class VideoInfo {
    public static final int KEY_DEFINITION = 7;
    public static final int KEY_FILE_HASH = 15;

    public String mMainUrl;
    public long mSize;
    public int mediatype = VideoRef.TYPE_VIDEO;
    public Resolution resolution;
    public int mVWidth;
    public int mVHeight;
    private String definition;
    private String fileHash;

    /** Reads one entry of a video model's video_list. */
    static VideoInfo fromJson(JSONObject json) {
        VideoInfo info = new VideoInfo();
        info.definition = json.optString("definition");
        info.mMainUrl = json.optString("main_url");
        info.mSize = json.optLong("size");
        info.fileHash = json.optString("file_hash");
        info.mVWidth = json.optInt("vwidth");
        info.mVHeight = json.optInt("vheight");
        info.resolution = Resolution.fromDefinition(info.definition);
        return info;
    }

    public String getValueStr(int key) {
        switch (key) {
            case KEY_DEFINITION:
                return definition;
            case KEY_FILE_HASH:
                return fileHash;
            default:
                return null;
        }
    }
}
