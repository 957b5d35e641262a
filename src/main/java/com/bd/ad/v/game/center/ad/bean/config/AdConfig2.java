/*
 * Gson-mapped ad configuration holding the "adn_infos" list of AdUnitInfo entries and a "sys"
 * block with a timeout, exposed only through getters.
 */
package com.bd.ad.v.game.center.ad.bean.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 后台下发的广告配置
 */
public class AdConfig2 {
    @SerializedName("adn_infos")
    private List<AdUnitInfo> adnInfos;

    @SerializedName("sys")
    private SysConfig sys;

    public List<AdUnitInfo> getAdnInfos() {
        return adnInfos;
    }

    public SysConfig getSys() {
        return sys;
    }

    /**
     * Nested "sys" object; timeout keeps its default 0 when the JSON omits it.
     */
    public static class SysConfig {
        /**
         * 广告超时时长
         */
        @SerializedName("timeout")
        private int timeout;

        public int getTimeout() {
            return timeout;
        }
    }
}
