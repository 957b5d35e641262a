/*
 * Turns the signed-in user into JSON with the shared Gson, then sends it to the callback and
 * returns it. With no user, the answer is "{}".
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.http.gson.HttpGsonHolder;
import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;

import org.json.JSONObject;

/**
 * biz.getUser: the signed-in user as JSON, or "{}" when nobody is signed in.
 */
public class GetUserApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        User user = UserInfoUtil.INSTANCE.getCurUser();
        // The Gson text is passed on as it is, without the package wrapper GameUserInfoApi adds.
        String result = user == null ? "{}" : HttpGsonHolder.getGson().toJson(user);
        if (callback != null) {
            callback.sendToJs(result);
        }
        return result;
    }
}
