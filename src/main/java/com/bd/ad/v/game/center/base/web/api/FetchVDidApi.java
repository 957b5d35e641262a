/*
 * Builds {"vdid": id} by hand from AppLogManager's device id, then sends it to the callback and
 * returns it.
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * biz.fetchVDid: the app's device id as {"vdid": id}.
 */
public class FetchVDidApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        String id = AppLogManager.getInstance().getDeviceId();
        // A null id becomes "", giving {"vdid":""}; quote escapes quotes and backslashes so any id
        // stays valid JSON.
        String result = "{\"vdid\":" + JSONObject.quote(id == null ? "" : id) + "}";
        if (callback != null) {
            callback.sendToJs(result);
        }
        return result;
    }
}
