/*
 * An immutable holder of a session's game, channel, room, RTC app, core and log id. toString
 * prints every field by name.
 */
package com.bytedance.xplay.common.model;

/** The game a session controls: game, channel, RTC room and app, core and log id. */
public class ControlGameInfo {
    /**
     * Uses empty strings rather than null, so its toString shows each field blank instead of
     * "null".
     */
    public static final ControlGameInfo EMPTY = new ControlGameInfo("", "", "", "", "", "");

    private final String gameId;
    private final String channel;
    private final String roomId;
    private final String rtcAppId;
    private final String core;
    private final String logId;

    public ControlGameInfo(String gameId, String channel, String roomId, String rtcAppId, String core,
                           String logId) {
        this.gameId = gameId;
        this.channel = channel;
        this.roomId = roomId;
        this.rtcAppId = rtcAppId;
        this.core = core;
        this.logId = logId;
    }

    @Override
    public String toString() {
        return "ControlGameInfo{gameId=" + gameId + ", channel=" + channel + ", roomId=" + roomId
                + ", rtcAppId=" + rtcAppId + ", core=" + core + ", logId=" + logId + "}";
    }
}
