/*
 * Reacts to a completed login or account bind by asking the settings screen to fetch the
 * reservation status again; a failed login is ignored.
 */
package com.bd.ad.v.game.center.reservation;

import android.app.Activity;

import com.bd.ad.v.game.center.func.login.callback.AccountLoginCallback;
import com.bd.ad.v.game.center.func.login.model.User;

/** 登陆成功回调 */
public final class WxLoginCallback implements AccountLoginCallback {
    final Activity activity;
    WxLoginCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindOrLoginSuc(User user) {
        WxReserveSettingActivity.requestReserveStatus(activity);
    }
    @Override
    public void onFail(int code, String msg) {

    }
}
