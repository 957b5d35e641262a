/*
 * Copies every common request parameter from AppLogManager into one JSON object. It then adds
 * device_id and the package name given at construction. The result is both sent to the callback
 * and returned.
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * biz.fetchCommonInfo: the common request parameters and device id, with the package the page
 * is about.
 */
public class FetchCommonInfoApi extends ApiHandler {
    private final String packageName;

    public FetchCommonInfoApi(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        JSONObject result = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : AppLogManager.getInstance().getCommonParams().entrySet()) {
                // A common parameter named device_id or package_name is overwritten by the two
                // puts below, since later puts win.
                result.put(entry.getKey(), entry.getValue());
            }
            result.put("device_id", AppLogManager.getInstance().getDeviceId());
            result.put("package_name", packageName);
        } catch (JSONException e) {
            // A JSONException, for example from a null parameter name, answers "{}" and the
            // callback is not called.
            return "{}";
        }
        if (callback != null) {
            callback.sendToJs(result.toString());
        }
        return result.toString();
    }
}
