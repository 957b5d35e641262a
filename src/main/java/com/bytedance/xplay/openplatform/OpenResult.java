package com.bytedance.xplay.openplatform;

/**
 * State of an open-platform request (such as an ad) reported back to the cloud game.
 */
public enum OpenResult {
    PROCESSING,
    SUCCESS,
    WATCH_INCOMPLETE,
    WATCH_COMPLETE,
    FAIL
}
