/*
 * Posts a GameReserveEvent with data.game_id and the reserve flag on the default EventBus.
 * Subscribers do the work, and "true" only means the event was posted.
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;
import com.bd.ad.v.game.center.event.GameReserveEvent;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

/**
 * biz.requestReserve: asks the app to reserve (or, with data.reserve false, unreserve) the game
 * data.game_id.
 */
public class RequestReserveApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        JSONObject data = data(param);
        long gameId = data.optLong("game_id");
        // A missing or non-numeric id reads as 0 and is refused.
        if (gameId <= 0) {
            return "false";
        }
        // reserve defaults to true when absent, so only an explicit false unreserves.
        EventBus.getDefault().post(new GameReserveEvent(gameId, data.optBoolean("reserve", true)));
        return "true";
    }
}
