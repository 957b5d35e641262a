// Stand-in for the bridge SDK's call request: function, callback id, parameters, type and version.
package com.bytedance.sdk.bridge.js.a;

import org.json.JSONObject;

public class c_2 {
    final JSONObject raw;
    String func;
    String callbackId;
    JSONObject params;
    String type;
    int version;

    public c_2(JSONObject raw, String func) {
        this.raw = raw;
        this.func = func;
    }

    public void b(String callbackId) {
        this.callbackId = callbackId;
    }

    public void a(JSONObject params) {
        this.params = params;
    }

    public void c(String func) {
        this.func = func;
    }

    public void a(String type) {
        this.type = type;
    }

    public void a(int version) {
        this.version = version;
    }

    public String getFunc() {
        return func;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public JSONObject getParams() {
        return params == null ? new JSONObject() : params;
    }
}
