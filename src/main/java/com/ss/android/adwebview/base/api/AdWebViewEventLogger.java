package com.ss.android.adwebview.base.api;

import org.json.JSONObject;

/**
 * Where landing pages send their events.
 */
public interface AdWebViewEventLogger {
    void onEvent(String category, String tag, String label, long value, long extValue, JSONObject extJson);

    void onEventV3(String event, JSONObject params);
}
