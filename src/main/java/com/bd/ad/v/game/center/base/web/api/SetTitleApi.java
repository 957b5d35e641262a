package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.BaseWebActivity;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * biz.setTitle: sets the screen's title to data.title, on a web page the one its title bar shows.
 */
public class SetTitleApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        final String title = data(param).optString("title");
        if (activity != null) {
            // A web page shows the title in its own title bar.
            activity.runOnUiThread(() -> {
                if (activity instanceof BaseWebActivity) {
                    BaseWebActivity page = (BaseWebActivity) activity;
                    page.updateTitle(page.getWebView(), title);
                } else {
                    activity.setTitle(title);
                }
            });
        }
        return "";
    }
}
