// Stand-in for the cloud-gaming SDK's HTTP defaults.
package com.privilin.bd.hmcp.thirdlib.http;

import java.util.HashMap;
import java.util.Map;

public class HttpGlobalConfig {
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> params = new HashMap<>();
    private int connectTimeout = 10000;

    public Map<String, String> getGlobalHeaders() { return headers; }

    public Map<String, String> getGlobalParams() { return params; }

    public int getConnectTimeout() { return connectTimeout; }

    public HttpGlobalConfig setConnectTimeout(int ms) { connectTimeout = ms; return this; }
}
