/*
 * Passes data.event with data.params to AppLogManager.onEventV3, answering "false" when the event
 * name is empty.
 */
package com.bd.ad.v.game.center.base.web.api;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * biz.reportMagicEvent: sends the page's event data.event with data.params.
 */
public class ReportMagicEventApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        JSONObject data = data(param);
        String event = data.optString("event");
        if (TextUtils.isEmpty(event)) {
            return "false";
        }
        // Missing or non-object params are sent as an empty object, so onEventV3 never gets null.
        JSONObject params = data.optJSONObject("params");
        AppLogManager.getInstance().onEventV3(event, params != null ? params : new JSONObject());
        return "true";
    }
}
