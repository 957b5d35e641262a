/*
 * Asks the server for the missions of data.game_id and returns "true" at once. The answer arrives
 * later through the callback. It is the Gson text of the server model on success, or
 * {"code":-1,"package_name":...} on error.
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.gson.HttpGsonHolder;
import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * biz.fetchGameMissions: loads the missions of the game data.game_id and sends the server's
 * answer to the callback.
 */
public class MissionApi extends ApiHandler {
    private final String packageName;

    public MissionApi(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String handle(AppCompatActivity activity, final JsCallback callback, JSONObject param) {
        long gameId = data(param).optLong("game_id");
        // optLong gives 0 for a missing or non-numeric id, so those are refused with "false", the
        // same as negative ids.
        if (gameId <= 0) {
            return "false";
        }
        VHttpUtils.create(API.class).getGameMission(gameId).subscribe(
                model -> send(callback, HttpGsonHolder.getGson().toJson(model)),
                e -> send(callback, "{\"code\":-1,\"package_name\":" + JSONObject.quote(packageName) + "}"));
        return "true";
    }

    /**
     * Holds the null check for both the success and the error path.
     */
    static void send(JsCallback callback, String result) {
        if (callback != null) {
            callback.sendToJs(result);
        }
    }
}
