// Stand-in for the ad mediation SDK's per-request config handed to a custom ad network adapter.
package com.bytedance.msdk.api.v2.ad.custom.bean;

public class GMCustomServiceConfig {
    private final String adnNetworkSlotId;
    private final String customAdapterJson;

    public GMCustomServiceConfig(String adnNetworkSlotId, String customAdapterJson) {
        this.adnNetworkSlotId = adnNetworkSlotId;
        this.customAdapterJson = customAdapterJson;
    }

    /** The network's slot id the request is for. */
    public String getADNNetworkSlotId() {
        return adnNetworkSlotId;
    }

    /** The adapter's own settings, as JSON text. */
    public String getCustomAdapterJson() {
        return customAdapterJson;
    }
}
