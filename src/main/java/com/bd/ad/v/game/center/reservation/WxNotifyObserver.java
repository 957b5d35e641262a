/*
 * Handles the reserve-notify response by copying the WeChat binding found in its data into the
 * shared manager. It then opens the settings screen with that state and the source "setting".
 * Failures are only logged.
 */
package com.bd.ad.v.game.center.reservation;

import android.app.Activity;

import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.model.GameReserveNotifyBean;
import com.bd.ad.v.game.center.model.WeChatNotifyBean;

/** 接口回调 */
public final class WxNotifyObserver extends BaseObserver {
    final Activity activity;
    WxNotifyObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {

        handleNotifySuccess((WrapperResponseModel<GameReserveNotifyBean>) response);

    }
    public void handleNotifySuccess(WrapperResponseModel<GameReserveNotifyBean> model) {
        // With no data, nothing is stored and the settings screen is not opened.
        if (model.getData() != null) {
            WeChatNotifyBean wechat_notify = model.getData().getWechat_notify();
            String nickname = wechat_notify != null ? wechat_notify.getWechat_nickname() : "";
            // A present wechat_notify object alone counts as reserved; its nickname is passed on
            // as is and may still be empty.
            WxReserveManager.getInstance().setReserved(wechat_notify != null, nickname);
            WxReserveSettingActivity.launch(activity, WxReserveManager.getInstance().isReserved(), WxReserveManager.getInstance().getWxNickname(), "setting");
        }
    }
    @Override
    public void onFail(int code, String msg) {
        VLog.e("WxReserveViewModel", "getMobileAlert onFail code:" + code + ",msg:" + msg);
    }
}
