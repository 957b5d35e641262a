package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import android.app.Activity;

import org.json.JSONObject;

/**
 * The activity and JSON arguments of a host method call.
 */
public class BdpHostMethodParams {
    private final Activity activity;
    private final JSONObject params;

    public BdpHostMethodParams(Activity activity, JSONObject params) {
        this.activity = activity;
        this.params = params;
    }

    public Activity getActivity() {
        return activity;
    }

    public JSONObject getParams() {
        return params;
    }
}
