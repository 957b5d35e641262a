package com.bytedance.ttgame.record.video;

/** Media that the device can record from the game: nothing, audio only, or video. */
public enum MediaType {
    NONE,
    AUDIO,
    VIDEO
}
