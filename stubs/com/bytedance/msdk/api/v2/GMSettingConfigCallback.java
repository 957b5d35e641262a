// Stand-in for the ad mediation SDK's "config loaded" callback.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
