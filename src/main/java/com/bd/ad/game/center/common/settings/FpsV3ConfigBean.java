package com.bd.ad.game.center.common.settings;

import com.google.gson.annotations.SerializedName;

/**
 * The v3 FPS optimisation config; flingEnable turns the fling optimisation on.
 */
public class FpsV3ConfigBean {
    @SerializedName("fling_enable")
    private boolean flingEnable;

    public boolean isFlingEnable() {
        return flingEnable;
    }
}
