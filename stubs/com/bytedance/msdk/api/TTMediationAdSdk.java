// Stand-in for the ad mediation SDK's old entry: config callbacks, answered from the v2 entry's state.
package com.bytedance.msdk.api;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

import java.util.Map;
import java.util.WeakHashMap;

public final class TTMediationAdSdk {
    private static final Map<TTSettingConfigCallback, GMSettingConfigCallback> WRAPPED = new WeakHashMap<>();

    private TTMediationAdSdk() {
    }

    public static synchronized void registerConfigCallback(TTSettingConfigCallback callback) {
        if (callback == null) {
            return;
        }
        GMSettingConfigCallback wrapper = callback::configLoad;
        WRAPPED.put(callback, wrapper);
        GMMediationAdSdk.registerConfigCallback(wrapper);
    }

    public static synchronized void unregisterConfigCallback(TTSettingConfigCallback callback) {
        GMSettingConfigCallback wrapper = WRAPPED.remove(callback);
        if (wrapper != null) {
            GMMediationAdSdk.unregisterConfigCallback(wrapper);
        }
    }
}
