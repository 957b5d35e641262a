/*
 * Finishes the hosting activity on the UI thread and always answers the page with an empty string.
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * api.closePage: closes the web page's screen.
 */
public class ClosePageApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        if (activity != null) {
            // runOnUiThread runs finish at once when already on the UI thread and posts it
            // otherwise.
            activity.runOnUiThread(activity::finish);
        }
        return "";
    }
}
