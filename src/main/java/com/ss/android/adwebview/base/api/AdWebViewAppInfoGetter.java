package com.ss.android.adwebview.base.api;

import android.location.Address;

/**
 * The host app's identity and the user's place, as landing pages ask for them.
 */
public interface AdWebViewAppInfoGetter {
    long getAppId();

    String getAppName();

    String getChannel();

    String getVersionName();

    int getVersionCode();

    int getUpdateVersionCode();

    String getDeviceId();

    String getUserId();

    String getRegion();

    Address getAddress();
}
