package com.bd.ad.v.game.center.view.videoshop.layer;

/**
 * Z-index of each video layer; a media view holds one layer per index and finds it by it.
 * Higher values draw on top.
 */
public final class VideoLayerType {
    public static final int BEFORE_PLAY = 100;
    public static final int PLAY_STATUS_LAYER = 150;
    public static final int VIDEO_PLAY_REPORT = 160;
    public static final int LOADING = 200;
    public static final int GESTURE = 300;
    public static final int TOOLBAR = 400;
    public static final int REPLAY = 500;
    public static final int VIDEO_END = 550;
    public static final int TRAFFIC_TIP = 600;

    private VideoLayerType() {
    }
}
