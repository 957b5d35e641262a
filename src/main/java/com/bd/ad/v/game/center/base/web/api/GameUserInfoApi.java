/*
 * Turns the current user into JSON with the app's shared Gson and parses that text back into a
 * JSONObject. It wraps the result with the package name given at construction, then sends the text
 * to the callback and returns it.
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.http.gson.HttpGsonHolder;
import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz.fetchGameUserInfo: the signed-in user (null when nobody is) for a game's page.
 */
public class GameUserInfoApi extends ApiHandler {
    private final String packageName;

    public GameUserInfoApi(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        User user = UserInfoUtil.INSTANCE.getCurUser();
        JSONObject result = new JSONObject();
        try {
            result.put("package_name", packageName);
            // JSONObject.NULL keeps "user" present as JSON null, where a plain null would drop the
            // key. Parsing the Gson text again nests the user as an object, not an escaped string.
            result.put("user", user == null ? JSONObject.NULL : new JSONObject(HttpGsonHolder.getGson().toJson(user)));
        } catch (JSONException e) {
            return "{}";
        }
        if (callback != null) {
            callback.sendToJs(result.toString());
        }
        return result.toString();
    }
}
