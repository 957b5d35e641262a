package com.bd.ad.v.game.center.addiction.model;

/**
 * Server answer of anti_addiction_info: the play time left today and the server time in seconds.
 */
public class AddictionInfoBean {
    public int code;
    public String message;
    public long timestamp;
    public TimeData data;

    public static class TimeData {
        /** Minutes of play left today. */
        public long remaining_game_time;
    }
}
