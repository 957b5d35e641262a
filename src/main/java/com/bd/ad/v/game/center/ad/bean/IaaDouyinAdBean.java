package com.bd.ad.v.game.center.ad.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of the Douyin in-app ad experiment.
 */
public class IaaDouyinAdBean {
    @SerializedName("douyin_ad_ab")
    private int douyinAdAB;

    public int getDouyinAdAB() {
        return douyinAdAB;
    }
}
