package com.bd.ad.v.game.center.addiction.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;

/**
 * Server answer of anti_addiction_info: the play time left today and the server time in seconds.
 */
public class AddictionInfoBean extends BaseResponseModel {
    public TimeData data;

    public static class TimeData {
        /** Minutes of play left today. */
        public long remaining_game_time;
    }
}
