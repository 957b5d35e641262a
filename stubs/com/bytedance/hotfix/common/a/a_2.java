// Stand-in for the hot-fix SDK's report: an event type with its params and extras.
package com.bytedance.hotfix.common.a;

import org.json.JSONObject;

public class a_2 {
    private final String type;
    private final JSONObject params;
    private final JSONObject extras;

    public a_2(String type, JSONObject params, JSONObject extras) {
        this.type = type;
        this.params = params;
        this.extras = extras;
    }

    public String a() {
        return type;
    }

    public JSONObject e() {
        return params;
    }

    public JSONObject f() {
        return extras;
    }
}
