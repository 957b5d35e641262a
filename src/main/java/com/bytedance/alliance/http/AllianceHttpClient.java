package com.bytedance.alliance.http;

import com.bytedance.common.utility.CommonHttpException;

import java.io.IOException;
import java.util.Map;

/**
 * HTTP transport used by the library: get returns a response body as a string, and post sends raw
 * bytes together with a parameter map.
 */
public interface AllianceHttpClient {

    String get(String url) throws CommonHttpException, IOException;

    String post(String url, byte[] bytes, Map<String, String> paramMap) throws CommonHttpException;
}
