/*
 * Passes data.url straight to Router.open with the calling activity as context, which may be null,
 * and returns Router.open's result as text.
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;

import org.json.JSONObject;

/**
 * biz.todoMission: opens the page where the mission in data.url is done.
 */
public class TodoMissionApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        return String.valueOf(Router.open(activity, data(param).optString("url")));
    }
}
