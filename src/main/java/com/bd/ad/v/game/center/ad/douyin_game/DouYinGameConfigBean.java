package com.bd.ad.v.game.center.ad.douyin_game;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of the Douyin game page: the countdown length in seconds.
 */
public class DouYinGameConfigBean {
    @SerializedName("down_time")
    private int downTime;

    public int getDownTime() {
        return downTime;
    }
}
