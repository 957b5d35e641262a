/*
 * Shows the game title bar only on a CommonWebActivity, passing data's icon, title, route and id
 * strings to showGameTitleBar on the UI thread. Any other activity, or a null one, gets "false";
 * otherwise "true" is returned at once, before the bar is shown.
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.CommonWebActivity;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * biz.showPlayGameTitleBar: shows the bar with the game's icon, title and play route.
 */
public class ShowPlayGameTitleBarApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        if (!(activity instanceof CommonWebActivity)) {
            return "false";
        }
        final JSONObject data = data(param);
        final CommonWebActivity page = (CommonWebActivity) activity;
        page.runOnUiThread(() -> page.showGameTitleBar(data.optString("icon"), data.optString("title"),
                data.optString("route"), data.optString("id")));
        return "true";
    }
}
