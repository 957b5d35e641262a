package com.bd.ad.v.game.center.view.videoshop;

/**
 * Whether feed videos play without sound, shared by every player; videos start muted.
 */
public final class VideoVoiceConfig {
    public static boolean isMute = true;

    private VideoVoiceConfig() {
    }
}
