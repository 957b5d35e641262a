/*
 * Puts data.url and data.title into extras and opens the "//base/web" route. Router's boolean
 * result goes back to the page as "true" or "false".
 */
package com.bd.ad.v.game.center.base.web.api;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * ui.openWeb: opens data.url in a new web page, titled data.title.
 */
public class OpenWebApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        JSONObject data = data(param);
        Bundle extras = new Bundle();
        // optString gives "" for a missing key, so both extras are always strings, never null.
        extras.putString("url", data.optString("url"));
        extras.putString("title", data.optString("title"));
        return String.valueOf(Router.open(activity, "//base/web", extras));
    }
}
