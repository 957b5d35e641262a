/*
 * Answers with {"did": device id, "package_name": the package given at construction}. The same
 * text is sent to the callback and returned.
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz.fetchDid for a game's page: the device id and the game's package.
 */
public class FetchDidApi extends ApiHandler {
    private final String packageName;

    public FetchDidApi(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        JSONObject result = new JSONObject();
        try {
            // put with a null value removes the key, so a missing device id leaves "did" out
            // instead of writing null.
            result.put("did", AppLogManager.getInstance().getDeviceId());
            result.put("package_name", packageName);
        } catch (JSONException e) {
            // On failure "{}" is returned and the callback is skipped.
            return "{}";
        }
        if (callback != null) {
            callback.sendToJs(result.toString());
        }
        return result.toString();
    }
}
