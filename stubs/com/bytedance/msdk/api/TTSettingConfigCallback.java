// Stand-in for the ad mediation SDK's "config loaded" callback.
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
