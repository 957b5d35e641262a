// Stands in for the ad download SDK's hook that may stop the automatic install of a finished APK.
package com.ss.android.download.api.config;

public interface DownloadAutoInstallInterceptListener {
    boolean installIntercept(boolean forceNoHint);
}
