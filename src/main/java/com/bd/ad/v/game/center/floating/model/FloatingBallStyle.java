package com.bd.ad.v.game.center.floating.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Floating ball style from the app settings.
 */
public class FloatingBallStyle {

    @SerializedName("feed")
    public String feed;

    /** Whether the new floating ball is shown in games. */
    @SerializedName("enable_new")
    public boolean floatingBall;

    /** Ids of games that never show the floating ball. */
    @SerializedName("block_games")
    public List<Long> blockGameIds;

    @SerializedName("enable_apm_opt")
    public boolean floatApmOpt;

    @Override
    public String toString() {
        return "FloatingBallStyle{feed=" + feed + ", floatingBall=" + floatingBall
                + ", blockGameIds=" + blockGameIds + ", floatApmOpt=" + floatApmOpt + "}";
    }
}
