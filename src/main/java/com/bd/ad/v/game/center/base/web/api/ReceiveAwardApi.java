package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;
import com.bd.ad.v.game.center.event.common.ReceiveAwardEvent;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

/**
 * biz.receiveAward: tells the app that an award was received on the page.
 */
public class ReceiveAwardApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        EventBus.getDefault().post(new ReceiveAwardEvent());
        return "";
    }
}
