// Stand-in for the RTC engine's mute states.
package com.ss.bytertc.engine.data;

public enum MuteState {
    MUTE_STATE_OFF, MUTE_STATE_ON
}
