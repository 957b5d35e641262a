// Stands in for AppContext of the common app-log library: the app facts that the log SDK reads.
package com.ss.android.common;

import android.content.Context;

/** The app's identity as reported with each log. */
public interface AppContext {
    Context getContext();

    String getFeedbackAppKey();

    String getStringAppName();

    String getAppName();

    String getVersion();

    String getChannel();

    String getTweakedChannel();

    int getVersionCode();

    String getDeviceId();

    int getUpdateVersionCode();

    int getManifestVersionCode();

    String getManifestVersion();

    String getAbClient();

    String getAbFeature();

    long getAbFlag();

    String getAbGroup();

    String getAbVersion();

    int getAid();
}
