package com.bd.ad.v.game.center.base.web;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

/**
 * Handles one bridge call from a web page. param is the whole call ({"name", "data",
 * "callback"}); the return value goes straight back to the page, and later results go through
 * callback.
 */
public abstract class ApiHandler {

    public abstract String handle(AppCompatActivity activity, JsCallback callback, JSONObject param);

    /** The call's "data" object, never null. */
    protected static JSONObject data(JSONObject param) {
        JSONObject data = param == null ? null : param.optJSONObject("data");
        return data != null ? data : new JSONObject();
    }
}
