// Stand-in for the player framework's play entity: what to play (video id, url, local file or model) and how.
package com.ss.android.videoshop.entity;

import android.os.Bundle;

import com.ss.android.videoshop.settings.PlaySettings;
import com.ss.ttvideoengine.model.VideoModel;

public class PlayEntity {
    private String videoId;
    private String videoUrl;
    private String localUrl;
    private VideoModel videoModel;
    private String playAuthToken;
    private int playApiVersion;
    private boolean mPortrait;
    private boolean mRotateToFullScreenEnable;
    private int id;
    private String tag;
    private Bundle bundle;
    private PlaySettings playSettings = PlaySettings.getDefaultSettings();
    private long startPosition;

    public String getVideoId() { return videoId; }

    public PlayEntity setVideoId(String videoId) { this.videoId = videoId; return this; }

    public String getVideoUrl() { return videoUrl; }

    public PlayEntity setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; return this; }

    public String getLocalUrl() { return localUrl; }

    public PlayEntity setLocalUrl(String localUrl) { this.localUrl = localUrl; return this; }

    public VideoModel getVideoModel() { return videoModel; }

    public PlayEntity setVideoModel(VideoModel videoModel) { this.videoModel = videoModel; return this; }

    public String getPlayAuthToken() { return playAuthToken; }

    public PlayEntity setPlayAuthToken(String token) { this.playAuthToken = token; return this; }

    public int getPlayApiVersion() { return playApiVersion; }

    public PlayEntity setPlayApiVersion(int version) { this.playApiVersion = version; return this; }

    public boolean isPortrait() { return mPortrait; }

    public boolean getPortrait() { return mPortrait; }

    public PlayEntity setPortrait(boolean portrait) { this.mPortrait = portrait; return this; }

    public boolean isRotateToFullScreenEnable() { return mRotateToFullScreenEnable; }

    public boolean getRotateToFullScreenEnable() { return mRotateToFullScreenEnable; }

    public PlayEntity setRotateToFullScreenEnable(boolean enable) { this.mRotateToFullScreenEnable = enable; return this; }

    public int getId() { return id; }

    public PlayEntity setId(int id) { this.id = id; return this; }

    public String getTag() { return tag; }

    public PlayEntity setTag(String tag) { this.tag = tag; return this; }

    public Bundle getBundle() { return bundle; }

    public PlayEntity setBundle(Bundle bundle) { this.bundle = bundle; return this; }

    public PlaySettings getPlaySettings() { return playSettings; }

    public PlayEntity setPlaySettings(PlaySettings settings) { this.playSettings = settings; return this; }

    public long getStartPosition() { return startPosition; }

    public PlayEntity setStartPosition(long position) { this.startPosition = position; return this; }
}
