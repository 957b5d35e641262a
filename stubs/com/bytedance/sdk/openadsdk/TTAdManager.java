// Stand-in for the ad network SDK's manager: hands out ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }

    public TTAdConfig getConfig() {
        return config;
    }
}
