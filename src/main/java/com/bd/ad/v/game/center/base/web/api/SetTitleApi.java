package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * biz.setTitle: sets the screen's title to data.title.
 */
public class SetTitleApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        final String title = data(param).optString("title");
        if (activity != null) {
            activity.runOnUiThread(() -> activity.setTitle(title));
        }
        return "";
    }
}
