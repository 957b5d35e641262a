package com.bd.ad.v.game.center.community.event;

/**
 * Posted when the video editor could not open a video.
 */
public class EditorFallbackEvent {
}
