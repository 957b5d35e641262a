/*
 * Returns the download and hop settings groups from the base settings store; unlike
 * AdWebViewManager.obtainSetting, it does not trigger initialization first.
 */
package com.ss.android.adwebview;

import com.ss.android.adwebview.api.AdLpDownloadSettings;
import com.ss.android.adwebview.api.AdLpHopSettings;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

/**
 * The landing-page settings groups of this module.
 */
public final class AdWebViewGlobalInfo {
    private AdWebViewGlobalInfo() {
    }

    public static AdLpDownloadSettings getDownloadSettings() {
        return AdWebViewBaseGlobalInfo.obtainSetting(AdLpDownloadSettings.class);
    }

    public static AdLpHopSettings getHopSettings() {
        return AdWebViewBaseGlobalInfo.obtainSetting(AdLpHopSettings.class);
    }
}
