package com.bd.ad.v.game.center.ad.bean.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bidding setup of one mediation slot: the networks (and their slots) that bid for it.
 */
public class AdConfig3 {
    @SerializedName("mmy_rit")
    public int rit;

    @SerializedName("config_id")
    public long configId;

    @SerializedName("adn_infos")
    public List<AdnInfo> adnInfos;

    /** One network that bids, with its own slot id. */
    public static class AdnInfo {
        @SerializedName("adn_name")
        public int adnName;

        @SerializedName("rit")
        public String rit;
    }
}
