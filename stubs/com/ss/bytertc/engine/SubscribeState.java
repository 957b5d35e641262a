// Stand-in for the RTC engine's subscription results.
package com.ss.bytertc.engine;

public enum SubscribeState {
    SUBSCRIBE_STATE_SUCCESS, SUBSCRIBE_STATE_FAILED_NOT_IN_ROOM, SUBSCRIBE_STATE_FAILED_STREAM_NOT_FOUND
}
