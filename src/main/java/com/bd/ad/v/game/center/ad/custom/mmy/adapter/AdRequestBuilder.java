package com.bd.ad.v.game.center.ad.custom.mmy.adapter;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;

/**
 * One request to an ad network: the network's rit, and as extra the mediation slot it fills.
 */
public class AdRequestBuilder {
    private final String rit;
    private final String extra;

    private AdRequestBuilder(String rit, String extra) {
        this.rit = rit;
        this.extra = extra;
    }

    public static AdRequestBuilder build(GMCustomServiceConfig serviceConfig, String rit) {
        return new AdRequestBuilder(rit, serviceConfig == null ? null : serviceConfig.getADNNetworkSlotId());
    }

    public String getRit() {
        return rit;
    }

    public String getExtra() {
        return extra;
    }
}
