/*
 * Calls showWebContent on the UI thread when the hosting screen is a CommonWebActivity, and
 * answers "false" for any other activity or for null.
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.CommonWebActivity;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * biz.hidePlayGameTitleBar: back to the page alone, without the game bar.
 */
public class HidePlayGameTitleBarApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        // instanceof is false for null, so a missing activity also gives "false".
        if (!(activity instanceof CommonWebActivity)) {
            return "false";
        }
        final CommonWebActivity page = (CommonWebActivity) activity;
        page.runOnUiThread(page::showWebContent);
        return "true";
    }
}
