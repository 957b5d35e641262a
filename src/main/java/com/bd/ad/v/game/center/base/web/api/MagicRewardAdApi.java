package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * biz.magic_reward_ad: the page asks for a reward video ad. No reward ad can be shown from a
 * web page here, so the page is told the ad did not play and no reward is given.
 */
public class MagicRewardAdApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        String result = "{\"code\":-1,\"reward\":false,\"ad_id\":" + JSONObject.quote(data(param).optString("ad_id")) + "}";
        if (callback != null) {
            callback.sendToJs(result);
        }
        return result;
    }
}
