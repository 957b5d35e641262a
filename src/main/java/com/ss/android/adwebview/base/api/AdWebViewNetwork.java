package com.ss.android.adwebview.base.api;

import java.util.Map;

/**
 * Requests from landing pages to the ad server; returns the body, or null on failure.
 */
public interface AdWebViewNetwork {
    String execute(String method, String path, Map<String, String> params);
}
