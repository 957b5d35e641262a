// Stands in for the ad download SDK's permission result callback.
package com.ss.android.download.api.config;

public interface IPermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
