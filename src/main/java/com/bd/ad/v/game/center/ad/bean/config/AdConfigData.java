package com.bd.ad.v.game.center.ad.bean.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's list of mediation slot setups.
 */
public class AdConfigData {
    @SerializedName("ad_configs")
    private List<AdConfig3> adConfigs;

    public List<AdConfig3> getAdConfigs() {
        return adConfigs;
    }
}
