/*
 * Sends mission_id to the API's getGameReceive call and answers the page through MissionApi.send.
 * On success it sends the model as JSON; on error it sends a code -1 object carrying this
 * handler's package name. handle itself only returns whether the request was sent.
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
 * biz.updateGameMissionStatus: claims the reward of mission data.mission_id and sends the
 * server's answer to the callback.
 */
public class UpdateMissionStatusApi extends ApiHandler {
    private final String packageName;

    public UpdateMissionStatusApi(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String handle(AppCompatActivity activity, final JsCallback callback, JSONObject param) {
        int missionId = data(param).optInt("mission_id");
        // optInt gives 0 when mission_id is absent or not a number, so such calls return "false"
        // without making a request.
        if (missionId <= 0) {
            return "false";
        }
        VHttpUtils.create(API.class).getGameReceive(missionId).subscribe(
                model -> MissionApi.send(callback, HttpGsonHolder.getGson().toJson(model)),
                e -> MissionApi.send(callback, "{\"code\":-1,\"package_name\":" + JSONObject.quote(packageName) + "}"));
        return "true";
    }
}
