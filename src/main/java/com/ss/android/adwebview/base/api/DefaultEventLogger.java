package com.ss.android.adwebview.base.api;

import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import org.json.JSONObject;

/**
 * Used when the host sets no event logger: events go to the landing-page log.
 */
public class DefaultEventLogger implements AdWebViewEventLogger {
    private static final String TAG = "AdLpEvent";

    @Override
    public void onEvent(String category, String tag, String label, long value, long extValue, JSONObject extJson) {
        AdWebViewBaseGlobalInfo.getLogger().d(TAG, category + " " + tag + " " + label + " " + value + " " + extValue + " " + extJson);
    }

    @Override
    public void onEventV3(String event, JSONObject params) {
        AdWebViewBaseGlobalInfo.getLogger().d(TAG, event + " " + params);
    }
}
